/*
 * Fetches the scrolling banner entries and turns them into one marquee string plus a visibility
 * flag. getBannerRunning publishes runVis and runningText, which start as GONE and unset, so the
 * marquee stays hidden until a successful reply with at least one row arrives.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.network.HomeService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainViewModel extends BaseViewModel {

    public MutableLiveData<String> runningText = new MutableLiveData<>();
    /**
     * Starts as View.GONE so the marquee is hidden until getBannerRunning finds rows.
     */
    public MutableLiveData<Integer> runVis = new MutableLiveData<>(View.GONE);

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取滚动banner
     */
    public void getBannerRunning() {
        RetrofitClient.getInstance().create(HomeService.class).getBannerRunning().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(MainViewModel.this).subscribe(new Observer<BaseResponse<List<BannerEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BannerEntity>> response) {
                        // Reads the rows list rather than the data field; a failed reply or zero
                        // rows hides the view again.
                        if (response.isSuccess() && response.getRows().size() > 0) {
                            runVis.setValue(View.VISIBLE);
                            String textTemp = "";
                            for (int i = 0; i < response.getRows().size(); i++) {
                                // Each entry is placed before the text built so far and followed
                                // by a long run of spaces, so the order reverses: rows A then B
                                // give "B", spaces, "A", spaces.
                                textTemp = response.getRows().get(i).getContent() + "                                                " + textTemp;
                            }
                            runningText.setValue(textTemp);
                        } else {
                            runVis.setValue(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, leaving runVis and runningText as they were.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

/*
 * Fetches the welfare content and publishes its HTML text in content. The response is parsed as
 * NoticeEntity, the same entity the notice list uses, and only its content field is kept. Each
 * call to getWelfare makes a new request with no loading dialog. A server failure shows the
 * server's message, and a network error is only logged.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.NoticeEntity;
import cn.dx.tideplay.network.HomeService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the welfare page, an HTML text.
 */
public class WelfareViewModel extends BaseViewModel {
    /**
     * Unset until the first success; each later success replaces it.
     */
    public MutableLiveData<String> content = new MutableLiveData<>();

    public WelfareViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取福利内容
     */
    public void getWelfare() {
        RetrofitClient.getInstance().create(HomeService.class).getWelfare()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NoticeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<NoticeEntity> response) {
                        if (response.isSuccess()) {
                            // getData is read with no null check, so a success is taken to carry
                            // an entity, and its content is passed on as it is.
                            content.setValue(response.getData().getContent());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error content keeps its earlier value.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

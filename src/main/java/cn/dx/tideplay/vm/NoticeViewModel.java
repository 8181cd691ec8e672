/*
 * Fetches the notice list and publishes it in noticeList for the screen to observe. A loading
 * dialog shows while the request runs. The request is built from RetrofitClient's HomeService,
 * passed through RxUtils' main-thread and exception transformers, and handed to the base class by
 * doOnSubscribe(this). Each call to getNoticeList makes a new request, and a server failure is
 * shown as a toast of the server's message.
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

import java.util.List;

/**
 * Bulletin board: the notices shown as banner pages.
 */
public class NoticeViewModel extends BaseViewModel {
    /**
     * Stays unset until the first successful response; a failed response leaves the earlier list
     * in place.
     */
    public MutableLiveData<List<NoticeEntity>> noticeList = new MutableLiveData<>();

    public NoticeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取公告栏列表
     * Like the banners, the list comes in rows.
     */
    public void getNoticeList() {
        // The dialog is closed in onNext and again in onError, because either of them can end the
        // request; onComplete does nothing.
        showDialog();
        RetrofitClient.getInstance().create(HomeService.class).getNoticeList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<NoticeEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<NoticeEntity>> response) {
                        dismissDialog();
                        if (response.isSuccess()) {
                            // The list is read from getRows, not getData.
                            noticeList.setValue(response.getRows());
                        } else {
                            // Nothing is published on failure, so the screen keeps showing what it
                            // had.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network error is only logged after the dialog closes, and the list is
                        // not touched.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

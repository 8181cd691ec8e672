/*
 * Fetches one configured text and publishes it in contentText. The caller sets mId first and then
 * calls getTextConfig. mId is read when the request is built, so a later change only affects later
 * calls. The response data is untyped and is cast to String. A server failure shows the server's
 * message, a network error is only logged, and no loading dialog is shown.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.network.PersonalService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads one configured text (agreement, privacy policy, ...) by its id.
 */
public class TextConfigViewModel extends BaseViewModel {
    /**
     * Id of the text to load; the screen sets it from its "id" extra before getTextConfig.
     */
    public String mId;

    /**
     * HTML of the text.
     */
    public MutableLiveData<String> contentText = new MutableLiveData<>();

    public TextConfigViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取文本配置
     */
    public void getTextConfig() {
        // mId is passed as it is, so a null or stale id goes straight into the request.
        RetrofitClient.getInstance().create(PersonalService.class).getTextConfig(mId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // data is the HTML string.
                            contentText.setValue((String) response.getData());
                        } else {
                            // On failure contentText keeps the text it had before.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.network.LoginService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Sends the SMS code for the purpose its subclass names: "2" find password, "3" password setting,
 * "4" cancellation ("1", login, is sent by PhoneLoginViewModel).
 */
public abstract class SendCodeViewModel extends BaseViewModel {
    private final String codeType;

    protected SendCodeViewModel(@NonNull Application application, String codeType) {
        super(application);
        this.codeType = codeType;
    }

    /**
     * 发送验证码
     */
    public void sendUserCode(String mobile) {
        RetrofitClient.getInstance().create(LoginService.class).sendUserCode(mobile, codeType)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The screen has already started its countdown; only a failure is shown.
                        if (!response.isSuccess()) {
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

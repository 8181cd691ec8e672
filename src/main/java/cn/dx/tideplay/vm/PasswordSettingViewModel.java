/*
 * Drives password setting in two steps. sendUserCode asks the server to send a code to the number,
 * and then restPwd submits the number, the new password and that code. Both calls go through
 * LoginService with the same RxUtils transformers and base-class subscription. Neither call shows
 * a loading dialog. A server failure becomes a toast of the server's message, and a network error
 * is only logged. A successful reset reaches the screen through restSuccess, while mSureEnable is
 * only held here for the button binding.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.network.LoginService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Sets a new password for the logged-in account with the SMS code sent for password setting.
 */
public class PasswordSettingViewModel extends BaseViewModel {
    /**
     * Bound to the confirm button; the screen sets it as the fields fill.
     */
    public MutableLiveData<Boolean> mSureEnable = new MutableLiveData<>(false);

    /**
     * Set true when the server accepts the new password.
     */
    public MutableLiveData<Boolean> restSuccess = new MutableLiveData<>();

    public PasswordSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 发送验证码
     */
    public void sendUserCode(String mobile) {
        // "3" is the code type for setting a password.
        RetrofitClient.getInstance().create(LoginService.class).sendUserCode(mobile, "3")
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
                        // The user sees no message for a network error here.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 重置密码
     */
    public void restPwd(String mobile, String password, String verifyCode) {
        // The three keys are the names the reset request sends. The values go in as given, with no
        // checks in this method, so empty or null fields are sent too.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("verifyCode", verifyCode);
        RetrofitClient.getInstance().create(LoginService.class).restPwd(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Only a success publishes anything, so a failed attempt leaves
                        // restSuccess as it was.
                        if (response.isSuccess()) {
                            ToastUtils.showShort("修改成功");
                            // restSuccess is only ever set to true, and it stays null until the
                            // first success. An observer therefore reacts to the value true, and a
                            // second success posts true again.
                            restSuccess.setValue(true);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No dialog is open in this view model, so a network error needs no
                        // cleanup beyond the log.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

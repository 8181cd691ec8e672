/*
 * Drives account cancellation. getTextConfig puts the notice HTML into protocolText, and
 * sendUserCode asks the server for a cancellation SMS code. postLoginOut sends phone, code and the
 * stored member id, and sets mLoginOut to true when the server accepts. Every request is a
 * Retrofit service call composed with RxUtils transformers, with the view model passed to
 * doOnSubscribe and an Observer whose onNext checks isSuccess. Server-side failures show the
 * response message as a toast, while errors reaching onError are only printed.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.network.LoginService;
import cn.dx.tideplay.network.PersonalService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Account cancellation: the cancellation notice, the SMS code and the cancel request itself.
 */
public class CancellationViewModel extends BaseViewModel {
    /**
     * Set true once the account is cancelled.
     */
    public MutableLiveData<Boolean> mLoginOut = new MutableLiveData<>();

    /**
     * HTML of the cancellation notice.
     */
    public MutableLiveData<String> protocolText = new MutableLiveData<>();

    public CancellationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 发送验证码
     */
    public void sendUserCode(String mobile) {
        // "4" is the code type for cancelling the account.
        RetrofitClient.getInstance().create(LoginService.class).sendUserCode(mobile, "4")
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    // Left empty because the Disposable already reaches the view model through
                    // doOnSubscribe(this).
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
                        // Only printed, with no toast and no LiveData change, so the screen gets
                        // no signal that sending failed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 注销账号
     */
    public void postLoginOut(String mobile, String verifyCode) {
        // The member id is read from UserInfoUtil at call time, so the logged-in user must still
        // be stored when this runs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("memberId", UserInfoUtil.getUserID());
        RetrofitClient.getInstance().create(LoginService.class).postLoginOut(map)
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
                            // setValue, not postValue, is used, so this callback has to run on the
                            // main thread. mLoginOut only ever receives true, so observers need
                            // not handle false.
                            mLoginOut.setValue(true);
                        } else {
                            // The server's own message explains why cancellation was refused, for
                            // example a wrong code.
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

    /**
     * 获取文本配置
     * The screen asks for "7", the cancellation notice.
     */
    public void getTextConfig(String id) {
        // The id is passed through unchanged, and the same protocolText field receives whatever
        // text that id returns.
        RetrofitClient.getInstance().create(PersonalService.class).getTextConfig(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The data is cast to String before being set, so the requested config
                        // entry has to return text.
                        if (response.isSuccess()) {
                            // data is the HTML string.
                            protocolText.setValue((String) response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed only, so protocolText keeps its previous value, or none, after a
                        // failed load.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

/*
 * Drives the login screen through three ways of signing in: SMS code (sendUserCode then
 * phoneLogin), mobile and password (accountLogin), and a token plus carrier (oneKeyLogin). Each
 * sends the device's ANDROID_ID as deviceId. A successful login runs the same chain: it stores the
 * token and member entity through UserInfoUtil, then logs the member ID into SensorsDataAPI. Next
 * it writes gender, birthday, phone and registration-time profile properties, pushes an identity
 * to the Unicorn customer-service SDK and posts true to mLoginSuccess. getTextConfig separately
 * loads text into contentText.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.LoginUserEntity;
import cn.dx.tideplay.network.LoginService;
import cn.dx.tideplay.network.PersonalService;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * mLoginSuccess gets true from every login flow on success, but false only from oneKeyLogin.
 * contentText is written only by getTextConfig.
 */
public class PhoneLoginViewModel extends BaseViewModel {
    public PhoneLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 登录成功
     */
    public MutableLiveData<Boolean> mLoginSuccess = new MutableLiveData<>();

    /**
     * 是否可点击
     */
    public MutableLiveData<Boolean> mLoginEnable = new MutableLiveData<>(false);

    /**
     * 登录协议文本
     */
    public MutableLiveData<String> contentText = new MutableLiveData<>();

    /**
     * 发送验证码
     *
     */
    public void sendUserCode(String memberMobile) {
        // The device identifier is Android's Settings.Secure.ANDROID_ID. Here it goes inside the
        // params map as deviceId, while the login methods pass it to the service call as a
        // separate argument.
        HashMap<String, Object> params = new HashMap<>();
        String deviceId = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("deviceId", deviceId);
        // The mobile number goes to the service as its own argument; the map carries only
        // deviceId.
        RetrofitClient.getInstance().create(LoginService.class).sendUserCode(memberMobile, "1", params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // A successful send gives no feedback here. Only a rejected response
                        // toasts the server message, and errors are only logged.
                        if (!objectBaseResponse.isSuccess()) {
                            ToastUtils.showShort(objectBaseResponse.getMsg());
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
     * 手机号登录
     *
     */
    public void phoneLogin(String memberMobile, String phoneCode) {
        // Clearing the token first means a rejected or failed login leaves no token stored,
        // because only the success branch writes a new one.
        UserInfoUtil.saveUserToken("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", memberMobile);
        // The body carries only mobile and verifyCode; deviceId goes to verifyLogin as a separate
        // argument.
        params.put("verifyCode", phoneCode);

        String deviceId = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);

        RetrofitClient.getInstance().create(LoginService.class).verifyLogin(params,deviceId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginUserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<LoginUserEntity> loginUserEntityBaseResponse) {
                        // Token and member entity are stored before anything else runs on success,
                        // because the steps below read the user back through UserInfoUtil.
                        if (loginUserEntityBaseResponse.isSuccess()) {
                            //保存用户信息和token
                            UserInfoUtil.saveUserToken(loginUserEntityBaseResponse.getData().getToken());

                            // The Unicorn block below reads the user through
                            // UserInfoUtil.getLoginUser() rather than from the response, so it
                            // depends on this call coming first.
                            UserInfoUtil.setUserEntity(loginUserEntityBaseResponse.getData().getMemberInfo());


                            //用户登陆
                            SensorsDataAPI.sharedInstance().loginWithKey("$identity_login_id",loginUserEntityBaseResponse.getData().getMemberInfo().getMemberId() + "");

                            // For analytics, sex code 0 maps to 男, 1 to 女 (as the profile screen
                            // writes them) and anything else to 保密.
                            String gender;
                            //设置用户属性
                            /**
                             * 性别
                             */

                            if (loginUserEntityBaseResponse.getData().getMemberInfo().getSex() == 0){
                                gender = "男";
                            }else if(loginUserEntityBaseResponse.getData().getMemberInfo().getSex() == 1){
                                gender = "女";
                            }else{
                                gender = "保密";
                            }

                            // The birthday slices below need at least 10 characters. For
                            // "1995-06-12", year_of_birth is "1995" and birthday is "06-12". A
                            // missing or shorter value sets neither.
                            SensorsDataAPI.sharedInstance().profileSet("gender",gender);
                            String birthday = loginUserEntityBaseResponse.getData().getMemberInfo().getBirthday();
                            if (birthday != null && birthday.length() >= 10) {
                                /**
                                 * 出生年份
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("year_of_birth",birthday.substring(0,4));

                                /**
                                 * 生日日期
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("birthday",birthday.substring(5,10));
                            }

                            /**
                             * 电话号码
                             */
                            SensorsDataAPI.sharedInstance().profileSet("phone_number",loginUserEntityBaseResponse.getData().getMemberInfo().getMobile());

                            /**
                             * 注册时间
                             */
                            SensorsDataAPI.sharedInstance().profileSet("register_time",loginUserEntityBaseResponse.getData().getMemberInfo().getCreateTime());

                            // LiveData.setValue notifies active observers synchronously, so
                            // anything reacting to this true runs before Unicorn.setUserInfo and
                            // the success toast below.
                            mLoginSuccess.setValue(true);

                            // The Unicorn profile uses the ID alias both as userId and as the
                            // real_name entry. data is a JSON array of key/value objects built by
                            // string concatenation, with email fixed to 无 and mobile_phone taken
                            // from the stored user.
                            YSFUserInfo userInfo = new YSFUserInfo();
                            userInfo.userId = UserInfoUtil.getLoginUser().getIdAlias();
                            userInfo.data = "[{\"key\":\"real_name\", \"value\":\""+UserInfoUtil.getLoginUser().getIdAlias()+"\"}," +
                                    "{\"key\":\"email\",\"value\":\"无\"}," +
                                    "{\"key\":\"mobile_phone\", \"value\":\""+UserInfoUtil.getLoginUser().getMobile()+"\"}]";
                            Unicorn.setUserInfo(userInfo);


                            ToastUtils.showShort("登录成功");

                        } else {
                            // A rejected login only toasts the server message. mLoginSuccess is
                            // not posted, so its observers see no change.
                            ToastUtils.showShort(loginUserEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the token stays cleared and mLoginSuccess is not
                        // posted.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 账号密码登录
     *
     */
    public void accountLogin(String memberMobile, String password) {
        // Apart from sending the password and calling login instead of verifyLogin, the flow
        // matches phoneLogin.
        UserInfoUtil.saveUserToken("");
        // The body carries mobile and password, and deviceId is passed to login as a separate
        // argument, the same split verifyLogin gets.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", memberMobile);
        params.put("password", password);

        String deviceId = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);

        RetrofitClient.getInstance().create(LoginService.class).login(params,deviceId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginUserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<LoginUserEntity> loginUserEntityBaseResponse) {
                        if (loginUserEntityBaseResponse.isSuccess()) {
                            //保存用户信息和token
                            UserInfoUtil.saveUserToken(loginUserEntityBaseResponse.getData().getToken());

                            UserInfoUtil.setUserEntity(loginUserEntityBaseResponse.getData().getMemberInfo());


                            //用户登陆
                            SensorsDataAPI.sharedInstance().loginWithKey("$identity_login_id",loginUserEntityBaseResponse.getData().getMemberInfo().getMemberId() + "");

                            String gender;
                            //设置用户属性
                            /**
                             * 性别
                             */

                            if (loginUserEntityBaseResponse.getData().getMemberInfo().getSex() == 0){
                                gender = "男";
                            }else if(loginUserEntityBaseResponse.getData().getMemberInfo().getSex() == 1){
                                gender = "女";
                            }else{
                                gender = "保密";
                            }

                            SensorsDataAPI.sharedInstance().profileSet("gender",gender);
                            String birthday = loginUserEntityBaseResponse.getData().getMemberInfo().getBirthday();
                            if (birthday != null && birthday.length() >= 10) {
                                /**
                                 * 出生年份
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("year_of_birth",birthday.substring(0,4));

                                /**
                                 * 生日日期
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("birthday",birthday.substring(5,10));
                            }

                            /**
                             * 电话号码
                             */
                            SensorsDataAPI.sharedInstance().profileSet("phone_number",loginUserEntityBaseResponse.getData().getMemberInfo().getMobile());

                            /**
                             * 注册时间
                             */
                            SensorsDataAPI.sharedInstance().profileSet("register_time",loginUserEntityBaseResponse.getData().getMemberInfo().getCreateTime());

                            // As in phoneLogin, observers of this true run before the Unicorn
                            // profile is set and before the toast.
                            mLoginSuccess.setValue(true);

                            YSFUserInfo userInfo = new YSFUserInfo();
                            userInfo.userId = UserInfoUtil.getLoginUser().getIdAlias();
                            userInfo.data = "[{\"key\":\"real_name\", \"value\":\""+UserInfoUtil.getLoginUser().getIdAlias()+"\"}," +
                                    "{\"key\":\"email\",\"value\":\"无\"}," +
                                    "{\"key\":\"mobile_phone\", \"value\":\""+UserInfoUtil.getLoginUser().getMobile()+"\"}]";
                            Unicorn.setUserInfo(userInfo);

                            ToastUtils.showShort("登录成功");

                        } else {
                            // A rejected password login only toasts; the token cleared at the top
                            // stays empty and mLoginSuccess is untouched.
                            ToastUtils.showShort(loginUserEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, which leaves the token cleared at the start of
                        // this method.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 一键登录
     *
     */
    public void oneKeyLogin(String tokenStr, String carrier) {
        // Unlike the other two logins, this one does not clear the stored token first, so a
        // failure leaves any earlier token in place.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", tokenStr);
        // tokenStr and carrier are forwarded exactly as given; this method does not inspect
        // either.
        params.put("carrier", carrier);

        String deviceId = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);

        RetrofitClient.getInstance().create(LoginService.class).oneKeyLogin(params,deviceId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LoginUserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<LoginUserEntity> loginUserEntityBaseResponse) {
                        if (loginUserEntityBaseResponse.isSuccess()) {
                            //保存用户信息和token
                            UserInfoUtil.saveUserToken(loginUserEntityBaseResponse.getData().getToken());

                            UserInfoUtil.setUserEntity(loginUserEntityBaseResponse.getData().getMemberInfo());

                            //用户登陆
                            SensorsDataAPI.sharedInstance().loginWithKey("$identity_login_id",loginUserEntityBaseResponse.getData().getMemberInfo().getMemberId() + "");

                            String gender;
                            //设置用户属性
                            /**
                             * 性别
                             */

                            if (loginUserEntityBaseResponse.getData().getMemberInfo().getSex() == 0){
                                gender = "男";
                            }else if(loginUserEntityBaseResponse.getData().getMemberInfo().getSex() == 1){
                                gender = "女";
                            }else{
                                gender = "保密";
                            }

                            SensorsDataAPI.sharedInstance().profileSet("gender",gender);
                            String birthday = loginUserEntityBaseResponse.getData().getMemberInfo().getBirthday();
                            if (birthday != null && birthday.length() >= 10) {
                                /**
                                 * 出生年份
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("year_of_birth",birthday.substring(0,4));

                                /**
                                 * 生日日期
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("birthday",birthday.substring(5,10));
                            }

                            /**
                             * 电话号码
                             */
                            SensorsDataAPI.sharedInstance().profileSet("phone_number",loginUserEntityBaseResponse.getData().getMemberInfo().getMobile());

                            /**
                             * 注册时间
                             */
                            SensorsDataAPI.sharedInstance().profileSet("register_time",loginUserEntityBaseResponse.getData().getMemberInfo().getCreateTime());


                            // Same Unicorn profile as the other logins: the ID alias as userId and
                            // real_name, a fixed email of 无, and the stored mobile.
                            YSFUserInfo userInfo = new YSFUserInfo();
                            userInfo.userId = UserInfoUtil.getLoginUser().getIdAlias();
                            userInfo.data = "[{\"key\":\"real_name\", \"value\":\""+UserInfoUtil.getLoginUser().getIdAlias()+"\"}," +
                                    "{\"key\":\"email\",\"value\":\"无\"}," +
                                    "{\"key\":\"mobile_phone\", \"value\":\""+UserInfoUtil.getLoginUser().getMobile()+"\"}]";
                            Unicorn.setUserInfo(userInfo);

                            ToastUtils.showShort("登录成功");

                            // Here true is posted last, after the analytics profile, the Unicorn
                            // user info and the toast, so observers reacting synchronously find
                            // all of them already set.
                            mLoginSuccess.setValue(true);

                        } else {
                            // This login alone posts false, both here on a rejected response and
                            // in onError, so its observers always get an outcome.
                            mLoginSuccess.setValue(false);
                            ToastUtils.showShort(loginUserEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Posting false on error as well as on rejection tells observers the
                        // attempt ended even when no response arrived.
                        mLoginSuccess.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 登录协议文本获取
     */
    public void getTextConfig() {
        // Requests text config "8" through PersonalService. On success the response data is cast
        // straight to String and stored in contentText; on rejection only the server message is
        // toasted.
        RetrofitClient.getInstance().create(PersonalService.class).getTextConfig("8")
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse.isSuccess()) {
                            contentText.setValue((String) objectBaseResponse.getData());
                        } else {
                            ToastUtils.showShort(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; contentText keeps whatever it held before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}

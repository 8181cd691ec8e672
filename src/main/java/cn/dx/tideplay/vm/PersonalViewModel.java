/*
 * Backs the personal-profile screen with LiveData holding the signed-in member's nickname, ID
 * alias, sex label, birthday and avatar URL, plus the list of avatars on offer. getUserInfo loads
 * the member record for the stored user ID. It updates the UserInfoUtil cache, every LiveData and
 * the SensorsDataAPI user profile. getUserAvatar fills the avatar list on its own.
 * getUpdateUserInfo sends the current field values back to the server, then calls getUserInfo so
 * the screen shows what the server stored. Each request hands its Disposable to this view model
 * through doOnSubscribe.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.AvatarEntity;
import cn.dx.tideplay.entity.MemberInfoEntity;
import cn.dx.tideplay.network.PersonalService;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * The string LiveData start as empty strings, while faceImg and faceImgList start with no value.
 * sexType and face are plain fields that getUpdateUserInfo reads together with nickNameText and
 * birthText, so whatever the view has written into them at call time is what gets sent.
 */
public class PersonalViewModel extends BaseViewModel {
    public PersonalViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 昵称
     */
    public MutableLiveData<String> nickNameText = new MutableLiveData<>("");

    /**
     * id
     */
    public MutableLiveData<String> idText = new MutableLiveData<>("");

    /**
     * 性别
     */
    public MutableLiveData<String> sexText = new MutableLiveData<>("");

    /**
     * 性别
     */
    public int sexType;

    /**
     * 生日
     */
    public MutableLiveData<String> birthText = new MutableLiveData<>("");

    /**
     * 头像
     */
    public MutableLiveData<String> faceImg = new MutableLiveData<>();

    /**
     * 用户头像列表
     */
    public MutableLiveData<List<AvatarEntity>> faceImgList = new MutableLiveData<>();


    /**
     * 选中头像
     */
    public String face;

    /**
     * 个人中心用户信息
     */
    public void getUserInfo() {
        // Requests the member record for the user ID held by UserInfoUtil; the response's
        // memberInfo feeds the cache, the LiveData and the analytics profile.
        RetrofitClient.getInstance().create(PersonalService.class).getUserInfo(UserInfoUtil.getUserID())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<MemberInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<MemberInfoEntity> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The cached user entity is replaced before any LiveData is set, so
                            // later reads through UserInfoUtil get the fresh record.
                            UserInfoUtil.setUserEntity(listBaseResponse.getData().getMemberInfo());
                            faceImg.setValue(listBaseResponse.getData().getMemberInfo().getFace());
                            nickNameText.setValue(listBaseResponse.getData().getMemberInfo().getNickName());
                            // sexType keeps the raw code, so a later getUpdateUserInfo sends it
                            // back unchanged unless the view alters it. For example, 0 shows 男, 1
                            // shows 女, and 2 or any other value shows 未知.
                            sexType = listBaseResponse.getData().getMemberInfo().getSex();
                            if (sexType == 0) {
                                sexText.setValue("男");
                            } else if (sexType == 1) {
                                sexText.setValue("女");
                            } else {
                                sexText.setValue("未知");
                            }
                            // The analytics calls below slice birthday by index. For "1995-06-12",
                            // year_of_birth is "1995" and birthday is "06-12" (everything from
                            // index 5). A missing value or one shorter than 5 characters sets
                            // neither.
                            birthText.setValue(listBaseResponse.getData().getMemberInfo().getBirthday());
                            // idText shows the member's ID alias, not the user ID used in the
                            // request.
                            idText.setValue(listBaseResponse.getData().getMemberInfo().getIdAlias());
                            //设置用户属性
                            /**
                             * 性别
                             */
                            SensorsDataAPI.sharedInstance().profileSet("gender",sexText.getValue());
                            String birthday = listBaseResponse.getData().getMemberInfo().getBirthday();
                            if (birthday != null && birthday.length() >= 5) {
                                /**
                                 * 出生年份
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("year_of_birth",birthday.substring(0,4));

                                /**
                                 * 生日日期
                                 */
                                SensorsDataAPI.sharedInstance().profileSet("birthday",birthday.substring(5));
                            }

                            /**
                             * 电话号码
                             */
                            SensorsDataAPI.sharedInstance().profileSet("phone_number",listBaseResponse.getData().getMemberInfo().getMobile());

                        } else {
                            // A non-success response only toasts the server message; every
                            // LiveData and sexType keep their previous values.
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion errors are only logged; nothing is shown and no
                        // field changes.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 用户头像列表
     */
    public void getUserAvatar() {
        // Fetches the selectable avatars; a successful response replaces faceImgList with the
        // returned list as a whole.
        RetrofitClient.getInstance().create(PersonalService.class)
                .getUserAvatar()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AvatarEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<AvatarEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            faceImgList.setValue(listBaseResponse.getData());
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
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
     * 修改用户信息
     */
    public void getUpdateUserInfo() {
        // The update body is a snapshot of current state: the stored user ID as id, then
        // nickNameText, sexType, face and birthText as they stand when this is called.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserInfoUtil.getUserID());
        map.put("nickName", nickNameText.getValue());
        map.put("sex", sexType);
        // face is only assigned by callers; getUserInfo fills faceImg, not this field.
        map.put("face", face);
        map.put("birthday", birthText.getValue());
        RetrofitClient.getInstance().create(PersonalService.class).getUpdateUserInfo(map)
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
                            // Re-fetching after a successful update pulls the server's stored
                            // values back into the LiveData and the analytics profile. The toast
                            // shows at once, before that refetch returns.
                            getUserInfo();
                            ToastUtils.showShort("更新个人信息成功");
                        } else {
                            // On rejection the local fields keep the edited values; nothing is
                            // rolled back.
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


}

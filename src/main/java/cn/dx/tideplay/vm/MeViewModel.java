/*
 * Loads the signed-in member's profile and exposes the nickname and avatar to the view.
 * getUserInfo asks the server using the user id held by UserInfoUtil. It stores the returned
 * member info through UserInfoUtil.setUserEntity, then publishes nickNameText and faceImg.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.MemberInfoEntity;
import cn.dx.tideplay.network.PersonalService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MeViewModel extends BaseViewModel {
    /**
     * Starts as an empty string so bound text is blank rather than null before loading.
     */
    public MutableLiveData<String> nickNameText = new MutableLiveData<>("");
    /**
     * Avatar value from getFace, set only after a successful load.
     */
    public MutableLiveData<String> faceImg = new MutableLiveData<>();

    public MeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The request key is the user id already held by UserInfoUtil.
        RetrofitClient.getInstance().create(PersonalService.class).getUserInfo(UserInfoUtil.getUserID())
                .compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(MeViewModel.this)
                .subscribe(new Observer<BaseResponse<MemberInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MemberInfoEntity> response) {
                        if (response.isSuccess()) {
                            // The member info is stored before the LiveData updates, so the stored
                            // user entity is already current when observers react.
                            UserInfoUtil.setUserEntity(response.getData().getMemberInfo());
                            nickNameText.setValue(response.getData().getMemberInfo().getNickName());
                            faceImg.setValue(response.getData().getMemberInfo().getFace());
                        } else {
                            // A failed reply only shows the server message; the previous nickname
                            // and avatar stay.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and nothing on screen changes.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

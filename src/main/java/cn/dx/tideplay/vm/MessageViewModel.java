/*
 * Loads the member's mailbox and activity messages and keeps their unread markers in step.
 * getNotReadMsg sets emailRed and msgRed from the unread counts, getMailList fills emailList, and
 * getMessageList splits activity messages into msgList1 and msgList2. postSaveMail and
 * postSaveMessage mark one item read and, on success, reload the unread counts and the matching
 * list. postReceiveGood claims a mail's attachment and then reloads the mailbox. All requests
 * carry the member id read from UserInfoUtil.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.EmailEntity;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.entity.MessageEntity;
import cn.dx.tideplay.network.HomeService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mailbox and activity messages of the member: the lists, their unread markers, marking read and
 * claiming a mail's attachment.
 */
public class MessageViewModel extends BaseViewModel {
    /**
     * Set to the mail list reply's data as received, with no reordering.
     */
    public MutableLiveData<List<EmailEntity>> emailList = new MutableLiveData<>();

    /**
     * Activity messages split over the two staggered rows: even positions in msgList1, odd ones
     * in msgList2.
     */
    public MutableLiveData<List<MessageEntity>> msgList1 = new MutableLiveData<>();
    public MutableLiveData<List<MessageEntity>> msgList2 = new MutableLiveData<>();

    /**
     * True when there is NO unread mail / activity message (the tab then shows no red point).
     */
    public MutableLiveData<Boolean> emailRed = new MutableLiveData<>();
    /**
     * Uses the same inverted sense as emailRed: true means no unread activity message.
     */
    public MutableLiveData<Boolean> msgRed = new MutableLiveData<>();

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取未读消息数
     */
    public void getNotReadMsg() {
        // The member id is passed directly, not through memberMap. No loading dialog is shown, so
        // this can run alongside a list reload without touching the dialog.
        RetrofitClient.getInstance().create(HomeService.class).getNotReadMsg(UserInfoUtil.getUserID())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<MessageEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<MessageEntity> response) {
                        if (response.isSuccess()) {
                            // For example, mailCount 3 gives emailRed false, so the mail tab shows
                            // its red point. activityCount 0 gives msgRed true and no point.
                            emailRed.setValue(response.getData().getMailCount() == 0);
                            msgRed.setValue(response.getData().getActivityCount() == 0);
                        } else {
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
     * 获取信箱列表
     */
    public void getMailList() {
        // The dialog shown here is dismissed in both onNext and onError.
        showDialog();
        RetrofitClient.getInstance().create(HomeService.class).getMailList(memberMap())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<EmailEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<EmailEntity>> response) {
                        // Dismissed before the success check so a refused request closes the
                        // dialog too.
                        dismissDialog();
                        if (response.isSuccess()) {
                            emailList.setValue(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取活动消息列表
     */
    public void getMessageList() {
        showDialog();
        RetrofitClient.getInstance().create(HomeService.class).getMessageList(memberMap())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<MessageEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<MessageEntity>> response) {
                        dismissDialog();
                        if (response.isSuccess()) {
                            // Fresh lists on each load, so a reload replaces both rows instead of
                            // appending to them.
                            List<MessageEntity> list1 = new ArrayList<>();
                            List<MessageEntity> list2 = new ArrayList<>();
                            // For example, five messages a, b, c, d, e give msgList1 [a, c, e] and
                            // msgList2 [b, d]. With an odd count the first row holds the extra
                            // item.
                            for (int i = 0; i < response.getData().size(); i++) {
                                (i % 2 == 0 ? list1 : list2).add(response.getData().get(i));
                            }
                            // The rows are set one after the other, so an observer of msgList1
                            // sees the new first row before msgList2 changes.
                            msgList1.setValue(list1);
                            msgList2.setValue(list2);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 信件标记已读
     * The unread markers and the mailbox are reloaded after.
     */
    public void postSaveMail(String mailId) {
        // The map from memberMap gets the mail id under the key "id".
        HashMap<String, Object> map = memberMap();
        map.put("id", mailId);
        RetrofitClient.getInstance().create(HomeService.class).postSaveMail(map)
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
                            // Both reloads start at once and answer independently, in no fixed
                            // order. Only getMailList shows the loading dialog.
                            getNotReadMsg();
                            getMailList();
                        } else {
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
     * 活动消息标记已读
     * The unread markers and the activity messages are reloaded after.
     */
    public void postSaveMessage(String messageId) {
        HashMap<String, Object> map = memberMap();
        // The activity message id goes under the same "id" key used for mails. Only the service
        // method differs.
        map.put("id", messageId);
        RetrofitClient.getInstance().create(HomeService.class).postSaveMessage(map)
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
                            getNotReadMsg();
                            // The rows are rebuilt from scratch, so the item just marked read
                            // reappears in its even or odd place.
                            getMessageList();
                        } else {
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
     * 领取信件附件
     * The goods go into the storage box; the mailbox is reloaded so the mail shows as received.
     */
    public void postReceiveGood(String mailId, String title) {
        HashMap<String, Object> map = memberMap();
        map.put("sourceRecordId", mailId);
        // sourceType is fixed at "4" for every claim made here. The mail id and title identify the
        // source record.
        map.put("sourceType", "4");
        map.put("sourceRecordTitle", title);
        RetrofitClient.getInstance().create(HomeService.class).postReceiveGood(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<HoleEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<HoleEntity>> response) {
                        // Success reloads only the mailbox, and the unread counts are not
                        // refreshed by this call.
                        if (response.isSuccess()) {
                            getMailList();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed only, so the mailbox is not reloaded and the mail still shows as
                        // unclaimed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Each call returns a new HashMap, so every request adds its own keys without affecting
     * another request.
     */
    private HashMap<String, Object> memberMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        return map;
    }
}

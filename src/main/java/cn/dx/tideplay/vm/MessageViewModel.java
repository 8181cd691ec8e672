package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.EmailEntity;
import cn.dx.tideplay.entity.MessageEntity;
import cn.dx.tideplay.network.HomeService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observable;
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
    public MutableLiveData<Boolean> msgRed = new MutableLiveData<>();

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取未读消息数
     */
    public void getNotReadMsg() {
        request(RetrofitClient.getInstance().create(HomeService.class).getNotReadMsg(UserInfoUtil.getUserID()), false,
                data -> {
                    emailRed.setValue(data.getMailCount() == 0);
                    msgRed.setValue(data.getActivityCount() == 0);
                });
    }

    /**
     * 获取信箱列表
     */
    public void getMailList() {
        request(RetrofitClient.getInstance().create(HomeService.class).getMailList(memberMap()), true,
                data -> emailList.setValue(data));
    }

    /**
     * 获取活动消息列表
     */
    public void getMessageList() {
        request(RetrofitClient.getInstance().create(HomeService.class).getMessageList(memberMap()), true,
                data -> {
                    List<MessageEntity> list1 = new ArrayList<>();
                    List<MessageEntity> list2 = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        (i % 2 == 0 ? list1 : list2).add(data.get(i));
                    }
                    msgList1.setValue(list1);
                    msgList2.setValue(list2);
                });
    }

    /**
     * 信件标记已读; the unread markers and the mailbox are reloaded after.
     */
    public void postSaveMail(String mailId) {
        HashMap<String, Object> map = memberMap();
        map.put("id", mailId);
        request(RetrofitClient.getInstance().create(HomeService.class).postSaveMail(map), false, data -> {
            getNotReadMsg();
            getMailList();
        });
    }

    /**
     * 活动消息标记已读; the unread markers and the activity messages are reloaded after.
     */
    public void postSaveMessage(String messageId) {
        HashMap<String, Object> map = memberMap();
        map.put("id", messageId);
        request(RetrofitClient.getInstance().create(HomeService.class).postSaveMessage(map), false, data -> {
            getNotReadMsg();
            getMessageList();
        });
    }

    /**
     * 领取信件附件 into the warehouse; the mailbox is reloaded so the mail shows as received.
     */
    public void postReceiveGood(String mailId, String title) {
        HashMap<String, Object> map = memberMap();
        map.put("sourceRecordId", mailId);
        map.put("sourceType", "4");
        map.put("sourceRecordTitle", title);
        request(RetrofitClient.getInstance().create(HomeService.class).postReceiveGood(map), false,
                data -> getMailList());
    }

    private HashMap<String, Object> memberMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        return map;
    }

    private interface OnData<T> {
        void onData(T data);
    }

    /**
     * The usual request chain: on success hands the data on, otherwise shows the server message.
     */
    private <T> void request(Observable<BaseResponse<T>> observable, boolean loading, OnData<T> onData) {
        if (loading) {
            showDialog();
        }
        observable.compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (loading) {
                            dismissDialog();
                        }
                        if (response.isSuccess()) {
                            onData.onData(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (loading) {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

/*
 * Gives each view model one lazily created UIChangeLiveData that holds single-shot events, plus
 * helper methods that post to those events. BaseActivity and BaseFragment observe the events to
 * show or hide the loading dialog and to switch status layouts. Inside the holder, each event is
 * also created on first access through its getter.
 */
package cn.dx.tideplay.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.weldevel.mvvmsmart.base.BaseViewModelMVVM;
import com.weldevel.mvvmsmart.event.SingleLiveEvent;

public abstract class BaseViewModel extends BaseViewModelMVVM {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stays null until getUC is first called, and getUC then keeps returning this same instance.
     */
    private UIChangeLiveData uc;

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }


    //弹窗
    public void showDialog() {
        // Passes an empty title; the activity and fragment observers ignore the posted string
        // anyway.
        this.showDialog("");
    }


    public void showDialog(String title) {
        // Uses postValue, so this may be called off the main thread. If several values are posted
        // before the main thread runs, LiveData delivers only the latest one.
        getUC().showDialogEvent.postValue(title);
    }


    public void dismissDialog() {
        getUC().dismissDialogEvent.call();
    }


    //刷新界面
    public void needRefreshData() {
        getUC().getRefreshEvent().call();
    }


    //显示内容布局
    public void showContent() {
        getUC().loadDataFinishEvent.call();
    }


    //显示空白布局
    public void showEmptyView() {
        getUC().emptyDataEvent.call();
    }


    //显示网络错误界面
    public void showNetworkErrorView() {
        getUC().networkErrorEvent.call();
    }

    //下载图片后通知图片类响应请求
    public void downloadImageSuccess(byte[] photoBytes) {
        // The array is handed on as is, so observers of getImageByteArrayEvent receive the same
        // array object.
        getUC().getImageByteArrayEvent().postValue(photoBytes);
    }

    /**
     * Holds seven events, each created on first request through its getter.
     */
    public final class UIChangeLiveData extends SingleLiveEvent {
        private SingleLiveEvent<String> showDialogEvent;
        private SingleLiveEvent<Void> dismissDialogEvent;
        private SingleLiveEvent<Void> refreshEvent;
        private SingleLiveEvent<Void> loadDataFinishEvent;
        private SingleLiveEvent<Void> emptyDataEvent;
        private SingleLiveEvent<Void> networkErrorEvent;
        private SingleLiveEvent<byte[]> imageByteArrayEvent;


        /**
         * Returns the given event, or a new one when it is null. Each getter assigns the result
         * back to its own field, so later calls return the same instance that observers registered
         * on.
         */
        private SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
            if (liveData == null) {
                liveData = new SingleLiveEvent();
            }
            return liveData;
        }

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent = createLiveData(showDialogEvent);
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent = createLiveData(dismissDialogEvent);
        }

        public SingleLiveEvent<Void> getRefreshEvent() {
            return refreshEvent = createLiveData(refreshEvent);
        }

        public SingleLiveEvent<Void> getLoadDataFinishEvent() {
            return loadDataFinishEvent = createLiveData(loadDataFinishEvent);
        }

        public SingleLiveEvent<Void> getEmptyDataEvent() {
            return emptyDataEvent = createLiveData(emptyDataEvent);
        }

        public SingleLiveEvent<Void> getNetworkErrorEvent() {
            return networkErrorEvent = createLiveData(networkErrorEvent);
        }

        public SingleLiveEvent<byte[]>  getImageByteArrayEvent() {
            return imageByteArrayEvent = createLiveData(imageByteArrayEvent);
        }
    }

}

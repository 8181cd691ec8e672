/*
 * Asks the server for the highest published version for Android on this app's channel. It exposes
 * that version number as text in maxVersion. Each call to maxVersionNumber makes a new request
 * with the same RxUtils transformers and base-class subscription as the other view models, and no
 * loading dialog. The response is parsed as GoodsTypeEntity, and only its version number is kept.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.network.PersonalService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Settings screen: asks the server for the highest published version of this app's channel.
 */
public class SettingViewModel extends BaseViewModel {
    /**
     * Highest version code as text; the screen compares it with the installed one.
     */
    public MutableLiveData<String> maxVersion = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取最高版本
     * Type "1" is Android; the channel is the app's utm source.
     */
    public void maxVersionNumber() {
        // utmSource is read from RetrofitClient's static field when the call is built, so the
        // channel sent is whatever that field holds at that moment.
        RetrofitClient.getInstance().create(PersonalService.class).getMaxVersioning("1", RetrofitClient.utmSource)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsTypeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<GoodsTypeEntity> response) {
                        if (response.isSuccess()) {
                            // A success is taken to carry data. Only getVersionNumber from it is
                            // published, as a string.
                            maxVersion.setValue(response.getData().getVersionNumber());
                        } else {
                            // A server failure shows its message and leaves maxVersion unchanged.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error maxVersion keeps its earlier value, or stays unset if
                        // there was none.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

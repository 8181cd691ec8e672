/*
 * Lists and edits the current user's shipping addresses through remote services and publishes the
 * results in LiveData. Each call builds its request, where needed as a map keyed by the user id
 * from UserInfoUtil, delivers results on the main thread, converts network errors, and hands its
 * Disposable to this view model. Successful deletes, default changes, adds and updates all call
 * getAddressList again, so addressList always comes from the server rather than from local edits.
 * A failed response shows the server's message as a toast, and transport errors are only printed.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.AddressEntity;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.network.ShopService;

import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class AddressListViewModel extends BaseViewModel {

    /**
     * Set to true after a successful add or update. It is never set back to false here, so
     * observers see true until another value is posted.
     */
    public MutableLiveData<Boolean> isAddSuccess = new MutableLiveData<>();

    public MutableLiveData<List<AddressEntity>> addressList = new MutableLiveData<>();

    /**
     * Holds the form data for addAddress and updateAddress and must be set before either is
     * called, or the first getter call throws a NullPointerException.
     */
    public AddressEntity addressEntity ;

    public AddressListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getAddressList(){
        // getAddressList is the only method here that shows the dialog. onNext and onError both
        // dismiss it, while onComplete does not.
        showDialog();
        // doOnSubscribe takes a Consumer of Disposable, so passing this gives the subscription's
        // Disposable to the view model.
        RetrofitClient.getInstance().create(ShopService.class).getAddressList(UserInfoUtil.getUserID())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AddressEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<AddressEntity>> baseResponse) {
                        dismissDialog();
                        if (baseResponse.isSuccess()) {
                            // The list is read from getRows rather than getData.
                            addressList.setValue(baseResponse.getRows());

                        } else {
                            // On failure addressList keeps its previous value and only the toast
                            // appears.
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is still dismissed after a transport error, but the user sees
                        // no message.
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void deleteAddress(String id){
        RetrofitClient.getInstance().create(PersonalService.class).deleteAddress(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The reload runs before the toast is shown. It opens the loading
                            // dialog again while the new list is fetched.
                            getAddressList();
                            ToastUtils.showShort("删除成功");
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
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

    public void setDefaultAddress(String id){
        HashMap<String, Object> map= new HashMap<>();
        map.put("memberId",UserInfoUtil.getUserID());
        map.put("id",id);
        // Only the user id, the address id and an isDefault of 1 are sent. The reload then shows
        // whatever the server changed for the other addresses.
        map.put("isDefault",1);
        RetrofitClient.getInstance().create(PersonalService.class).setDefaultAddress(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Success gives no toast here, and the only visible result is the
                            // reloaded list.
                            getAddressList();
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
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

    public void addAddress(){
        // Every form field is read from addressEntity. isDefault is passed through as is, so the
        // form decides whether the new address becomes the default.
        HashMap<String, Object> map= new HashMap<>();
        map.put("memberId",UserInfoUtil.getUserID());
        map.put("receiverName",addressEntity.getReceiverName());
        map.put("receiverPhone",addressEntity.getReceiverPhone());
        map.put("receiverProvince",addressEntity.getReceiverProvince());
        map.put("receiverCity",addressEntity.getReceiverCity());
        map.put("receiverRegion",addressEntity.getReceiverRegion());
        map.put("receiverDetailAddress",addressEntity.getReceiverDetailAddress());
        map.put("isDefault",addressEntity.getIsDefault());
        RetrofitClient.getInstance().create(PersonalService.class).addAddress(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The flag is set before the reload starts, so an observer can react
                            // while the list is still loading.
                            isAddSuccess.setValue(true);
                            getAddressList();
                            ToastUtils.showShort("添加成功");
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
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

    public void updateAddress(String id){
        HashMap<String, Object> map= new HashMap<>();
        map.put("memberId",UserInfoUtil.getUserID());
        // The id comes from the argument and not from addressEntity. The rest of the body matches
        // addAddress.
        map.put("id",id);

        map.put("receiverName",addressEntity.getReceiverName());
        map.put("receiverPhone",addressEntity.getReceiverPhone());
        map.put("receiverProvince",addressEntity.getReceiverProvince());
        map.put("receiverCity",addressEntity.getReceiverCity());
        map.put("receiverRegion",addressEntity.getReceiverRegion());
        map.put("receiverDetailAddress",addressEntity.getReceiverDetailAddress());
        map.put("isDefault",addressEntity.getIsDefault());
        RetrofitClient.getInstance().create(PersonalService.class).updateAddress(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            isAddSuccess.setValue(true);
                            getAddressList();
                            ToastUtils.showShort("修改成功");
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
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

/*
 * Backs an item detail screen where goods are exchanged. getExchangeGoodsInfo loads the item by id
 * for the current user, fills the title, price, date, image and detail-image LiveData, and sends
 * an ItemDetail analytics event. getGainGoodsList loads the goods the user can exchange, and
 * getTextConfig loads description text for config key "6". postReceiveGood submits the chosen
 * goods for this item, then reloads the exchangeable list and shows the award panel. id must be
 * set before the info and submit calls, and titleText must be loaded before submitting, because
 * both go into the requests.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.App;
import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.network.HomeService;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.network.ShopService;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BarterForBarterDetailsViewModel extends BaseViewModel {


    public MutableLiveData<String> mImageUrl = new MutableLiveData<>();
    /**
     * Starts as an empty string rather than null, so postReceiveGood sends "" as the title if the
     * item info has not loaded.
     */
    public MutableLiveData<String> titleText= new MutableLiveData<>("");
    public MutableLiveData<String> priceText = new MutableLiveData<>("");
    public MutableLiveData<String> downDateText = new MutableLiveData<>("");

    /**
     * Starts hidden and is shown after a successful postReceiveGood. Nothing here hides it again.
     */
    public MutableLiveData<Integer> llAwardVis = new MutableLiveData<>(View.GONE);

    public MutableLiveData<List<String>> detailImage = new MutableLiveData<>();

    public MutableLiveData<List<StorageEntity>> gainGoodsList = new MutableLiveData<>();

    public MutableLiveData<String> descriptionText = new MutableLiveData<>();


    /**
     * Numeric copy of the item price, filled only when the item info loads successfully, so it
     * reads 0 before that.
     */
    public double price;

    /**
     * Item id used by getExchangeGoodsInfo and as sourceRecordId in postReceiveGood. It must be
     * set before either is called.
     */
    public String id;

    public BarterForBarterDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public void getExchangeGoodsInfo(){
        HashMap<String ,Object> map = new HashMap<>();
        map.put("id", id);
        map.put("memberId",UserInfoUtil.getUserID());
        RetrofitClient.getInstance().create(ShopService.class).getExchangeGoodsInfo(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GoodsEntity> baseResponse) {
                        dismissDialog();
                        if (baseResponse.isSuccess()) {
                            // The same price is stored both as the number and, through string
                            // concatenation, as display text.
                            price = baseResponse.getData().getPrice();
                            titleText.setValue(baseResponse.getData().getName());
                            priceText.setValue(baseResponse.getData().getPrice()+"");
                            downDateText.setValue(baseResponse.getData().getDownDate());
                            // The comma-separated image string becomes a fixed-size list. For
                            // example, "a.jpg,b.jpg" gives two entries, and an empty string gives
                            // one empty entry.
                            detailImage.setValue(Arrays.asList(baseResponse.getData().getDetailImage().split(",")));
                            mImageUrl.setValue(baseResponse.getData().getImage());
                            // The event is built after the LiveData are set, so item_name reads
                            // the title just stored.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("item_source", App.item_source);
                                jsonObject.put("item_id", id);
                                jsonObject.put("item_type","以物易物");
                                jsonObject.put("item_name", titleText.getValue());
                                jsonObject.put("item_price",baseResponse.getData().getPrice());
                                jsonObject.put("item_ip",baseResponse.getData().getIp());
                                jsonObject.put("item_brand",baseResponse.getData().getBrand());
                                // A JSONException only skips the event, and the screen data set
                                // above stays in place.
                                SensorsDataAPI.sharedInstance().track("ItemDetail",jsonObject );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The method dismisses the dialog but never shows it. A failed response is ignored with no
     * toast, and gainGoodsList keeps its old value.
     */
    public void getGainGoodsList(){
        RetrofitClient.getInstance().create(ShopService.class).getUserCanExchangeGoods()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<StorageEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<StorageEntity>> baseResponse) {
                        dismissDialog();
                        if (baseResponse.isSuccess()) {
                            gainGoodsList.setValue(baseResponse.getData());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getTextConfig(){
        // The literal "6" selects which text config is fetched.
        RetrofitClient.getInstance().create(PersonalService.class).getTextConfig("6")
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        dismissDialog();
                        if (baseResponse.isSuccess()) {
                            // The cast assumes the response data is a String. Any other type
                            // throws here.
                            descriptionText.setValue((String) baseResponse.getData());
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void postReceiveGood(List<String> userTakeOutGoodsIdList){
        HashMap<String,Object> map = new HashMap<>();
        map.put("sourceRecordId",id);
        // sourceType "3" marks this exchange in the request, and CouponExchangeViewModel sends "5"
        // through the same service call.
        map.put("sourceType","3");
        map.put("sourceRecordTitle",titleText.getValue());
        // The caller's list of chosen goods ids is put into the map as is.
        map.put("userTakeOutGoodsIdList",userTakeOutGoodsIdList);
        RetrofitClient.getInstance().create(HomeService.class).postReceiveGood(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<HoleEntity>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<HoleEntity>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showShort("兑换成功");
                            // The exchangeable list is reloaded because the goods just used may no
                            // longer be available. The award panel is then shown.
                            getGainGoodsList();
                            llAwardVis.setValue(View.VISIBLE);
                        }else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors are only printed, so no toast appears and the award
                        // panel stays hidden.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

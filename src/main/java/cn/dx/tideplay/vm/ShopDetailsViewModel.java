/*
 * Loads one shop item by id, places a buy order for it, polls that order's payment result and
 * toggles the item's like state. Results go out through LiveData fields, and each step is reported
 * to Sensors Analytics. getGoodsDetails must succeed first, because it fills goodsEntity, which
 * postOrder and setLikeGoods read for price, IP, brand and goods number. postOrder takes its
 * quantity from goodsNumber and stores orderSn and orderId from the answer. getOrderPay then
 * queries by orderSn and schedules its own rechecks while payment is pending. payCheckNum and
 * detailList are shared state that postOrder resets for each new order.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.App;
import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.entity.ShopDetailBean;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.network.ShopService;
import cn.dx.tideplay.utils.TimeUtil;
import cn.dx.tideplay.utils.Util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailsViewModel extends BaseViewModel {
    /**
     * Null until getGoodsDetails succeeds; postOrder and setLikeGoods dereference it, so they need
     * a loaded item.
     */
    public GoodsEntity goodsEntity;
    /**
     * Item id sent with the detail request, used as item_id in every analytics event and as the
     * order line's goods id.
     */
    public String id;
    public String orderId;
    /**
     * Both order fields are set from a successful postOrder answer; getOrderPay queries by
     * orderSn, so payment checks need a placed order.
     */
    public String orderSn;
    /**
     * Quantity as text; postOrder parses it with Integer.parseInt, so it must hold a whole number
     * such as "3".
     */
    public String goodsNumber;
    /**
     * Sent unchanged as payType in the order map.
     */
    public String payType = "1";

    public MutableLiveData<String> priceText = new MutableLiveData<>();
    public MutableLiveData<String> saleTimeText = new MutableLiveData<>();
    public MutableLiveData<String> saleTypeNameText = new MutableLiveData<>();
    public MutableLiveData<String> nameText = new MutableLiveData<>();
    public MutableLiveData<String> payOrderInfo = new MutableLiveData<>();
    /**
     * Set to true only when getOrderPay sees status 1; this class never sets it to false.
     */
    public MutableLiveData<Boolean> successOrder = new MutableLiveData<>();
    /**
     * Holds the like state of the loaded item; setLikeGoods reads and unboxes it, so it must hold
     * a value by then.
     */
    public MutableLiveData<Integer> isLike = new MutableLiveData<>();
    /**
     * Starts GONE and becomes VISIBLE only for items whose saleType is 2.
     */
    public MutableLiveData<Integer> tvSellTimeVis = new MutableLiveData<>(View.GONE);
    /**
     * This and bannerImage are filled by splitting the item's comma-separated image strings.
     */
    public MutableLiveData<List<String>> detailImage = new MutableLiveData<>();
    public MutableLiveData<List<String>> bannerImage = new MutableLiveData<>();

    /**
     * Order lines sent with postOrder; cleared and refilled with exactly one line on each call.
     */
    public List<ShopDetailBean> detailList = new ArrayList<>();

    public ShopDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shows the loading dialog, which both onNext and onError dismiss, and asks for the item by
     * the current member id and id.
     */
    public void getGoodsDetails(){
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("id", id);
        RetrofitClient.getInstance().create(ShopService.class)
                .getGoodsDetails(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GoodsEntity> goodsListEntityBaseResponse) {
                        dismissDialog();
                        // A success flag with null data falls to the toast branch, so goodsEntity
                        // keeps any earlier value.
                        if(goodsListEntityBaseResponse.isSuccess() && goodsListEntityBaseResponse.getData()!=null){
                            // Kept for postOrder and setLikeGoods, which read price, IP, brand and
                            // goods number from it.
                            goodsEntity = goodsListEntityBaseResponse.getData();
                            isLike.setValue(goodsListEntityBaseResponse.getData().getIsLike());
                            nameText.setValue(goodsListEntityBaseResponse.getData().getName());
                            // Builds text that reads "expected to ship from <sellTime>".
                            saleTimeText.setValue("预计"+goodsListEntityBaseResponse.getData().getSellTime()+"起发货");
                            saleTypeNameText.setValue(goodsListEntityBaseResponse.getData().getSaleTypeName());
                            priceText.setValue(Util.getPriceText(goodsListEntityBaseResponse.getData().getPrice())) ;
                            // split(",") turns "a.jpg,b.jpg" into two entries; an empty string
                            // yields a list with one empty entry.
                            detailImage.setValue(Arrays.asList(goodsListEntityBaseResponse.getData().getDetailImage().split(",")));
                            bannerImage.setValue(Arrays.asList(goodsListEntityBaseResponse.getData().getImage().split(",")));

                            tvSellTimeVis.setValue(goodsListEntityBaseResponse.getData().getSaleType()==2?View.VISIBLE:View.GONE);

                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("item_source", App.item_source);
                                properties.put("item_id", id);
                                properties.put("item_type", "商铺商品");
                                // Reads nameText, which was set a few lines above, so this block
                                // must stay after those setValue calls.
                                properties.put("item_name", nameText.getValue());
                                // Rounds the price to two decimals by formatting it and parsing it
                                // back. For example, 19.999 becomes "20.00" and then 20.0. The
                                // format takes Locale.US, whose decimal point parseDouble reads.
                                properties.put("item_price", Double.parseDouble(String.format(Locale.US, "%.2f",goodsListEntityBaseResponse.getData().getPrice())));
                                properties.put("item_ip", goodsListEntityBaseResponse.getData().getIp());
                                properties.put("item_brand", goodsListEntityBaseResponse.getData().getBrand());
                                SensorsDataAPI.sharedInstance().track("ItemDetail", properties);
                            } catch (JSONException e) {
                                // A JSONException only skips the ItemDetail event; the LiveData
                                // fields above are already set.
                                e.printStackTrace();
                            }
                        }else{
                            ToastUtils.showShort(goodsListEntityBaseResponse.getMsg());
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

    /**
     * Needs a loaded goodsEntity and a goodsNumber that parses as an int. A NumberFormatException
     * from the price math is not caught by the JSONException handler, so it ends the call before
     * any request is sent.
     */
    public void postOrder(){
        try {
            JSONObject properties = new JSONObject();
            properties.put("item_id", id);
            properties.put("item_type", "商铺商品");
            properties.put("item_name", nameText.getValue());
            properties.put("item_price", goodsEntity.getPrice());
            properties.put("item_ip", goodsEntity.getIp());
            properties.put("item_brand", goodsEntity.getBrand());
            properties.put("item_num", goodsNumber);
            // Total is unit price times quantity, sent as a string: price 20.0 with goodsNumber
            // "3" gives "60.0".
            properties.put("item_total_price", goodsEntity.getPrice()*Integer.parseInt(goodsNumber)+"");
            SensorsDataAPI.sharedInstance().track("BuyNow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // profileSetOnce keeps the first value ever sent for first_order_time, while profileSet
        // overwrites last_order_time. Both are recorded when the order is submitted, before the
        // server answers.
        SensorsDataAPI.sharedInstance().profileSetOnce("first_order_time", TimeUtil.getCurrentDateTime());
        SensorsDataAPI.sharedInstance().profileSet("last_order_time", TimeUtil.getCurrentDateTime());

        showDialog();
        // A new order gets its own payment rechecks.
        payCheckNum = 0;
        // Clearing first keeps lines from an earlier order out of this one.
        detailList.clear();
        ShopDetailBean shopDetailBean = new ShopDetailBean();
        shopDetailBean.setPublishGoodsId(id);
        shopDetailBean.setPublishGoodsName(nameText.getValue());
        shopDetailBean.setQuantity(Integer.parseInt(goodsNumber));
        detailList.add(shopDetailBean);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("payType", payType);
        map.put("sourceType", "0");
        // Total and pay amount are the same product of price and quantity, for example 20.0 × 3 =
        // 60.0; no discount is applied here.
        map.put("totalAmount", goodsEntity.getPrice()*Integer.parseInt(goodsNumber));
        map.put("payAmount", goodsEntity.getPrice()*Integer.parseInt(goodsNumber));
        map.put("detailList", detailList);

        RetrofitClient.getInstance().create(ShopService.class)
                .postOrder(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ShopDetailBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ShopDetailBean> goodsListEntityBaseResponse) {
                        dismissDialog();
                        if(goodsListEntityBaseResponse.isSuccess()){
                            // Stored before payOrderInfo is set, so anything reacting to
                            // payOrderInfo already sees the new orderSn and orderId.
                            orderSn = goodsListEntityBaseResponse.getData().getOrderSn();
                            orderId = goodsListEntityBaseResponse.getData().getOrderId();
                            payOrderInfo.setValue(goodsListEntityBaseResponse.getData().getBody());
                        }else{
                            ToastUtils.showShort(goodsListEntityBaseResponse.getMsg());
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
     * Counts delayed rechecks of the current order; postOrder sets it back to 0, so every order
     * gets at most two rechecks.
     */
    public int payCheckNum = 0;
    /**
     * Queries the payment state of orderSn. Status 1 sets successOrder; status 0 schedules another
     * query 500 ms later while payCheckNum is below 2; any other status does nothing. Trace:
     * status 0 three times runs the query three times, payCheckNum goes 0→1→2, and polling then
     * stops without a result.
     */
    public void getOrderPay(){
        RetrofitClient.getInstance().create(ShopService.class)
                .getOrderPay(orderSn).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DxGoodsEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<DxGoodsEntity> goodsListEntityBaseResponse) {
                        if(goodsListEntityBaseResponse.isSuccess()){
                            if(goodsListEntityBaseResponse.getData().getStatus() == 1){
                                successOrder.setValue(true);
                            }else if(goodsListEntityBaseResponse.getData().getStatus() == 0){
                                // payment still pending: poll again, at most twice
                                if(payCheckNum<2){
                                    payCheckNum++;
                                    // new Handler() binds to the Looper of the thread running
                                    // onNext; the delayed call reads orderSn as it stands when it
                                    // fires.
                                    new Handler().postDelayed(() -> {
                                        getOrderPay();
                                    }, 500);
                                }
                            }
                        }else{
                            // A failed query shows the message and schedules no recheck, so
                            // polling stops here.
                            ToastUtils.showShort(goodsListEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors also end polling, since no further check is scheduled.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * isLike is read as the wanted state: 1 tracks ItemFavorite, any other value tracks
     * ItemUnfavorite, and the same value goes to the server as type. The event is tracked before
     * the request, whatever its result.
     */
    public void setLikeGoods(){
        try {
            JSONObject properties = new JSONObject();
            properties.put("item_id", id);
            properties.put("item_type", "商铺商品");
            properties.put("item_name", nameText.getValue());
            properties.put("item_price", goodsEntity.getPrice());
            properties.put("item_ip", goodsEntity.getIp());
            properties.put("item_brand", goodsEntity.getBrand());
            if(isLike.getValue() == 1){
                SensorsDataAPI.sharedInstance().track("ItemFavorite", properties);
            }else{
                SensorsDataAPI.sharedInstance().track("ItemUnfavorite", properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        // The goods number comes from the loaded goodsEntity, not from id.
        map.put("goodNumber", goodsEntity.getGoodsNumber());
        map.put("type", isLike.getValue());

        RetrofitClient.getInstance().create(PersonalService.class)
                .setLikeGoods(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsTypeEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GoodsTypeEntity> goodsListEntityBaseResponse) {
                        goodsListEntityBaseResponse.isSuccess();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

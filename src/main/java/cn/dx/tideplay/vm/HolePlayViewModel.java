/*
 * Drives a purchase screen for a hole-based blind-box item. It keeps per-item state in public
 * fields and publishes display values through LiveData. getOtherBoxPool loads the box variants,
 * picks the one at boxPos, stores its package name in name and then calls getHoleDetails, which
 * fills the title, price, counts, music and play records and sets unitPrice. A purchase runs
 * postOrderRecord, which on success calls postOrder to create the payment order and store orderSn;
 * getOrderPay then polls that order and, once it is paid, sets successOrder and reloads the box
 * pool. getBoxPool, getGoodsDetails and getTextConfig fetch side data on their own.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.App;
import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.CharacterBean;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.entity.HoleListEntity;
import cn.dx.tideplay.entity.OtherHoleEntity;
import cn.dx.tideplay.entity.ShopDetailBean;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.network.ShopService;
import cn.dx.tideplay.utils.TimeUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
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

import org.json.JSONException;
import org.json.JSONObject;

public class HolePlayViewModel extends BaseViewModel {
    /**
     * Price of one hole from the last successful getHoleDetails; postOrder multiplies it by the
     * quantity for every amount it sends, so it stays 0.0 until details have loaded.
     */
    public double unitPrice;
    /**
     * Package name sent with the detail, box-pool and order requests; getOtherBoxPool overwrites
     * this starting value with the selected box's package name.
     */
    public String name = "pack1";
    /**
     * Sent unchanged as payType in postOrder.
     */
    public String payType = "1";
    public String backgroundImage = "";
    /**
     * Set by getTextConfig only for config ids 3 and 9; other ids go to descriptionText instead.
     */
    public String protocolText;
    /**
     * Index into the box list from getOtherBoxPool that picks the selected box; it must be a valid
     * index whenever that list is non-empty.
     */
    public int boxPos = 0;
    /**
     * Item id used as the request key by the detail, box-pool, order and order-record calls, and
     * as item_id in the analytics events.
     */
    public String id;
    /**
     * This class only reads it: it is sent as-is as serialNumberList in both postOrderRecord and
     * postOrder.
     */
    public List<Integer> serialNumberList = new ArrayList<>();

    public MutableLiveData<String> priceText = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();//商品名称
    public MutableLiveData<String> allPayText = new MutableLiveData<>();//全开
    public MutableLiveData<String> payText = new MutableLiveData<>("支付 ¥0");
    public MutableLiveData<String> payNumText = new MutableLiveData<>("数量:0");
    public MutableLiveData<String> backgroundMusic = new MutableLiveData<>();
    public MutableLiveData<String> lastHoldsText = new MutableLiveData<>();
    public MutableLiveData<String> thumbnailImage = new MutableLiveData<>();
    public MutableLiveData<List<BannerEntity>> bannerList = new MutableLiveData<>();
    public MutableLiveData<List<CharacterBean>> characterList = new MutableLiveData<>();
    public MutableLiveData<List<HoleEntity>> playwayRecordList = new MutableLiveData<>();
    public MutableLiveData<List<OtherHoleEntity>> otherHoleList = new MutableLiveData<>();

    /**
     * Set to true once getOrderPay sees order status 1.
     */
    public MutableLiveData<Boolean> successOrder = new MutableLiveData<>();
    /**
     * Set to true when getHoleDetails gets a failed response or one without cave-music data.
     */
    public MutableLiveData<Boolean> errInfo = new MutableLiveData<>();
    /**
     * Receives the body field of a successful postOrder response.
     */
    public MutableLiveData<String> payOrderInfo = new MutableLiveData<>();

    public MutableLiveData<String> descriptionText = new MutableLiveData<>();

    /**
     * Rebuilt by each postOrder call so it holds exactly one entry for the current item.
     */
    public List<ShopDetailBean> detailList = new ArrayList<>();//订单商品列表
    /**
     * Filled from a successful postOrder; getOrderPay looks up the order by orderSn, so it must
     * run after that.
     */
    public String orderSn, orderId;
    /**
     * Counts delayed status re-checks in getOrderPay; only that method changes it, and it stops
     * scheduling retries once the count reaches 3.
     */
    public int payCheckNum = 0;
    public MutableLiveData<GoodsEntity> goodsEntity = new MutableLiveData<>();//关联商品

    public HolePlayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 洞洞乐详情
     */
    public void getHoleDetails() {
        // Sends id and the current name; when a box was picked by getOtherBoxPool, name already
        // holds that box's package name by the time this runs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("packageName", name);
        RetrofitClient.getInstance().create(ShopService.class).getHoleDetails(map).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<HoleListEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<HoleListEntity> response) {
                // Success needs both the success flag and cave-music data; if either is missing,
                // the error branch shows the server message and sets errInfo.
                if (response.isSuccess() && response.getData().getCaveMusic() != null) {

                    backgroundImage = response.getData().getCaveMusic().getBackgroundImage();
                    titleText.setValue(response.getData().getCaveMusic().getName());
                    thumbnailImage.setValue(response.getData().getCaveMusic().getThumbnailImage());

                    // Kept in a field so postOrder can compute totals later.
                    unitPrice = response.getData().getCaveMusic().getUnitPrice();

                    // Shows remaining holes over the total, for example 12 left of 50 gives
                    // "12/50".
                    lastHoldsText.setValue(response.getData().getCaveMusic().getLastHolds() + "/" + response.getData().getCaveMusic().getHoleNumber());
                    // A unitPrice of 5.0 renders as "5.0" followed by the per-hole unit text.
                    priceText.setValue(unitPrice + "元/洞");
                    payText.setValue("支付 ¥" + response.getData().getCaveMusic().getUnitPrice());
                    allPayText.setValue("全端");
                    backgroundMusic.setValue(response.getData().getCaveMusic().getBackgroundMusic());
                    playwayRecordList.setValue(response.getData().getPlaywayRecordList());

                    // Records an ItemDetail event with SensorsDataAPI; a JSON error is only
                    // printed, so the LiveData updates above still stand.
                    try {
                        //埋点
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("item_source", App.item_source);
                        jsonObject.put("item_id", id);
                        jsonObject.put("item_type", "洞洞乐");
                        jsonObject.put("item_name", titleText.getValue());
                        jsonObject.put("item_price", response.getData().getCaveMusic().getUnitPrice());
                        jsonObject.put("item_ip", "");
                        jsonObject.put("item_brand", "");
                        SensorsDataAPI.sharedInstance().track("ItemDetail", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(response.getMsg());
                    errInfo.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors are only printed and no LiveData changes.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 洞洞乐盒子列表
     */
    public void getBoxPool() {
        // Uses the same request keys as getHoleDetails: the item id plus the current package name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("packageName", name);
        RetrofitClient.getInstance().create(ShopService.class).getBoxPool(map).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<List<CharacterBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<CharacterBean>> response) {
                // The dialog is closed on any response, successful or not.
                dismissDialog();
                if (response.isSuccess()) {
                    // An empty list leaves characterList at its previous value rather than
                    // clearing it.
                    if (response.getData().size() > 0) {
                        characterList.setValue(response.getData());
                    }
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
     * 洞洞乐异形盒子列表
     */
    public void getOtherBoxPool() {
        // This request is keyed by id alone, since it returns every package of the item.
        RetrofitClient.getInstance().create(ShopService.class).getOtherBoxPool(id).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<List<OtherHoleEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<OtherHoleEntity>> response) {
                if (response.isSuccess()) {
                    // Selection runs in this order: copy the package name at boxPos into name,
                    // mark that entry checked, load its details with the new name, then publish
                    // the list with the checked flag already set. For example, boxPos 1 makes
                    // getHoleDetails request the second entry's package.
                    if (response.getData().size() > 0) {
                        name = response.getData().get(boxPos).getPackage_name();
                        response.getData().get(boxPos).setCheck(true);
                        getHoleDetails();
                        otherHoleList.setValue(response.getData());
                    }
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
     * 创建商品支付订单
     */
    public void postOrder(int checkNum) {
        // Tracks a BuyNow event first; for unitPrice 5.0 and checkNum 3, item_total_price is the
        // string "15.0".
        try {
            //埋点
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("item_id", id);
            jsonObject.put("item_type", "洞洞乐");
            jsonObject.put("item_name", titleText.getValue());
            jsonObject.put("item_price", unitPrice);
            jsonObject.put("item_num", checkNum);
            jsonObject.put("item_brand", "");
            jsonObject.put("item_ip", "");
            jsonObject.put("item_total_price", unitPrice * checkNum + "");
            SensorsDataAPI.sharedInstance().track("BuyNow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // profileSetOnce writes a property only when the profile does not already have it, so it
        // keeps the first order's time; profileSet overwrites the last order's time each time.
        SensorsDataAPI.sharedInstance().profileSetOnce("first_order_time", TimeUtil.getCurrentDateTime());
        SensorsDataAPI.sharedInstance().profileSet("last_order_time", TimeUtil.getCurrentDateTime());

        // The response and error handlers below close this dialog.
        showDialog();
        // Clearing before adding keeps one entry per order even when this method runs again.
        detailList.clear();
        ShopDetailBean shopDetailBean = new ShopDetailBean();
        shopDetailBean.setPublishGoodsId(id);
        shopDetailBean.setPublishGoodsName(titleText.getValue());
        shopDetailBean.setQuantity(checkNum);
        detailList.add(shopDetailBean);

        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("payType", payType);
        map.put("sourceType", "2");
        // Both amounts are the same double product unitPrice * checkNum, so 5.0 and 3 give 15.0
        // for each.
        map.put("totalAmount", unitPrice * checkNum);
        map.put("payAmount", unitPrice * checkNum);
        map.put("detailList", detailList);
        map.put("packageName", name);
        map.put("serialNumberList", serialNumberList);

        RetrofitClient.getInstance().create(ShopService.class).postOrder(map).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<ShopDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<ShopDetailBean> response) {
                dismissDialog();
                if (response.isSuccess()) {
                    // orderSn and orderId are kept for getOrderPay, and the returned body goes to
                    // payOrderInfo.
                    orderSn = response.getData().getOrderSn();
                    orderId = response.getData().getOrderId();
                    payOrderInfo.setValue(response.getData().getBody());
                } else {
                    ToastUtils.showShort(response.getMsg());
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

    /**
     * 洞洞乐中奖订单生成
     */
    public void postOrderRecord(int checkNum) {
        // Registers the selected holes for this item and package; checkNum is not sent here and is
        // only passed on to postOrder once this call succeeds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceId", id);
        map.put("packageName", name);
        map.put("serialNumberList", serialNumberList);

        RetrofitClient.getInstance().create(ShopService.class).postOrderRecord(map).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.isSuccess()) {
                    // The payment order is created only after the record call succeeds; postOrder
                    // shows its own dialog and later closes it.
                    postOrder(checkNum);
                } else {
                    // On failure no order is created; the dialog is closed and the server message
                    // shown.
                    dismissDialog();
                    ToastUtils.showShort(response.getMsg());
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

    /**
     * 根据订单号获取该订单详情
     */
    public void getOrderPay() {
        // Queries the order identified by the orderSn that postOrder stored.
        RetrofitClient.getInstance().create(ShopService.class).getOrderPay(orderSn).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<DxGoodsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<DxGoodsEntity> response) {
                if (response.isSuccess()) {
                    // Status 1 means payment is done: successOrder is set and the box pool
                    // reloads, which also reloads details through getOtherBoxPool. Status 0
                    // triggers a re-query after one second while payCheckNum is below 3; starting
                    // from 0, that allows up to four requests over about three seconds. Any other
                    // status does nothing.
                    if (response.getData().getStatus() == 1) {
                        successOrder.setValue(true);
                        getOtherBoxPool();
                    } else if (response.getData().getStatus() == 0 && payCheckNum < 3) {
                        payCheckNum++;
                        // new Handler() binds to the looper of the thread running this callback,
                        // so the delayed retry starts on that same thread.
                        new Handler().postDelayed(() -> getOrderPay(), 1000);
                    }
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
     * 获取关联商品详情
     */
    public void getGoodsDetails(String id) {
        // Looks up the related goods by the id parameter, not by the item field id.
        RetrofitClient.getInstance().create(ShopService.class).getRelateGoodsDetails(id).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<GoodsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<GoodsEntity> response) {
                if (response.isSuccess()) {
                    goodsEntity.setValue(response.getData());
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
     * 获取系统配置(提示文)
     */
    public void getTextConfig(String id) {
        RetrofitClient.getInstance().create(PersonalService.class).getTextConfig(id).compose(RxUtils.observableToMain()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(HolePlayViewModel.this).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                // The dialog is closed on every response and on error.
                dismissDialog();
                if (response.isSuccess()) {
                    // Config ids "3" and "9" go to the plain protocolText field, and any other id
                    // is published through descriptionText; the data is cast to String, so it must
                    // be a string for these ids.
                    if (id.equals("3") || id.equals("9")) {
                        protocolText = ((String) response.getData());
                    } else {
                        descriptionText.setValue(((String) response.getData()));
                    }
                } else {
                    ToastUtils.showShort(response.getMsg());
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


}

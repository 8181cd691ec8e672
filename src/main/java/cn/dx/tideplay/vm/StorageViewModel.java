/*
 * Backs a storage screen that lists the member's stored goods and ships them: it loads the list
 * and the receiver addresses, checks whether shipping needs a freight payment, places that freight
 * order, polls its payment status, creates the delivery, adds addresses and loads goods or order
 * details. Each method builds a request from the current user id and public fields, sends it
 * through a RetrofitClient service with the RxUtils transformers, and passes the view model itself
 * to doOnSubscribe. Results go to MutableLiveData fields; a response whose isSuccess() is false
 * shows its message as a toast, and a thrown error is only printed. State is shared through
 * fields, so the shipping calls depend on order: postDeliveryIsNeedPayPostage fills the freight
 * price and item, postOrder sends them and stores orderSn, and getOrderPay and postCreateDelivery
 * both read orderSn.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.AddressEntity;
import cn.dx.tideplay.entity.DeliveryGoodsBean;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.entity.OrderDetailsEntity;
import cn.dx.tideplay.entity.PostageEntity;
import cn.dx.tideplay.entity.ShopDetailBean;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.network.ShopService;
import cn.dx.tideplay.utils.TimeUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.http.BaseResponse;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.RxUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screens set the public plain fields, such as status, saleType, goodsIdList and
 * deliveryGoodsBeanList, before calling the request methods, and they observe the LiveData fields
 * for results.
 */
public class StorageViewModel extends BaseViewModel {

    public StorageViewModel(@NonNull Application application) {
        super(application);
    }

    public int pageNum = 1;
    /**
     * Tab status, sent by getOrderListByMember as a number and by postOrderDes as a string; the
     * deliver button is only offered when it is 1.
     */
    public int status = 1;

    // 仓库列表
    public void getOrderListByMember() {
        // Loads the stored goods for the current member and replaces goodsList with the returned
        // rows, sorted descending by orderByColumn.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        // A saleType of 0 leaves the key out of the request, so the list is not filtered by sale
        // type.
        if (saleType != 0) {
            map.put("saleType", saleType);
        }
        map.put("status", status);
        // orderByColumn is empty unless a caller sets it, and the empty string is sent as-is; only
        // the direction is fixed.
        map.put("orderByColumn", orderByColumn);
        map.put("isAsc", "desc");
        RetrofitClient.getInstance().create(ShopService.class).getOrderListByMember(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<StorageEntity>>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<List<StorageEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Rows are copied into a fresh list, so observers receive a new List
                            // object on each load.
                            List<StorageEntity> goodsEntities = new ArrayList<>();
                            goodsEntities.addAll(listBaseResponse.getRows());
                            // Example: status 1 with 3 rows gives VISIBLE; status 2, or status 1
                            // with no rows, gives INVISIBLE, which keeps the button's layout
                            // space, unlike the initial GONE.
                            ivDeliverGoodsVis.setValue(status == 1 && goodsEntities.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                            goodsList.setValue(goodsEntities);
                        } else {
                            // On a failed response neither goodsList nor the button visibility
                            // changes.
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Network or parsing errors leave every LiveData untouched, so observers
                        // get no callback for this load.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Holds the two-option freight message, or null when shipping needs no freight payment.
     */
    public MutableLiveData<String> postageStr = new MutableLiveData<>();
    /**
     * Receives the body string of the created freight order from postOrder.
     */
    public MutableLiveData<String> payOrderInfo = new MutableLiveData<>();
    /**
     * Set to true by getOrderPay only once the freight order reports status 1.
     */
    public MutableLiveData<Boolean> successOrder = new MutableLiveData<>();
    public MutableLiveData<Boolean> deliverySuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAddSuccess = new MutableLiveData<>();
    /**
     * Starts as GONE and is switched to VISIBLE or INVISIBLE by each successful list load.
     */
    public MutableLiveData<Integer> ivDeliverGoodsVis = new MutableLiveData<>(View.GONE);
    /**
     * Written by both getGoodsDetails and getRelateGoodsDetails, so the response that arrives last
     * wins.
     */
    public MutableLiveData<GoodsEntity> goodsEntity = new MutableLiveData<>();
    public MutableLiveData<OrderDetailsEntity> orderDesEntity = new MutableLiveData<>();
    public MutableLiveData<List<StorageEntity>> goodsList = new MutableLiveData<>();
    public MutableLiveData<List<AddressEntity>> addressList = new MutableLiveData<>();


    // 获取地址列表
    public void getAddressList() {
        // Fetches the receiver addresses of the current user; addAddress also calls this to
        // refresh after adding one.
        RetrofitClient.getInstance().create(ShopService.class).getAddressList(UserInfoUtil.getUserID())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AddressEntity>>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<List<AddressEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The rows are passed on as returned, without a copy.
                            addressList.setValue(listBaseResponse.getRows());
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sent unchanged as the payType of the freight order; callers may change it before postOrder.
     */
    public String payType = "1";

    // 是否需要支付运费
    public List<String> goodsIdList = new ArrayList<>();

    /**
     * Asks whether shipping the goods in goodsIdList needs a freight payment; callers fill
     * goodsIdList first, and postOrder later sends the same list.
     */
    public void postDeliveryIsNeedPayPostage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsIdList", goodsIdList);
        RetrofitClient.getInstance().create(ShopService.class).postDeliveryIsNeedPayPostage(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PostageEntity>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<PostageEntity> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // When payment is needed, the response price and item are kept for
                            // postOrder and a message offers paying the freight or raising the
                            // total value.
                            if (listBaseResponse.getData().isNeedPayPostageRes()) {
                                // Example: a postage price of 10 and an exemption price of 99 give
                                // the lines "1.支付10元运费进行发货" and "2.藏品总价值凑满99元再进行发货".
                                postageStr.setValue("1.支付"
                                        + listBaseResponse.getData().getPostagePrice() + "元运费进行发货\n2.藏品总价值凑满"
                                        + listBaseResponse.getData().getExemptionPrice() + "元再进行发货");
                                // Values are turned into strings by concatenation with an empty
                                // string.
                                freightAmount = "" + listBaseResponse.getData().getPostagePrice();
                                publishGoodsId = "" + listBaseResponse.getData().getPostageManagerId();
                                publishGoodsName = "" + listBaseResponse.getData().getPostageManagerName();
                            } else {
                                // Only postageStr is reset here, so freightAmount, publishGoodsId
                                // and publishGoodsName keep any values from an earlier check.
                                postageStr.setValue(null);
                            }
                        } else {
                            ToastUtils.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Filled only by postDeliveryIsNeedPayPostage when freight is due and read by postOrder as the
     * order amount.
     */
    public String freightAmount;
    public String publishGoodsId;
    public String publishGoodsName;
    /**
     * Rebuilt by postOrder on each call, so it holds just the freight item.
     */
    public List<ShopDetailBean> detailList = new ArrayList<>();

    /**
     * Sale type filter for the storage list; 0 means no filter.
     */
    public int saleType = 0;

    // 发货下单
    public void postOrder() {
        // Opens a loading dialog that onNext or onError closes; onComplete does not close it.
        showDialog();
        // A new freight order gets its own payment checks.
        payCheckNum = 0;
        // The detail list is cleared and rebuilt so that repeated orders do not build up items; it
        // holds one freight item with quantity 1.
        detailList.clear();
        ShopDetailBean shopDetailBean = new ShopDetailBean();
        shopDetailBean.setPublishGoodsId(publishGoodsId);
        shopDetailBean.setPublishGoodsName(publishGoodsName);
        shopDetailBean.setQuantity(1);
        detailList.add(shopDetailBean);
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("payType", payType);
        // Source type "3" is sent as a fixed string with each freight order.
        map.put("sourceType", "3");
        // Total and paid amounts are both the freight price kept by the postage check.
        map.put("totalAmount", freightAmount);
        map.put("payAmount", freightAmount);
        map.put("detailList", detailList);
        map.put("goodsIdList", goodsIdList);
        // The same day string is passed for both profile properties: first_order_time is set once,
        // last_order_time is overwritten by every order.
        SensorsDataAPI.sharedInstance().profileSetOnce("first_order_time", TimeUtil.getCurrentDateTime());
        SensorsDataAPI.sharedInstance().profileSet("last_order_time", TimeUtil.getCurrentDateTime());
        RetrofitClient.getInstance().create(ShopService.class).postOrder(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ShopDetailBean>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<ShopDetailBean> brandEntityBaseResponse) {
                        // The dialog is closed before the success check, so it closes on both
                        // outcomes.
                        dismissDialog();
                        if (brandEntityBaseResponse.isSuccess()) {
                            // Kept so that getOrderPay can poll this order and postCreateDelivery
                            // can send it as freightsn.
                            orderSn = brandEntityBaseResponse.getData().getOrderSn();
                            payOrderInfo.setValue(brandEntityBaseResponse.getData().getBody());
                        } else {
                            ToastUtils.showShort(brandEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Serial number of the last freight order created by postOrder; null until one succeeds.
     */
    public String orderSn;

    /**
     * Polls the freight order's payment status: status 1 sets successOrder, status 0 schedules
     * another check while retries remain, and any other status does nothing.
     */
    public void getOrderPay() {
        RetrofitClient.getInstance().create(ShopService.class).getOrderPay(orderSn)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DxGoodsEntity>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<DxGoodsEntity> dxGoodsEntityBaseResponse) {
                        if (dxGoodsEntityBaseResponse.isSuccess()) {
                            if (dxGoodsEntityBaseResponse.getData().getStatus() == 1) {
                                successOrder.setValue(true);
                            } else if (dxGoodsEntityBaseResponse.getData().getStatus() == 0 && payCheckNum < 2) {
                                payCheckNum++;
                                // The Handler is created in onNext and posts the repeat call to
                                // that thread's looper after 500 ms.
                                new Handler().postDelayed(() -> getOrderPay(), 500);
                            }
                        } else {
                            ToastUtils.showShort(dxGoodsEntityBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Retries of the current freight order's payment check; postOrder sets it back to 0, so every
     * order gets the same retries.
     */
    public int payCheckNum = 0;

    /**
     * Goods to ship, filled by the caller before postCreateDelivery and cleared after a successful
     * delivery.
     */
    public List<DeliveryGoodsBean> deliveryGoodsBeanList = new ArrayList<>();

    // 发货
    public void postCreateDelivery(String receiverId) {
        // Creates the delivery for the chosen receiver, linking it to the freight order through
        // orderSn.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("receiverId", receiverId);
        // Holds the orderSn of the last freight order, or null if postOrder has not succeeded in
        // this view model.
        map.put("freightsn", orderSn);
        map.put("deliveryGoodsList", deliveryGoodsBeanList);
        RetrofitClient.getInstance().create(ShopService.class).postCreateDelivery(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Clearing the list first means that a later delivery does not resend
                            // the goods that were just shipped.
                            deliveryGoodsBeanList.clear();
                            deliverySuccess.setValue(true);
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    // 添加地址
    public void addAddress(AddressEntity addressEntity) {
        // Sends the address fields of the given entity for the current member; the entity must not
        // be null, since its getters are called directly.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("receiverName", addressEntity.getReceiverName());
        map.put("receiverPhone", addressEntity.getReceiverPhone());
        map.put("receiverProvince", addressEntity.getReceiverProvince());
        map.put("receiverCity", addressEntity.getReceiverCity());
        map.put("receiverRegion", addressEntity.getReceiverRegion());
        map.put("receiverDetailAddress", addressEntity.getReceiverDetailAddress());
        map.put("isDefault", addressEntity.getIsDefault());
        RetrofitClient.getInstance().create(PersonalService.class).addAddress(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // After a successful add, the address list is requested again so that
                            // addressList includes the new entry.
                            isAddSuccess.setValue(true);
                            getAddressList();
                            ToastUtils.showShort("添加成功");
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one goods item by id for the current member into goodsEntity.
     */
    public void getGoodsDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserInfoUtil.getUserID());
        map.put("id", id);
        RetrofitClient.getInstance().create(ShopService.class).getGoodsDetails(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsEntity>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<GoodsEntity> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            goodsEntity.setValue(baseResponse.getData());
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads goods by related id with only the id in the path or query and no member id, into the
     * same goodsEntity.
     */
    public void getRelateGoodsDetails(String id) {
        RetrofitClient.getInstance().create(ShopService.class).getRelateGoodsDetails(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsEntity>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<GoodsEntity> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            goodsEntity.setValue(baseResponse.getData());
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads delivery order details for the current status tab into orderDesEntity.
     */
    public void postOrderDes(String deliveryId) {
        HashMap map = new HashMap<>();
        // The delivery id is sent as "id", and status is sent as a string.
        map.put("id", deliveryId);
        map.put("status", status + "");
        RetrofitClient.getInstance().create(ShopService.class).postOrderDes(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<OrderDetailsEntity>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse<OrderDetailsEntity> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            orderDesEntity.setValue(baseResponse.getData());
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sort column for the storage list; empty by default.
     */
    public String orderByColumn = "";

}

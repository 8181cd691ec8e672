/*
 * Drives a single prize-draw goods screen through its network calls and publishes the results as
 * LiveData for the screen to observe. getDxGoodsDetails fills the title, the price texts, the
 * video address and the character list, and stores payPrice, which postOrder later multiplies by
 * the draw count to build an order. postOrder stores orderSn and orderId from the server reply,
 * and getOrderPay then uses orderSn to poll the payment status until successOrder is set. The
 * request methods also send analytics events, and getGoodsDetails and getTextConfig load related
 * goods and configured text on their own.
 */
package cn.dx.tideplay.vm;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.App;
import cn.dx.tideplay.base.BaseViewModel;
import cn.dx.tideplay.entity.CharacterBean;
import cn.dx.tideplay.entity.DxGoodsDetailsEntity;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.entity.GoodsEntity;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DXAppreciateDetailsViewModel extends BaseViewModel {
    /**
     * Goods id that getDxGoodsDetails requests and postOrder reports and orders; the caller must
     * set it before either call.
     */
    public String id;
    public String orderSn;
    public String orderId;
    /**
     * Sent unchanged as payType in every postOrder request; it stays at its default unless the
     * caller changes it.
     */
    public String payType = "1";
    /**
     * Unit price of one draw, set only when a details reply succeeds, so it is 0.0 until then and
     * postOrder would order a zero amount.
     */
    public double payPrice;
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> mImageUrl = new MutableLiveData<>();
    public MutableLiveData<String> payText1 = new MutableLiveData<>();
    public MutableLiveData<String> payText5 = new MutableLiveData<>();
    public MutableLiveData<String> payText10 = new MutableLiveData<>();
    public MutableLiveData<String> onePriceText = new MutableLiveData<>();
    public MutableLiveData<String> videoAddressUrl = new MutableLiveData<>();
    public MutableLiveData<List<CharacterBean>> characterList = new MutableLiveData<>();
    public MutableLiveData<String> payOrderInfo = new MutableLiveData<>();
    public MutableLiveData<String> descriptionText = new MutableLiveData<>();
    public MutableLiveData<Boolean> successOrder = new MutableLiveData<>();
    /**
     * One list is reused for every order: postOrder clears it and then adds exactly one line, so
     * an order never carries an earlier order's line.
     */
    public List<ShopDetailBean> detailList = new ArrayList<>();
    /**
     * Retry counter for getOrderPay.
     */
    public int payCheckNum = 0;
    public MutableLiveData<GoodsEntity> goodsEntity = new MutableLiveData<>();
    /**
     * Plain field rather than LiveData, so setting it from getTextConfig notifies no observer; the
     * caller has to read it after the reply has arrived.
     */
    public String protocolText;


    public DXAppreciateDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Loads the goods details for id; on success it fills the LiveData and payPrice, and on
     * failure it only shows the server message, so the earlier values stay.
     */
    public void getDxGoodsDetails() {
        RetrofitClient.getInstance().create(ShopService.class)
                .getDxGoodsDetails(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DxGoodsDetailsEntity>>() {

                    @Override
                    public void onNext(BaseResponse<DxGoodsDetailsEntity> response) {
                        if (response.isSuccess()) {
                            titleText.setValue(response.getData().getGrantMap().getName());

                            // Kept as a raw double because postOrder needs it for the amounts,
                            // while the LiveData below only hold formatted text.
                            payPrice = response.getData().getGrantMap().getOncePrice();

                            onePriceText.setValue(Util.getMoneyText(response.getData().getGrantMap().getOncePrice()) + "/抽");

                            // The three buttons show the price of 1, 5 and 10 draws; with a once
                            // price of 2.5, the 10-draw text is built from 2.5 * 10 = 25.0 before
                            // Util.getMoneyText formats it.
                            payText1.setValue(Util.getMoneyText(response.getData().getGrantMap().getOncePrice()) + "\n一发入魂");
                            payText5.setValue(Util.getMoneyText(response.getData().getGrantMap().getOncePrice() * 5) + "\n好运五连");
                            payText10.setValue(Util.getMoneyText(response.getData().getGrantMap().getOncePrice() * 10) + "\n欧气十连");

                            // The image LiveData receives the video address of the grant, and the
                            // screen's player plays it.
                            mImageUrl.setValue(response.getData().getGrantMap().getVideoAddress());
                            videoAddressUrl.setValue(response.getData().getGrantMap().getVideoAddress());
                            characterList.setValue(response.getData().getCharacterMaps());
                            // The event is sent only after a successful reply, and item_name reads
                            // titleText, which was set a few lines above, so it carries this
                            // reply's name.
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("item_source", App.item_source);
                                properties.put("item_id", id);
                                properties.put("item_type", "东西赏");
                                properties.put("item_name", titleText.getValue());
                                properties.put("item_price", response.getData().getGrantMap().getOncePrice());
                                properties.put("item_ip", "");
                                properties.put("item_brand", "");
                                SensorsDataAPI.sharedInstance().track("ItemDetail", properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * drawCount is the number of draws, normally 1, 5 or 10, and also the quantity of the single
     * order line.
     */
    public void postOrder(int drawCount) {
        // The BuyNow event is sent before the request and regardless of its outcome; a
        // JSONException only skips the event, and the order still goes out.
        try {
            JSONObject properties = new JSONObject();
            properties.put("item_id", id);
            properties.put("item_type", "东西赏");
            properties.put("item_name", titleText.getValue());
            properties.put("item_price", payPrice);
            properties.put("item_num", drawCount);
            properties.put("item_brand", "");
            properties.put("item_ip", "");
            // The total is sent as a string: with payPrice 2.5 and drawCount 10, 10 * 2.5 + ""
            // gives "25.0".
            properties.put("item_total_price", drawCount * payPrice + "");
            SensorsDataAPI.sharedInstance().track("BuyNow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog shown here is dismissed in both onNext and onError, so a failed
        // request does not leave it on screen.
        showDialog();
        detailList.clear();
        ShopDetailBean detailBean = new ShopDetailBean();
        detailBean.setPublishGoodsId(id);
        detailBean.setPublishGoodsName(titleText.getValue());
        detailBean.setQuantity(drawCount);
        detailList.add(detailBean);

        // totalAmount and payAmount are both payPrice * drawCount, for example 2.5 * 5 = 12.5; no
        // discount is applied here.
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", UserInfoUtil.getUserID());
        param.put("payType", payType);
        param.put("sourceType", "1");
        param.put("totalAmount", payPrice * drawCount);
        param.put("payAmount", payPrice * drawCount);
        param.put("detailList", detailList);


        // profileSetOnce only writes a property that is not already set on the profile, so it
        // keeps the first order's time; profileSet overwrites the last order's time each time.
        SensorsDataAPI.sharedInstance().profileSetOnce("first_order_time", TimeUtil.getCurrentDateTime());
        SensorsDataAPI.sharedInstance().profileSet("last_order_time", TimeUtil.getCurrentDateTime());
        RetrofitClient.getInstance().create(ShopService.class)
                .postOrder(param)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ShopDetailBean>>() {

                    @Override
                    public void onNext(BaseResponse<ShopDetailBean> response) {
                        // The dialog is dismissed before the success check, so an error reply also
                        // clears it before the toast.
                        dismissDialog();
                        if (response.isSuccess()) {
                            // orderSn is what getOrderPay sends next, so a payment check made
                            // before this reply succeeds sends null.
                            orderSn = response.getData().getOrderSn();
                            orderId = response.getData().getOrderId();

                            // The order body from the reply is published as is; this class does
                            // not read or parse it.
                            payOrderInfo.setValue(response.getData().getBody());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Asks the server for the status of orderSn; status 1 sets successOrder, status 0 schedules
     * another check, and any other status ends the checking with no signal.
     */
    public void getOrderPay() {
        RetrofitClient.getInstance().create(ShopService.class)
                .getOrderPay(orderSn)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DxGoodsEntity>>() {

                    @Override
                    public void onNext(BaseResponse<DxGoodsEntity> response) {
                        if (response.isSuccess()) {
                            if (response.getData().getStatus() == 1) {
                                successOrder.setValue(true);
                            } else if (response.getData().getStatus() == 0 && payCheckNum < 3) {
                                // The screen sets the counter to 0 before each payment's first
                                // check, so each payment gets three retries.
                                payCheckNum++;
                                // The no-argument Handler binds to the looper of the thread that
                                // runs onNext, and the delayed call makes a fresh request rather
                                // than reusing this subscription.
                                new Handler().postDelayed(() -> {
                                    getOrderPay();
                                }, 500);
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * The id parameter hides the id field, so related goods are loaded for the passed id, not for
     * the goods on this screen.
     */
    public void getGoodsDetails(String id) {
        RetrofitClient.getInstance().create(ShopService.class)
                .getRelateGoodsDetails(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<GoodsEntity>>() {

                    @Override
                    public void onNext(BaseResponse<GoodsEntity> response) {
                        if (response.isSuccess()) {
                            goodsEntity.setValue(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * The id is final so the observer can read it when the reply arrives, and that value decides
     * which field the text goes to.
     */
    public void getTextConfig(final String id) {
        RetrofitClient.getInstance().create(PersonalService.class)
                .getTextConfig(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> baseResultEntity) {
                        dismissDialog();
                        if (baseResultEntity.isSuccess()) {
                            // Id "3" writes protocolText and every other id writes
                            // descriptionText; the data is cast to String, so a reply that is not
                            // a String throws a ClassCastException here.
                            if (id.equals("3")) {
                                protocolText = (String) baseResultEntity.getData();
                            } else {
                                descriptionText.setValue((String) baseResultEntity.getData());
                            }
                        } else {
                            ToastUtils.showShort(baseResultEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                });
    }

}

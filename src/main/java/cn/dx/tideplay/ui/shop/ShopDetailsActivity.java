/*
 * Shows one goods item's details and runs its purchase. Startup reads an "id" extra into the view
 * model, registers the WeChat API, sizes the banner, attaches observers and click handlers, and
 * last asks the view model for the goods details. Buying goes through a quantity dialog and then a
 * confirm dialog that sets payType and posts the order. The resulting payOrderInfo string is sent
 * to WeChat or to Alipay. Either payment path ends in getOrderPay: Alipay through mHandler, WeChat
 * through a WXPayEvent on EventBus. Registration in initViewObservable is paired with
 * unregistering in onDestroy.
 */
package cn.dx.tideplay.ui.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.BannerImageStrAdapter;
import cn.dx.tideplay.adapter.IndicatorAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityShopDetailsBinding;
import cn.dx.tideplay.entity.AvatarEntity;
import cn.dx.tideplay.entity.WXPayEntity;
import cn.dx.tideplay.event.WXPayEvent;
import cn.dx.tideplay.network.AuthResult;
import cn.dx.tideplay.network.PayResult;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.ShopDetailsViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.ToastUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 商品详情
 * */
public class ShopDetailsActivity extends BaseActivity<ActivityShopDetailsBinding, ShopDetailsViewModel> {
    private StatusBarColorManager mStatusBarColorManager;


    /**
     * Replaced by a new adapter each time bannerImage emits.
     */
    BannerImageStrAdapter bannerImageAdapter;
    /**
     * Holds one AvatarEntity per banner image; its check flag marks the banner page currently
     * shown.
     */
    IndicatorAdapter indicatorAdapter;

    /**
     * Assigned in registerWeChatPay and used to send the WeChat PayReq, so it stays null until
     * initViewObservable has run.
     */
    private IWXAPI wxapi;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shop_details;
    }

    @Override
    public int initVariableId() {
        return BR.shopDetailsViewModel;
    }


    /**
     * Message codes for mHandler. SDK_PAY_FLAG carries the map returned by Alipay's payV2; only
     * that code is sent within this class.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is not settled locally; the order's payment state is queried
                        // from the view model, the same call the WeChat path makes.
                        viewModel.getOrderPay();


                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort("授权账号成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        EventBus.getDefault().register(this);
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.WHITE,true,false);

        // With no "id" extra, viewModel.id keeps whatever default it already has.
        if (getIntent().getStringExtra("id") != null) {
            viewModel.id =getIntent().getStringExtra("id");
        }
        registerWeChatPay();
        // The banner becomes a square as wide as the screen, and the goods panel is pushed down to
        // overlap its bottom 20dp; e.g. width 1080 px at density 3 gives a top margin of 1080 - 60
        // = 1020 px.
        int screenWidth = CommonUtils.getScreenWidth(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvBanner.getLayoutParams();
        layoutParams.height = layoutParams.width = screenWidth;
        binding.rvBanner.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)binding.llGoods.getLayoutParams();
        layoutParams2.setMargins(0,screenWidth - Util.dp2px(this,20),0,0);


        // A value of 1 marks the item as liked; any other value shows it unselected.
        viewModel.isLike.observe(this, integer -> binding.llCollection.setSelected(integer==1));
        binding.llCollection.setOnClickListener(v -> {
            // Flips between 1 and 2 before setLikeGoods runs, so the view model sees the new
            // state; isLike must already hold a value here because it is unboxed.
            viewModel.isLike.setValue(viewModel.isLike.getValue()==1?2:1);
            viewModel.setLikeGoods();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewModel.detailImage.observe(this, s -> {
            binding.gdv.setImgDatas(s);
        });

        // Each emission rebuilds the indicator list with only the first entry checked; e.g. three
        // images give [true, false, false].
        viewModel.bannerImage.observe(this, list -> {
            bannerImageAdapter = new BannerImageStrAdapter(list);
            binding.banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);
            List<AvatarEntity> indicatorData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AvatarEntity avatarEntity = new AvatarEntity();
                avatarEntity.setCheck(i == 0);
                indicatorData.add(avatarEntity);
            }
            indicatorAdapter.setNewInstance(indicatorData);
        });
        // On page selection every check flag is cleared, the one at position is set and the whole
        // list is redrawn; position must fall inside the indicator list, which has one entry per
        // image.
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicatorAdapter.getData().size(); i++) {
                    indicatorAdapter.getData().get(i).setCheck(false);
                }
                indicatorAdapter.getData().get(position).setCheck(true);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Horizontal list showing the indicator entries built in the bannerImage observer.
        indicatorAdapter = new IndicatorAdapter();
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvIndicator.setAdapter(indicatorAdapter);

        binding.ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvPay.setOnClickListener(v -> {
            // isFastClick gates rapid repeated taps; the analytics call below runs either way.
            if (Util.isFastClick()) {
                // The first banner image is passed to the dialog, so bannerImage must hold at
                // least one entry. The chosen quantity is stored as a string and parsed back to an
                // int for the confirm dialog.
                DialogUtil.showShopPayDialog(ShopDetailsActivity.this, viewModel.bannerImage.getValue().get(0), viewModel.goodsEntity, quantity -> {
                    viewModel.goodsNumber = quantity;
                    DialogUtil.showPaySureDialog(ShopDetailsActivity.this, viewModel.goodsEntity.getPrice(), Integer.parseInt(viewModel.goodsNumber), new DialogUtil.OnClickBottomListener() {
                        @Override
                        public void onClick(String str) {
                            // Any choice other than "left" is stored as the pay type and posts the
                            // order; "left" posts nothing.
                            if (!str.equals("left")) {
                                viewModel.payType = str;
                                viewModel.postOrder();
                            }
                        }
                    });
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // An empty string is ignored. payType picks how s is read: "2" as WeChat JSON parameters,
        // "1" as an Alipay order string; any other value does nothing.
        viewModel.payOrderInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!s.isEmpty()) {
                    if (viewModel.payType.equals("2")) {
                        // The JSON fields are copied one to one into PayReq; the outcome comes
                        // back later through onEvent.
                        WXPayEntity wxPayInfo = new Gson().fromJson(s,WXPayEntity.class);
                        final PayReq req = new PayReq();
                        req.appId = wxPayInfo.getAppid();
                        req.partnerId = wxPayInfo.getPartnerid();
                        req.prepayId = wxPayInfo.getPrepayid();
                        req.packageValue = wxPayInfo.getPackageValue();
                        req.nonceStr = wxPayInfo.getNoncestr();
                        req.timeStamp = wxPayInfo.getTimestamp();
                        req.sign = wxPayInfo.getSign();
                        wxapi.sendReq(req);
                    } else if (viewModel.payType.equals("1")) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the user finishes, so it runs on its own
                                // thread and hands its result map to mHandler instead of touching
                                // the UI here.
                                PayTask alipay = new PayTask(ShopDetailsActivity.this);
                                Map<String, String> result = alipay.payV2(s, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }
            }
        });
        // The Boolean value is not read; every emission shows the dialog. "left" opens
        // StorageBoxActivity and leaves this screen open, and "right" closes this screen.
        viewModel.successOrder.observe(this, aBoolean -> {
            DialogUtil.showSuccessOrder(ShopDetailsActivity.this, new DialogUtil.OnClickBottomListener() {
                @Override
                public void onClick(String str) {
                    if (str.equals("left")) {
                        startActivity(new Intent(ShopDetailsActivity.this, StorageBoxActivity.class));
                    }else if (str.equals("right")) {
                        finish();
                    }
                }
            });
        });

        // Issued only after every observer above is attached.
        viewModel.getGoodsDetails();

        binding.ivShare.setOnClickListener(v -> {
            DialogUtil.showShareDialog(ShopDetailsActivity.this, s -> {

            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Fades the top bar with scroll. Above 80dp it is white with the title shown; below 50dp/3
        // it is transparent; in between, alpha = 255 * scrollY / 80dp. At density 3 the limits are
        // 240 px and 50 px, and scrollY 120 gives alpha 127.
        binding.nsvProductDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY > Util.dp2px(ShopDetailsActivity.this, 80)) {
                    binding.rlTopTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else if (scrollY < Util.dp2px(ShopDetailsActivity.this, 50) / 3) {
                    binding.tvTitle.setVisibility(View.INVISIBLE);
                    binding.rlTopTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    binding.tvTitle.setVisibility(View.INVISIBLE);
                    int alpha = (int) (255 * ((float) scrollY / Util.dp2px(ShopDetailsActivity.this, 80)));
                    binding.rlTopTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                }
            }
        });

    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(WXPayEvent smsEvent) {//微信支付回调后查询订单支付结果
        viewModel.getOrderPay();
    }

    /**
     * 注册微信支付APPID
     */
    private void registerWeChatPay() {
        // The same app id string is used to create and to register the API; this must run before
        // any sendReq.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewObservable.
        EventBus.getDefault().unregister(this);
    }
}

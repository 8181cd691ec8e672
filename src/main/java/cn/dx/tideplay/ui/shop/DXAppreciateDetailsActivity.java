/*
 * Runs a purchase screen that plays a looping video, lists items, and sells 1, 5 or 10 draws, each
 * at payPrice times that count. A pay button opens a dialog, and the chosen pay type and count go
 * to viewModel.postOrder. The payOrderInfo observer then starts WeChat Pay ("2") or Alipay ("1").
 * Either success path resets payCheckNum and calls getOrderPay, and successOrder then opens
 * DXAppreciateLotteryActivity with the order id. EventBus is registered in initViewObservable and
 * unregistered in onDestroy, and the music-stream volume is muted or restored by the sound button
 * and the pause/resume pair.
 */
package cn.dx.tideplay.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.DXGoodsDetailsAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityDxAppreciateDetailsBinding;
import cn.dx.tideplay.entity.WXPayEntity;
import cn.dx.tideplay.event.WXPayEvent;
import cn.dx.tideplay.network.AuthResult;
import cn.dx.tideplay.network.PayResult;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.DXAppreciateDetailsViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;
import cn.dx.tideplay.widget.video.manager.CustomManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.libpag.PAGFile;
import org.libpag.PAGText;
import org.libpag.PAGView;

/**
 * 赏鉴功能
 */
public class DXAppreciateDetailsActivity extends BaseActivity<ActivityDxAppreciateDetailsBinding, DXAppreciateDetailsViewModel> {
    /**
     * True is the audible state: the sound button restores currentVolume when this becomes true
     * and sets the stream to 0 when it becomes false.
     */
    boolean isMute = true;
    AudioManager mAudioManager;
    int currentVolume;
    DXGoodsDetailsAdapter dxGoodsDetailsAdapter;
    private IWXAPI wxapi;
    private StatusBarColorManager mStatusBarColorManager;

    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The counter is cleared before the server query so that each new payment
                        // starts its polling from zero.
                        viewModel.payCheckNum = 0;
                        // 向服务端查询订单支付结果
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
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dx_appreciate_details;
    }

    @Override
    public int initVariableId() {
        return BR.dXAppreciateDetailsViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#602720"));
        }
        EventBus.getDefault().register(this);
        // Set before any view-model request below, so getDxGoodsDetails can use it; it is null if
        // the launching intent has no "id" extra.
        viewModel.id = getIntent().getStringExtra("id");
        ((LinearLayout.LayoutParams) binding.lvTopSearch.getLayoutParams()).setMargins(0, BarUtils.getStatusBarHeight() + 15, 0, 0);
        // A tapped item triggers getGoodsDetails, whose reply arrives through the goodsEntity
        // observer below and opens the storage dialog only when it is non-null.
        dxGoodsDetailsAdapter = new DXGoodsDetailsAdapter(item -> viewModel.getGoodsDetails(item));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(dxGoodsDetailsAdapter);
        viewModel.goodsEntity.observe(this, goodsEntity -> {
            if (goodsEntity != null) {
                DialogUtil.showStorageDetailsDialog(this, goodsEntity);
            }
        });

        binding.ivSound.setSelected(true);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Read once at setup. Restoring later, by the button or on leaving the screen, sets this
        // snapshot, not any volume chosen afterwards.
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
        // Flips isMute first and then applies the new state, so each tap alternates between
        // restoring the snapshot and setting volume 0.
        binding.ivSound.setOnClickListener(view -> {
            isMute = !isMute;
            binding.ivSound.setSelected(isMute);
            if (isMute) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }
        });

        registerWeChatPay();


        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.ivShare.setOnClickListener(view -> {
            DialogUtil.showShareDetailsDialog(this, s -> {
            });
        });
        binding.llDes.setOnClickListener(view -> {
            showDialog();
            // showDialog is shown before the request, and the text that comes back through
            // descriptionText is displayed by the observer below.
            viewModel.getTextConfig("4");
        });
        viewModel.descriptionText.observe(this, s -> {
            DialogUtil.showDXAppreciateDialog(this, s);
        });
        binding.ivDescription.setOnClickListener(view -> {
            showDialog();
            viewModel.getTextConfig("4");
        });
        binding.ivWinningRecord.setOnClickListener(view -> {
            DialogUtil.showDXWinningRecordDialog(this);
        });

        // The dialog opens only when Util.isFastClick() returns true, so taps that fail that check
        // do nothing.
        binding.tvPay1.setOnClickListener(view -> {
            if (Util.isFastClick()) {
                DialogUtil.showDXPayDialog(this, viewModel.payPrice, viewModel.protocolText, viewModel.titleText.getValue(), viewModel.mImageUrl.getValue(), content -> {
                    // payType must be set before postOrder, because the payOrderInfo observer
                    // reads it to choose the payment channel.
                    viewModel.payType = content;
                    viewModel.postOrder(1);
                });
            }
        });

        binding.tvPay5.setOnClickListener(view -> {
            if (Util.isFastClick()) {
                // The displayed total is the unit price times five; for example, a payPrice of 20
                // shows 100, while postOrder gets the count 5.
                DialogUtil.showDXPayDialog(this, viewModel.payPrice * 5, viewModel.protocolText, viewModel.titleText.getValue(), viewModel.mImageUrl.getValue(), content -> {
                    viewModel.payType = content;
                    viewModel.postOrder(5);
                });
            }
        });

        binding.tvPay10.setOnClickListener(view -> {
            if (Util.isFastClick()) {
                DialogUtil.showDXPayDialog(this, viewModel.payPrice * 10, viewModel.protocolText, viewModel.titleText.getValue(), viewModel.mImageUrl.getValue(), content -> {
                    viewModel.payType = content;
                    viewModel.postOrder(10);
                });
            }
        });

        viewModel.successOrder.observe(this, it -> {
            Intent intent = new Intent(DXAppreciateDetailsActivity.this, DXAppreciateLotteryActivity.class);
            // orderId is read from the view model when successOrder fires, so it must already hold
            // the paid order by then.
            intent.putExtra("orderId", viewModel.orderId);
            startActivity(intent);
        });

        viewModel.getDxGoodsDetails();
        viewModel.getTextConfig("3");
        viewModel.characterList.observe(this, characterBeans -> {
            // addData appends, so each emission of characterList adds its items after those
            // already shown.
            dxGoodsDetailsAdapter.addData(characterBeans);
        });
        viewModel.videoAddressUrl.observe(this, url -> {
            binding.viewPlayer.setUp(url, true, "");
            binding.viewPlayer.startPlayLogic();
        });

        viewModel.payOrderInfo.observe(this, s -> {
            // An empty order string does nothing, and so does any payType other than "1" or "2".
            if (!s.isEmpty()) {
                if (viewModel.payType.equals("2")) {
                    // The server's JSON is mapped onto WXPayEntity and then copied field by field
                    // into a PayReq; the outcome comes back later as a WXPayEvent handled by
                    // onEvent.
                    WXPayEntity wxPayEntity = new Gson().fromJson(s, WXPayEntity.class);
                    PayReq req = new PayReq();
                    req.appId = wxPayEntity.getAppid();
                    req.partnerId = wxPayEntity.getPartnerid();
                    req.prepayId = wxPayEntity.getPrepayid();
                    req.packageValue = wxPayEntity.getPackageValue();
                    req.nonceStr = wxPayEntity.getNoncestr();
                    req.timeStamp = wxPayEntity.getTimestamp();
                    req.sign = wxPayEntity.getSign();
                    wxapi.sendReq(req);
                } else if (viewModel.payType.equals("1")) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow returns, which is why it runs on
                            // its own thread; its result map is forwarded to mHandler with
                            // SDK_PAY_FLAG.
                            PayTask alipay = new PayTask(DXAppreciateDetailsActivity.this);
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
        });

        binding.viewPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                // 播放结束后重新播放
                if (state == 6) {
                    binding.viewPlayer.startPlayLogic();
                }
            }
        });
    }

    /**
     * Replaces the first text layer of a PAG file with a fixed price string, and returns without
     * change when either argument is null or the file has no text layers.
     */
    void testEditText(PAGFile file, PAGView pagView) {
        if (file == null || pagView == null || file.numTexts() <= 0) {
            return;
        }
        PAGText textData = file.getTextData(0);
        textData.text = "¥50.00/次";

        file.replaceText(0, textData);
    }

    private void registerWeChatPay() {
        // wxapi must be created and registered here before the payOrderInfo observer can call
        // sendReq on it.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Subscribe
    public void onEvent(WXPayEvent wxPayEvent) {
        // As on the Alipay path, each payment starts its checks from 0.
        viewModel.payCheckNum = 0;
        viewModel.getOrderPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewObservable, so events stop reaching this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every player managed by CustomManager, and onResumeAll resumes them.
        CustomManager.onPauseAll();
        // The mute (isMute false) holds only while this screen shows: the volume comes back on
        // leaving and goes again on return.
        if (!isMute) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CustomManager.onResumeAll();
        if (!isMute) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
    }
}

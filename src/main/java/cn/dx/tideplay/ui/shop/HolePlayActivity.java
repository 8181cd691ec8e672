/*
 * Runs a paid grid-picking screen: an 8-column grid of 88 holes, where free holes (character code
 * 0) can be ticked and bought, and taken holes open a goods detail dialog. The activity sizes its
 * panels from the screen width and observes the view model's LiveData for records, images, music,
 * dialogs and order results. It writes the running count and price text back into the view model.
 * Paying goes through a dialog that returns a pay type, then postOrderRecord; the order info that
 * comes back goes either to WeChat Pay or to Alipay on a worker thread. Both payment outcomes end
 * in getOrderPay with payCheckNum reset to 0, and a successful order opens the lottery screen.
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
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.HolePlayAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityHolePlayBinding;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.entity.WXPayEntity;
import cn.dx.tideplay.event.WXPayEvent;
import cn.dx.tideplay.network.AuthResult;
import cn.dx.tideplay.network.PayResult;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.HolePlayViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;
import cn.dx.tideplay.widget.video.manager.CustomManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All setup, listeners and LiveData observers are created in initViewObservable.
 */
public class HolePlayActivity extends BaseActivity<ActivityHolePlayBinding, HolePlayViewModel> {

    /**
     * Holds the 88 hole slots; its getData() list decides which holes are free (character code 0)
     * and which are ticked.
     */
    HolePlayAdapter holePlayAdapter;
    //状态栏
    private StatusBarColorManager mStatusBarColorManager;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_hole_play;
    }

    @Override
    public int initVariableId() {
        return BR.holePlayViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Registered here and unregistered in onDestroy, so a posted WXPayEvent reaches onEvent
        // only between those two calls.
        EventBus.getDefault().register(this);

        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        // setNavigationBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#FF332D41"));
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.lvTopSearch.getLayoutParams();
        // Pushes the top search bar below the status bar, plus 15 raw pixels rather than dp.
        lp.setMargins(0, BarUtils.getStatusBarHeight() + 15, 0, 0);

        viewModel.id = getIntent().getStringExtra("id");
        // Width of one grid column: the screen width less 65 dp, split over the 8 columns of the
        // GridLayoutManager with integer division. Example: a 1080 px screen where 65 dp is 195 px
        // gives (1080 - 195) / 8 = 110.
        int cellWidth = (CommonUtils.getScreenWidth(this) - Util.dp2px(this, 65.0F)) / 8;
        //注册微信支付
        registerWeChatPay();

        //商品缩略图布局
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlCenter.getLayoutParams();
        // The thumbnail panel spans four cell widths by two, with its top margin set to four cell
        // widths plus 38 dp. With cellWidth 110 and 15 dp = 45 px, the width is 440 + 45 = 485;
        // with 5 dp = 15 px, the height is 220 + 15 = 235.
        layoutParams.width = cellWidth * 4 + Util.dp2px(this, 15.0F);
        layoutParams.height = (cellWidth * 2) + Util.dp2px(this, 5.0F);
        layoutParams.setMargins(0, cellWidth * 4 + Util.dp2px(this, 38.0F), 0, 0);
        binding.rlCenter.setLayoutParams(layoutParams);

        //带背景商品缩略图布局
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.imgBg.getLayoutParams();
        // The background image is 5 px wider and taller than the panel and sits 1 dp higher, so it
        // frames the panel.
        layoutParams2.width = cellWidth * 4 + Util.dp2px(this, 15.0F) + 5;
        layoutParams2.height = (cellWidth * 2) + Util.dp2px(this, 5.0F) + 5;
        layoutParams2.setMargins(0, cellWidth * 4 + Util.dp2px(this, 37.0F), 0, 0);
        binding.imgBg.setLayoutParams(layoutParams2);


        //商品缩略图加载
        viewModel.thumbnailImage.observe(this, s -> {
            GlideLoadUtils.loadImage(this, s, R.drawable.icon_banner_default, binding.banner, 2);
        });

        // ivSound's selected state mirrors isMute, which starts true.
        binding.ivSound.setSelected(true);
        viewModel.backgroundMusic.observe(this, s -> {
            if (s == null) {
                return;
            }
            // A null URL is skipped; otherwise the player is pointed at the music and started at
            // once.
            binding.viewPlayer.setUp(s, true, "");
            binding.viewPlayer.startPlayLogic();
        });
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The music volume is read once here. The toggle, and leaving the screen while muted,
        // always write either this value or 0, never a later change the user made.
        mStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        binding.ivSound.setOnClickListener(v -> {
            // When isMute becomes true, the volume saved at start-up is restored; when it becomes
            // false, the music stream is set to 0.
            isMute = !isMute;
            binding.ivSound.setSelected(isMute);
            if (isMute) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mStreamVolume, AudioManager.FLAG_PLAY_SOUND);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }
        });
        // Rebuilds the grid each time records arrive: 88 blank slots first, then each record
        // placed at the slot given by its serial number. Any slot without a record stays a free
        // hole, and all earlier ticks are dropped with the old list.
        viewModel.playwayRecordList.observe(this, playwayRecordListBeans -> {
            holePlayAdapter.getData().clear();
            List<HoleEntity> placeholderHoles = new ArrayList<>();
            for (int i = 0; i < 88; i++) {
                placeholderHoles.add(new HoleEntity());
            }
            //图片背景
            holePlayAdapter.setImgBg(viewModel.backgroundImage);
            holePlayAdapter.setList(placeholderHoles);

            //角色替换内容
            for (int i = 0; i < playwayRecordListBeans.size(); i++) {
                // getSerialNumber() is used directly as the index into the 88-slot list, so it has
                // to lie in 0 to 87.
                holePlayAdapter.getData().set(playwayRecordListBeans.get(i).getSerialNumber(), playwayRecordListBeans.get(i));
            }
            holePlayAdapter.notifyDataSetChanged();
        });
        // A true error flag closes the screen.
        viewModel.errInfo.observe(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });
        viewModel.characterList.observe(this, characterListBeans -> {
            DialogUtil.showHolePrizePoolDialog(this, characterListBeans);
        });
        viewModel.successOrder.observe(this, aBoolean -> {
            //支付成功后跳转流程
            Intent intent = new Intent(this, DXAppreciateLotteryActivity.class);
            intent.putExtra("orderId", viewModel.orderId);
            startActivity(intent);
            // After the lottery screen starts, the count drops to 0, so the price text reads 0.00.
            checkNum = 0;
            viewModel.payText.setValue("支付 ¥" + String.format("%.2f", checkNum * viewModel.unitPrice));
            viewModel.payNumText.setValue("数量:" + checkNum);
        });
        // Initial 88 blank holes, so the grid shows 11 full rows of 8 before any record arrives.
        final List<HoleEntity> placeholderHoles = new ArrayList<>();
        for (int i = 0; i < 88; i++) {
            placeholderHoles.add(new HoleEntity());
        }
        holePlayAdapter = new HolePlayAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        binding.recyclerView.setAdapter(holePlayAdapter);
        holePlayAdapter.setList(placeholderHoles);
        holePlayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only holes with character code 0 can be ticked; the others show their goods details
            // instead. The count moves by one on each toggle, and the price is count times
            // unitPrice to two decimals: 3 holes at 9.9 show 29.70.
            if (holePlayAdapter.getData().get(position).getCharacterCode() == 0) {
                //选中改变
                holePlayAdapter.getData().get(position).setCheck(!holePlayAdapter.getData().get(position).isCheck());
                holePlayAdapter.notifyItemChanged(position);
                if (holePlayAdapter.getData().get(position).isCheck()) {
                    checkNum++;
                } else {
                    checkNum--;
                }
                viewModel.payText.setValue("支付 ¥" + String.format("%.2f", checkNum * viewModel.unitPrice));
                viewModel.payNumText.setValue("数量:" + checkNum);
            } else {
                // The details come back through the goodsEntity observer below.
                viewModel.getGoodsDetails(holePlayAdapter.getData().get(position).getGoodsNumber());
            }
        });
        viewModel.goodsEntity.observe(this, goodsEntity -> {
            if (goodsEntity != null) {
                //奖品详情Dialog
                DialogUtil.showStorageDetailsDialog(this, goodsEntity);
            }
        });
        // An empty order string is ignored. payType 2 parses the string as JSON into a WeChat
        // PayReq; payType 1 passes it unchanged to Alipay; any other value does nothing.
        viewModel.payOrderInfo.observe(this, s -> {
            if (!s.isEmpty()) {
                if (viewModel.payType.equals("2")) {
                    WXPayEntity wxPayEntity = new Gson().fromJson(s, WXPayEntity.class);
                    PayReq req = new PayReq();
                    req.appId = wxPayEntity.getAppid();
                    req.partnerId = wxPayEntity.getPartnerid();
                    req.prepayId = wxPayEntity.getPrepayid();
                    req.packageValue = wxPayEntity.getPackageValue();
                    req.nonceStr = wxPayEntity.getNoncestr();
                    req.timeStamp = wxPayEntity.getTimestamp();
                    req.sign = wxPayEntity.getSign();
                    //调起微信支付
                    wxapi.sendReq(req);
                } else if (viewModel.payType.equals("1")) {
                    // payV2 waits for the user to finish in Alipay, so it runs on a new thread and
                    // hands its result map to mHandler as a message with what = SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {

                            PayTask alipay = new PayTask(HolePlayActivity.this);
                            Map<String, String> result = alipay.payV2(s, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);

                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });

        // Sets the click listeners, then requests text config 9 and the other box pools.
        onClick();
        viewModel.getTextConfig("9");
        viewModel.getOtherBoxPool();
    }

    /**
     * 注册微信
     */
    private void registerWeChatPay() {
        // Creates the WeChat API handle and registers the app id with it; the payment outcome
        // later reaches onEvent as a WXPayEvent.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Number of ticked holes; every price text here is checkNum times unitPrice.
     */
    int checkNum = 0;
    private IWXAPI wxapi;

    /**
     * Puts the ringer into silent mode; the ring volume read afterwards is not kept.
     */
    private void silentSwitchOn() {
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (mAudioManager != null) {
            // 设置静音
            mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            // 获取当前音量
            mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
            Log.d("Silent:", "RINGING 已被静音");
        }
    }

    /**
     * Puts the ringer back into normal mode; the ring volume read is not kept.
     */
    private void silentSwitchOff() {
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (mAudioManager != null) {
            // 取消静音
            mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            // 获取当前音量
            mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
            Log.d("SilentListenerService", "RINGING 取消静音");
        }
    }

    /**
     * Message codes for mHandler: 1 carries an Alipay pay result map, 2 an auth result map.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;
    boolean isMute = true;
    AudioManager audioManager;
    int mStreamVolume;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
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
                        // 向服务端查询订单支付结果
                        viewModel.payCheckNum = 0;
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

    @SuppressLint("DefaultLocale")
    public void onClick() {
        // Each description text that arrives opens the description dialog; the button below calls
        // showDialog and asks for config 5, whose answer arrives here.
        viewModel.descriptionText.observe(this, s -> DialogUtil.showDXAppreciateDialog(this, s));
        binding.ivDescription.setOnClickListener(v -> {
            showDialog();
            viewModel.getTextConfig("5");
        });
        binding.llOther.setOnClickListener(v -> {
            // Picking another pool saves its index and name, zeroes the count, reloads the holes,
            // and marks only the chosen pool as checked.
            DialogUtil.showOtherHolePoolDialog(this, viewModel.otherHoleList.getValue(), position -> {
                viewModel.boxPos = position;
                viewModel.name = viewModel.otherHoleList.getValue().get(position).getPackage_name();
                checkNum = 0;
                viewModel.payText.setValue("支付 ¥" + String.format("%.2f", checkNum * viewModel.unitPrice));
                viewModel.payNumText.setValue("数量:" + checkNum);
                viewModel.getHoleDetails();

                for (int i = 0; i < viewModel.otherHoleList.getValue().size(); i++) {
                    if (i == position) {
                        viewModel.otherHoleList.getValue().get(i).setCheck(true);
                    } else {
                        viewModel.otherHoleList.getValue().get(i).setCheck(false);
                    }
                }
            });
        });

        binding.llRefresh.setOnClickListener(v -> {
            // Refresh zeroes the count and reloads the holes through the view model.
            checkNum = 0;
            viewModel.payText.setValue("支付 ¥" + String.format("%.2f", checkNum * viewModel.unitPrice));
            viewModel.payNumText.setValue("数量:" + checkNum);
            viewModel.getHoleDetails();
            ToastUtils.showShort("已刷新");
        });

        binding.llPricePool.setOnClickListener(v -> {
            showDialog();
            viewModel.getBoxPool();
        });
        binding.tvPay.setOnClickListener(v -> {
            // Proceeds only when Util.isFastClick() returns true.
            if (Util.isFastClick()) {
                if (checkNum == 0) {
                    ToastUtils.showShort("请选择洞洞");
                    return;
                }
                // The serial list is emptied here and refilled only once the dialog returns a
                // non-empty pay type; an empty type posts no order.
                viewModel.serialNumberList.clear();
                DialogUtil.showDXPayDialog(this, checkNum * viewModel.unitPrice, viewModel.protocolText, viewModel.titleText.getValue(), viewModel.thumbnailImage.getValue(), data -> {
                    if (!data.isEmpty()) {
                        // The serial numbers sent are the grid positions of ticked free holes.
                        for (int i = 0; i < holePlayAdapter.getData().size(); i++) {
                            if (holePlayAdapter.getData().get(i).getCharacterCode() == 0 && holePlayAdapter.getData().get(i).isCheck()) {
                                viewModel.serialNumberList.add(i);
                            }
                        }
                        viewModel.payType = data;
                        viewModel.postOrderRecord(checkNum);
                    }
                });
            }
        });
        binding.tvAllPay.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                viewModel.serialNumberList.clear();
                // checkNum restarts from 0 and counts only the holes this loop ticks.
                checkNum = 0;
                // 中间缩略图区域的洞不参与全选
                for (int i = 0; i < holePlayAdapter.getData().size(); i++) {
                    // Indices 34 to 37 and 42 to 45 are columns 2 to 5 of rows 4 and 5 in the
                    // 8-column grid, the cells under the thumbnail panel sized above. Example: 88
                    // holes with 10 taken leave 78 free; if all 8 panel cells are free, 70 get
                    // ticked and counted.
                    if (holePlayAdapter.getData().get(i).getCharacterCode() == 0 && i != 34 && i != 35 && i != 36 && i != 37 && i != 42 && i != 43 && i != 44 && i != 45) {
                        viewModel.serialNumberList.add(i);
                        holePlayAdapter.getData().get(i).setCheck(true);
                        holePlayAdapter.notifyDataSetChanged();
                        checkNum++;
                    }
                }
                viewModel.payText.setValue("支付 ¥" + String.format("%.2f", checkNum * viewModel.unitPrice));
                viewModel.payNumText.setValue("数量:" + checkNum);

                // The order uses the serial list and count built in the loop above.
                DialogUtil.showDXPayDialog(this, checkNum * viewModel.unitPrice, viewModel.protocolText, viewModel.titleText.getValue(), viewModel.thumbnailImage.getValue(), data -> {
                    viewModel.payType = data;
                    viewModel.postOrderRecord(checkNum);
                });
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Subscribe
    public void onEvent(WXPayEvent wxPayEvent) {
        //刷新
        // As on the Alipay path, each payment starts its checks from 0.
        viewModel.payCheckNum = 0;
        viewModel.getOrderPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the players through CustomManager while the screen is hidden.
        CustomManager.onPauseAll();
        // The mute (isMute false) holds only while this screen shows: the volume comes back on
        // leaving and goes again on return.
        if (!isMute) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mStreamVolume, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the players and, while muted, sets the music volume to 0 again.
        CustomManager.onResumeAll();
        if (!isMute) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
    }
}

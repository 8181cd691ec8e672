/*
 * Runs the settings screen: two toggle icons, logout, account cancellation, an update check,
 * password change, cache size and clearing, and the two agreement pages. initViewObservable styles
 * the status bar, wires the click listeners and observes viewModel.maxVersion. The update check is
 * asynchronous: llUpData only calls maxVersionNumber, and the maxVersion observer then chooses
 * between the update dialog and a toast. When the user leaves the account, either by logging out
 * here or through result code 1000 from a child screen, this screen finishes with result code 1000
 * so its opener receives it.
 */
package cn.dx.tideplay.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivitySettingBinding;
import cn.dx.tideplay.utils.CacheUtil;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.SettingViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;
import com.weldevel.mvvmsmart.utils.Utils;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {
    /**
     * Toggle states mirrored into the selected state of ivSet and ivSet1. Both start false and are
     * not saved by this class.
     */
    boolean isMusic1;
    boolean isMusic2;
    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.settingViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK,true,false);
        hideBottomUIMenu();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.relative.getLayoutParams();

        layoutParams.setMargins(0, BarUtils.getStatusBarHeight()+20, 0, 0);

        binding.ivSet.setOnClickListener(view -> {
            isMusic1=!isMusic1;
            binding.ivSet.setSelected(isMusic1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivSet1.setOnClickListener(view -> {
            isMusic2=!isMusic2;
            binding.ivSet1.setSelected(isMusic2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvExit.setOnClickListener(view -> {
            // Logout stores an empty token, opens PhoneLoginActivity, and reports result 1000 to
            // the opener before finishing.
            UserInfoUtil.saveUserToken("");
            startActivity(PhoneLoginActivity.class);
            setResult(1000,new Intent());
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llCancel.setOnClickListener(view -> {
            // Uses request code 10001, but onActivityResult checks only the result code, so any
            // child that returns 1000 closes this screen.
            startActivityForResult(new Intent(this, CancellationActivity.class),10001);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llUpData.setOnClickListener(view -> {
            viewModel.maxVersionNumber();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llPassword.setOnClickListener(view -> {
            startActivity(PasswordSettingActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Reading the cache size can throw; if it does, the label keeps whatever text it already
        // had.
        try {
            binding.tvCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.llClearCache.setOnClickListener(view -> {
            // After clearing, the size label is hidden rather than updated with a new size.
            CacheUtil.clearAllCache(this);
            binding.tvCache.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llTextConfig1.setOnClickListener(view -> {
            // Both agreement pages share TextConfigActivity. The id extra ("1" for the service
            // agreement, "2" for the privacy agreement) selects the content, and the title extra
            // becomes the page header.
            Intent intent = new Intent(this, TextConfigActivity.class);
            intent.putExtra("id","1");
            intent.putExtra("title","服务协议");
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.llTextConfig2.setOnClickListener(view -> {
            Intent intent = new Intent(this, TextConfigActivity.class);
            intent.putExtra("id","2");
            intent.putExtra("title","隐私协议");
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        viewModel.maxVersion.observe(this,s -> {
            String versionName = Utils.getVersionName();
            int versionCode = Util.getVersionCode(this);
            // maxVersion is parsed as an integer and compared with the installed version code. For
            // example, "12" against 11 opens the update dialog, while "11" shows the
            // already-latest toast. The dialog receives the name from Utils.getVersionName, and
            // choice 1 opens the app store.
            if (Integer.parseInt(s)>versionCode){
                //提示弹框
                DialogUtil.showUpDataDialog(this, versionName, index -> {
                    if (index == 1){
                        goToTencentMarket();
                    }
                });
            }else {
                ToastUtils.showShort("当前版本已经是最新");
            }
        });

    }

    //跳到应用市场详情页
    public void goToTencentMarket() {
        String marketPkg;
        // Picks the app-store package from the channel in RetrofitClient.utmSource. Five channel
        // names map to their own store packages; any other value, including null, falls back to a
        // default store package.
        if ("huawei".equals(RetrofitClient.utmSource)){
            marketPkg="com.huawei.appmarket";
        }else if ("xiaomi".equals(RetrofitClient.utmSource)){
            marketPkg="com.xiaomi.market";
        }else if ("oppo".equals(RetrofitClient.utmSource)){
            marketPkg="com.oppo.market";
        }else if ("vivo".equals(RetrofitClient.utmSource)){
            marketPkg="com.bbk.appstore";
        }else if ("meizu".equals(RetrofitClient.utmSource)){
            marketPkg="com.meizu.mstore";
        }else{
            marketPkg="com.tencent.android.qqdownloader";
        }
        launchAppDetail(getPackageName(), marketPkg);//getPackageName()获得的是当前应用的包名
    }


    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            //设置新栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未发现安装应用市场");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1000 from a child such as CancellationActivity is passed on to this screen's
        // opener before finishing, so the exit travels back through the activity stack.
        if (resultCode == 1000) {
            setResult(1000,new Intent());
            finish();
        }
    }
}

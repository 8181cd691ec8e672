/*
 * Shows the user's hub screen, where each row opens another screen and the service row opens a
 * customer-service chat through the Unicorn SDK. The header image follows the view model's
 * faceImg, and onResume fetches user info again each time the screen comes to the front. Settings
 * is started for a result so that a result code of 1000 from it makes this screen pass 1000 on to
 * its own caller and close.
 */
package cn.dx.tideplay.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityMeBinding;
import cn.dx.tideplay.ui.shop.StorageBoxActivity;
import cn.dx.tideplay.vm.MeViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class MeActivity extends BaseActivity<ActivityMeBinding, MeViewModel> {


    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);

        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)binding.relative.getLayoutParams();
        linearParams.setMargins(0, BarUtils.getStatusBarHeight()+20, 0, 0);

        hideBottomUIMenu();
        // Started with request code 1001 so the result comes back to onActivityResult.
        binding.llSetting.setOnClickListener(view -> {
            Intent intent = new Intent(MeActivity.this, SettingActivity.class);
            startActivityForResult(intent, 1001);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llWelfare.setOnClickListener(view -> {
            startActivity(WelfareActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llCoupon.setOnClickListener(view -> {
            startActivity(CouponExchangeActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llAddress.setOnClickListener(view -> {
            startActivity(AddressListActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llCollection.setOnClickListener(view -> {
            startActivity(MyCollectionActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llPersonal.setOnClickListener(view -> {
            startActivity(PersonalActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llStorage.setOnClickListener(view -> {
            startActivity(StorageBoxActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llService.setOnClickListener(view -> {
            // Builds the consult source from a fixed page address, a title and a custom-info
            // string, and opens the chat with the same title.
            ConsultSource source = new ConsultSource("https://shop.example/", "示例商城客服", "custom information string");
            Unicorn.openServiceActivity(this, "示例商城客服", source);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivBack.setOnClickListener(view -> {
            finish();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        viewModel.faceImg.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null address is ignored; otherwise the image loads into the header with the
                // default header drawable as placeholder.
                if (s!=null){
                    GlideLoadUtils.loadImage(MeActivity.this, s, R.drawable.icon_me_header1, binding.ivHeader);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, not the request code; 1000 is passed on to this
        // screen's caller with an empty Intent before closing.
        if (resultCode == 1000) {
            setResult(1000, new Intent());
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_me;
    }

    @Override
    public int initVariableId() {
        return BR.meViewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, including after coming back from any screen opened
        // here, so faceImg and other user data are refreshed.
        viewModel.getUserInfo();
    }
}

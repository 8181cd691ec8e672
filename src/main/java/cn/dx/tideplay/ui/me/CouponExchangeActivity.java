/*
 * Redeems an exchange code typed by the user. A press of the confirm button with a non-empty code
 * sends it through postReceiveGood. The view model answers through goodsName: a non-empty name
 * clears the input and shows a success dialog naming the item.
 */
package cn.dx.tideplay.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityCouponExchangeBinding;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.vm.CouponExchangeViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

public class CouponExchangeActivity extends BaseActivity<ActivityCouponExchangeBinding, CouponExchangeViewModel> {

    //状态栏管理
    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coupon_exchange;
    }

    @Override
    public int initVariableId() {
        return BR.couponExchangeViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.relative.getLayoutParams();
        lp.setMargins(0, BarUtils.getStatusBarHeight() + 20, 0, 0);

        binding.tvSure.setOnClickListener(v -> {
            // An empty code only shows a prompt and sends no request.
            if (binding.etCode.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入兑换码");
            } else {
                viewModel.postReceiveGood(binding.etCode.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        viewModel.goodsName.observe(this, s -> {
            // An empty name is ignored, so the typed code stays in the field; a non-empty one
            // clears the field first so the same code is not resubmitted by accident.
            if (!s.isEmpty()) {
                binding.etCode.setText("");
                DialogUtil.showSuccessCouponDialog(this, s);
            }
        });
    }
}

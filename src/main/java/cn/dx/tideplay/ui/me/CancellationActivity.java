/*
 * Runs a two-stage account cancellation screen. The first stage shows agreement text loaded by
 * getTextConfig; the next button must be pressed once to start a 10-second reading countdown and
 * again after it ends, which sets isRead and switches to the phone-and-code panel. The second
 * stage checks the phone and code, asks for confirmation in a dialog and then posts the
 * cancellation. A separate 60-second timer throttles verification-code requests. When mLoginOut
 * reports true, the stored user and token are cleared and the login screen is opened.
 */
package cn.dx.tideplay.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityCancellationBinding;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.CancellationViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

public class CancellationActivity extends BaseActivity<ActivityCancellationBinding, CancellationViewModel> {

    //状态栏管理
    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cancellation;
    }

    @Override
    public int initVariableId() {
        return BR.cancellationViewModel;
    }

    /**
     * Timer for the verification-code button; null until the first valid send request.
     */
    private CountDownTimer timer;
    /**
     * Reading timer for the agreement stage; null until the first press of the next button in that
     * stage.
     */
    private CountDownTimer timer10;

    /**
     * Set only by timer10's onFinish and never reset, so once read, later presses skip the
     * countdown.
     */
    boolean isRead;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.relative.getLayoutParams();
        lp.setMargins(0, BarUtils.getStatusBarHeight() + 20, 0, 0);

        viewModel.mLoginOut.observe(this, aBoolean -> {
            if (aBoolean) {
                // Clears the stored user and token before opening the login screen, so the
                // signed-out state is in place first.
                UserInfoUtil.setUserEntity(null);
                UserInfoUtil.saveUserToken("");
                // Hands result code 1000 to the activity that launched this screen, so it can
                // react to the account being gone.
                setResult(1000, new Intent());
                finish();
                startActivity(PhoneLoginActivity.class);
            }
        });

        viewModel.protocolText.observe(this, s -> {
            binding.tvContent.setText(Html.fromHtml(s));
        });

        // Prefills the phone field with the logged-in user's mobile number; the field stays
        // editable, and the second stage still validates it.
        binding.etLoginPhone.setText(UserInfoUtil.getLoginUser().getMobile());

        binding.tvNext.setOnClickListener(v -> {
            // A visible scroll view means the agreement stage is still showing; any other state is
            // the phone-and-code stage.
            if (binding.scrollView.getVisibility() == View.VISIBLE) {
               if (isRead) {
                   binding.scrollView.setVisibility(View.GONE);
                   binding.llPhone.setVisibility(View.VISIBLE);
               } else {
                   // The timer ticks every second for 10,000 ms. millisUntilFinished / 1000
                   // truncates, so 9,500 ms left reads 9s. Disabling the button on each tick
                   // blocks further clicks until onFinish.
                   timer10 = new CountDownTimer(10000, 1000) {
                       @Override
                       public void onTick(long millisUntilFinished) {
                           binding.tvNext.setText(millisUntilFinished / 1000 + "s后可注销");
                           binding.tvNext.setEnabled(false);
                       }

                       @Override
                       public void onFinish() {
                           isRead = true;
                           binding.tvNext.setText("继续注销");
                           binding.tvNext.setEnabled(true);
                       }
                   };
                   timer10.start();
               }
            } else {
                // Checks run in order: empty phone, then empty code, then phone format, and only
                // the first failure is shown.
                if (binding.etLoginPhone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                } else if (binding.etLoginCode.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                } else if (!Util.checkPhone(binding.etLoginPhone.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else {
                    DialogUtil.showCancellationDialog(this, result -> {
                        // Only the exact string "right" from the confirmation dialog triggers the
                        // request; any other result does nothing.
                        if (result.equals("right")) {
                            viewModel.postLoginOut(binding.etLoginPhone.getText().toString(), binding.etLoginCode.getText().toString());
                        }
                    });
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvVerification.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etLoginPhone.getText().toString())) {
                ToastUtils.showShort("输入手机号");
            } else if (!Util.checkPhone(binding.etLoginPhone.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号");
            } else {
                // Runs 60 × 1000 = 60,000 ms with one-second ticks; at 59,400 ms left the label
                // reads 59s, and the button stays disabled until onFinish.
                timer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.tvVerification.setText(millisUntilFinished / 1000 + "s");
                        binding.tvVerification.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        binding.tvVerification.setText("重新获取");
                        binding.tvVerification.setEnabled(true);
                    }
                };
                timer.start();
                // The countdown starts before the code request is sent, so the button is locked
                // even if the request later fails.
                viewModel.sendUserCode(binding.etLoginPhone.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Loads the agreement text, which protocolText delivers to tvContent as HTML.
        viewModel.getTextConfig("7");
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers stops pending ticks from updating views after the activity is
        // gone; either may still be null if it was never started.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timer10 != null) {
            timer10.cancel();
        }
    }
}

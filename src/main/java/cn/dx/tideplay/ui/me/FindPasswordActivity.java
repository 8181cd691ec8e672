/*
 * Runs the reset-password screen. Four inputs (phone, verification code, new password and its
 * repeat) are watched so the submit button is marked selected only while they all hold text. A tap
 * on submit checks them in order, then hands phone, password and code to the view model's restPwd;
 * the view model's restSuccess closes the screen on true. The code button starts a 60-second
 * countdown and asks the view model to send a code to the phone. The countdown timer, the two
 * show/hide flags and classCount are fields shared across the click handlers, and onDestroy
 * cancels the timer.
 */
package cn.dx.tideplay.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityFindPasswordBinding;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.FindPasswordViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码界面
 */
public class FindPasswordActivity extends BaseActivity<ActivityFindPasswordBinding, FindPasswordViewModel> {

    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);

        // The top container is pushed down by the status bar height plus 20 so its content sits
        // below the black status bar; the margin is set on the view's own LayoutParams object.
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams)binding.linear.getLayoutParams();
        linearParams.setMargins(0, BarUtils.getStatusBarHeight()+20, 0, 0);

        hideBottomUIMenu();
        // Only true closes the screen; false leaves the user on the form to retry.
        viewModel.restSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    finish();
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the four watchers recomputes the same all-fields-filled rule from its
                // own text plus the current text of the other three, so the state is right
                // whichever field changed last.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                viewModel.mLoginAccountEnable.setValue(s.length() > 0 && binding.etLoginPhone.getText().length() > 0 && binding.etPassword2.getText().length() > 0 && binding.etLoginCode.getText().length() > 0);
                // Selection only styles the button; the click handler below runs its own checks
                // whether or not it is selected.
                binding.tvLogin.setSelected(viewModel.mLoginAccountEnable.getValue());
            }
        });
        binding.etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                binding.ivClear2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                viewModel.mLoginAccountEnable.setValue(s.length() > 0 && binding.etLoginPhone.getText().length() > 0 && binding.etPassword.getText().length() > 0 && binding.etLoginCode.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginAccountEnable.getValue());
            }
        });
        binding.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                binding.ivPhoneClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                viewModel.mLoginAccountEnable.setValue(s.length() > 0 && binding.etPassword.getText().length() > 0 && binding.etPassword2.getText().length() > 0 && binding.etLoginCode.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginAccountEnable.getValue());
            }
        });
        binding.etLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // ivClear is etPassword's clear icon, so it follows the password, not the code.
                binding.ivClear.setVisibility(binding.etPassword.getText().length() > 0 ? View.VISIBLE : View.GONE);

                viewModel.mLoginAccountEnable.setValue(s.length() > 0 && binding.etLoginPhone.getText().length() > 0 && binding.etPassword2.getText().length() > 0 && binding.etPassword.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginAccountEnable.getValue());
            }
        });
        // Seeds the button state before any typing; this starting check reads only phone and
        // password, and the watchers apply the four-field rule from the first edit on.
        viewModel.mLoginAccountEnable.setValue(binding.etLoginPhone.getText().length() > 0 && binding.etPassword.getText().length() > 0);
        binding.tvLogin.setSelected(viewModel.mLoginAccountEnable.getValue());

        // Both password fields start masked; the eye icons below toggle each one separately.
        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());


        // Checks run in order and stop at the first failure with a toast: phone format, code
        // length, password length, then the two passwords matching.
        binding.tvLogin.setOnClickListener(view -> {
            if (!Util.checkPhone(binding.etLoginPhone.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Only a minimum is enforced, so any input of 6 or more characters passes.
            if (binding.etLoginCode.getText().toString().length() < 6) {
                ToastUtils.showShort("验证码为6位");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A password of exactly 8 characters passes this check.
            if (binding.etPassword.getText().toString().length() < 8) {
                ToastUtils.showShort("密码要大于8位");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!binding.etPassword.getText().toString().equals(binding.etPassword2.getText().toString())) {
                ToastUtils.showShort("二次密码不一致");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Counts character kinds: str is the password with digits removed, str2 is str with
            // letters removed. For "abcd1234", str is "abcd" (differs, +1), str is non-empty and
            // str2 "" differs from the password (+1), str2 is empty (no +1): 2, so it submits. For
            // "12345678", only the first test adds, giving 1; for "abcdefgh", only the second
            // adds, giving 1; both are rejected.
            classCount = 0;
            Pattern p1 = Pattern.compile("[0-9]");
            Pattern p2 = Pattern.compile("[a-zA-Z]");
            String str = p1.matcher(binding.etPassword.getText().toString()).replaceAll("").trim();
            String str2 = p2.matcher(str).replaceAll("").trim();
            if (!str.equals(binding.etPassword.getText().toString())) {
                classCount++;
            }
            if (!str.isEmpty() && !str2.equals(binding.etPassword.getText().toString())) {
                classCount++;
            }
            if (!str2.trim().isEmpty()) {
                classCount++;
            }
            // Two or more kinds are required; the analytics event is sent before the request, and
            // a JSON error only prints and does not stop restPwd.
            if (classCount>1){
                try {
                    JSONObject properties = new JSONObject();  //获取验证码
                    properties.put("service_type", "找回密码");
                    SensorsDataAPI.sharedInstance().track("GetCode",properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewModel.restPwd(binding.etLoginPhone.getText().toString(), binding.etPassword.getText().toString(), binding.etLoginCode.getText().toString());
            }else{
                ToastUtils.showShort("输入内容必须有数字、字母及符号中的两种");
            }


            // Every exit path of this handler, including each early return above, records the
            // click exactly once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Clearing fires the field's watcher, which hides the icon and recomputes the button
        // state.
        binding.ivClear.setOnClickListener(view -> {
            binding.etPassword.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivClear2.setOnClickListener(view -> {
            binding.etPassword2.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivPhoneClear.setOnClickListener(view -> {
            binding.etLoginPhone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Each tap flips the flag; true shows the password as plain text and false masks it, and
        // the icon's selected state mirrors the flag.
        binding.ivPsHide.setOnClickListener(view -> {
            isHideWord = !isHideWord;
            binding.ivPsHide.setSelected(isHideWord);
            if (isHideWord) {
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
        binding.ivPsHide2.setOnClickListener(view -> {
            isHideWord2 = !isHideWord2;
            binding.ivPsHide2.setSelected(isHideWord2);
            if (isHideWord2) {
                binding.etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

        binding.tvVerification.setOnClickListener(view -> {
            // Only emptiness is checked here; the phone format is checked on submit.
            if (TextUtils.isEmpty(binding.etLoginPhone.getText().toString())) {
                ToastUtils.showShort("输入手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Counts down 60 seconds in 1-second ticks; the button is disabled on each tick and
            // re-enabled with a retry label when the count ends.
            timer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    // For example 42000 ms left shows "42s"; integer division drops the fraction.
                    binding.tvVerification.setText(millisUntilFinished / 1000 + "s");
                    binding.tvVerification.setEnabled(false);
                    binding.tvVerification.setTextColor(getResources().getColor(R.color.text_gray));
                }

                @Override
                public void onFinish() {
                    binding.tvVerification.setText("重新获取");
                    binding.tvVerification.setEnabled(true);
                    binding.tvVerification.setTextColor(getResources().getColor(R.color.white));
                }
            }.start();
            // The code request goes out right after the countdown starts, whatever its result.
            viewModel.sendUserCode(binding.etLoginPhone.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Kept as a field so onDestroy can cancel the latest countdown and stop its callbacks from
     * touching the views after the screen is gone.
     */
    private CountDownTimer timer;
    private boolean isHideWord = false;
    private boolean isHideWord2 = false;
    /**
     * Reset to 0 at each submit tap before counting.
     */
    private int classCount;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_find_password;
    }

    @Override
    public int initVariableId() {
        return BR.findPasswordViewModel;
    }
}

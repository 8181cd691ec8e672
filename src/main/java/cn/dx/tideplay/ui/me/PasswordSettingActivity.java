/*
 * Resets the logged-in user's password using the phone number, an SMS code and a new password
 * typed twice. The phone field is prefilled from the stored login user, and four text watchers
 * keep the view model's mSureEnable flag and the confirm button's selected state tied to whether
 * all four fields are non-empty. The code button checks the phone, starts a 60-second countdown
 * and asks the view model to send a code. The confirm button checks phone format, code length,
 * password length, matching entries and character mix before calling restPwd. The screen closes
 * when restSuccess emits true, and the countdown is cancelled in onDestroy.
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
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityPasswordSettingBinding;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.PasswordSettingViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordSettingActivity extends BaseActivity<ActivityPasswordSettingBinding, PasswordSettingViewModel> {

    /**
     * Visibility flags for the two password fields; false means masked, matching the
     * transformation both fields get at start.
     */
    private boolean isHideWord = false;
    private boolean isHideWord2 = false;
    /**
     * A new timer is created on each valid code request; onDestroy cancels the latest one.
     */
    private CountDownTimer timer;
    private StatusBarColorManager mStatusBarColorManager;


    /**
     * Number of character kinds found in the new password, reset to 0 on each confirm press before
     * counting.
     */
    private int classCount;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_password_setting;
    }

    @Override
    public int initVariableId() {
        return BR.passwordSettingViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        //设置进入App状态栏为在APP的颜色
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        ((LinearLayout.LayoutParams)binding.relative.getLayoutParams()).setMargins(0, BarUtils.getStatusBarHeight()+20,0,0);
        // An emission of true closes the screen; false is ignored.
        viewModel.restSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });
        // Set before any watcher is attached, so this setText triggers none of them; the enable
        // flag is therefore computed by hand further down.
        binding.etLoginPhone.setText(UserInfoUtil.getLoginUser().getMobile());
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher combines its own field with the other three, so the flag is true
                // only when all four fields are non-empty. The confirm click handler still runs
                // its own checks whatever this flag says.
                viewModel.mSureEnable.setValue(editable.length() > 0
                        && binding.etLoginPhone.getText().length() > 0
                        && binding.etPassword2.getText().length() > 0
                        && binding.etLoginCode.getText().length() > 0);
                binding.tvSure.setSelected(viewModel.mSureEnable.getValue());
            }
        });
        binding.etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.mSureEnable.setValue(editable.length() > 0
                        && binding.etLoginPhone.getText().length() > 0
                        && binding.etPassword.getText().length() > 0
                        && binding.etLoginCode.getText().length() > 0);
                binding.tvSure.setSelected(viewModel.mSureEnable.getValue());
            }
        });
        binding.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.mSureEnable.setValue(editable.length() > 0
                        && binding.etPassword.getText().length() > 0
                        && binding.etPassword2.getText().length() > 0
                        && binding.etLoginCode.getText().length() > 0);
                binding.tvSure.setSelected(viewModel.mSureEnable.getValue());
            }
        });
        binding.etLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.mSureEnable.setValue(editable.length() > 0
                        && binding.etLoginPhone.getText().length() > 0
                        && binding.etPassword2.getText().length() > 0
                        && binding.etPassword.getText().length() > 0);
                binding.tvSure.setSelected(viewModel.mSureEnable.getValue());
            }
        });
        // The starting state uses only the phone and first password field; with the phone
        // prefilled and the passwords empty it starts false.
        viewModel.mSureEnable.setValue(binding.etLoginPhone.getText().length() > 0
                && binding.etPassword.getText().length() > 0);
        binding.tvSure.setSelected(viewModel.mSureEnable.getValue());

        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Clearing a field fires that field's watcher, which turns the confirm flag off.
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

        binding.ivPsHide.setOnClickListener(view -> {
            // Each tap flips between plain and masked text, and the toggle view's selected state
            // mirrors the flag.
            isHideWord = !isHideWord;
            binding.ivPsHide.setSelected(isHideWord);
            if (isHideWord) {
                //显示密码
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码显示
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivPsHide2.setOnClickListener(view -> {
            isHideWord2 = !isHideWord2;
            binding.ivPsHide2.setSelected(isHideWord2);
            if (isHideWord2) {
                //显示密码
                binding.etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                binding.etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码显示
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvVerification.setOnClickListener(view -> {
            // An empty or malformed phone number shows a toast and returns before any timer starts
            // or code is requested.
            if (TextUtils.isEmpty(binding.etLoginPhone.getText().toString())) {
                ToastUtils.showShort("输入手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!Util.checkPhone(binding.etLoginPhone.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Counts down 60 s in 1 s ticks and shows the whole seconds left from integer
            // division; for example 45,300 ms left shows "45s". The button is disabled on each
            // tick and re-enabled with a retry label when the countdown finishes.
            timer = new CountDownTimer(60000, 1000) {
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
            // The countdown starts before the send request and does not depend on its outcome.
            timer.start();
            viewModel.sendUserCode(binding.etLoginPhone.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvSure.setOnClickListener(view -> {
            // Checks run in order and stop at the first failure: phone format, a code of at least
            // 6 characters, a password of at least 8 characters, then both password entries equal.
            if (!Util.checkPhone(binding.etLoginPhone.getText().toString())) {
                ToastUtils.showShort("请输入正确的手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (binding.etLoginCode.getText().toString().length() < 6) {
                ToastUtils.showShort("验证码为6位");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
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
            classCount=0;
            // result is the password with digits removed, and result2 is result with ASCII letters
            // also removed, so it holds whatever else remains. The first test adds one when any
            // digit was removed, the second when result is non-empty and result2 differs from the
            // password, the third when result2 is non-empty after trimming. For example "abc12345"
            // scores 2 and passes, while "abcdefgh" and "!@#$%^&*" each score 1 and are rejected.
            Pattern p= Pattern.compile("[0-9]");//数字
            Pattern p2= Pattern.compile("[a-zA-Z]");//字母
            String result= p.matcher(binding.etPassword.getText().toString()).replaceAll("").trim();
            String result2= p2.matcher(result).replaceAll("").trim();
            if (!result.equals(binding.etPassword.getText().toString())) {
                classCount++;
            }
            if (!result.isEmpty()&&!result2.equals(binding.etPassword.getText().toString())) {
                classCount++;
            }
            if (!result2.trim().isEmpty()) {
                classCount++;
            }
            // Only a score of 2 or more records the GetCode event, tagged with the
            // password-setting service type, and submits phone, new password and code to the view
            // model.
            if (classCount>1){
                try {
                    JSONObject obj=new JSONObject();
                    obj.put("service_type","密码设置");
                    SensorsDataAPI.sharedInstance().track("GetCode",obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewModel.restPwd(binding.etLoginPhone.getText().toString(), binding.etPassword.getText().toString(), binding.etLoginCode.getText().toString());
            }else
                ToastUtils.showShort("输入内容必须有数字、字母及符号中的两种");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivBack.setOnClickListener(view -> {
            finish();SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the verification view after the screen is
        // destroyed.
        if (timer != null)
            timer.cancel();
    }
}

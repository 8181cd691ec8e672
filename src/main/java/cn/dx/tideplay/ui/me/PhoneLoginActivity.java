/*
 * Drives the login screen, which offers SMS-code login, phone-and-password login and a carrier
 * one-tap login over a looping PAG background animation with sound. initData wires the views and
 * the agreement text. initViewObservable shows a first-run consent dialog built from server HTML
 * and watches the view model's login result, and onClick routes most buttons through one switch.
 * The form's mode lives only in view visibility: llPhone visible means code login and llAccount
 * visible means password login, and every mode switch recomputes mLoginEnable from that mode's two
 * fields. One-tap login runs preLogin and then getToken, which opens the SDK auth page built by
 * getContentView and hands the token to the view model. A true mLoginSuccess fades the form out
 * and plays a one-shot animation; when that animation ends, the screen opens MainActivity and
 * finishes.
 */
package cn.dx.tideplay.ui.me;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityPhoneLoginBinding;
import cn.dx.tideplay.ui.MainActivity;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.utils.FileUtils;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.PhoneLoginViewModel;
import cn.dx.tideplay.widget.ImageTextLayout;
import cn.dx.tideplay.widget.MyClickSpan;
import cn.dx.tideplay.widget.SoundPlayer;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.qiyukf.unicorn.api.Unicorn;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.interceptor.logging.LoggingInterceptor;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGScaleMode;
import org.libpag.PAGView;

/**
 * Implements OnClickListener so that onClick can serve as the shared handler for the buttons
 * registered in initData; the base class works from the layout and variable id returned below.
 */
public class PhoneLoginActivity extends BaseActivity<ActivityPhoneLoginBinding, PhoneLoginViewModel> implements View.OnClickListener {

    /**
     * Toggled by iv_protocol, and tv_login refuses to proceed while it is false. It starts false
     * on every launch, separately from the stored first-run agreement.
     */
    private boolean isProtocol = false;// 是否同意协议
    /**
     * True shows the password in plain text; it starts false to match the masking applied at the
     * end of initAccount.
     */
    private boolean isHideWord = false;// 是否显示明文密码
    /**
     * Non-null only while a send-code countdown runs. onFinish resets it to null, and the phone
     * watcher uses that to decide whether the send-code button may be enabled.
     */
    private CountDownTimer timer;//计时器
    private StatusBarColorManager mStatusBarColorManager;
    /**
     * Pixel offset set in preLogin's success callback and read by getContentView, so it must be
     * set before getToken builds the auth page.
     */
    private int mTopLine;// 一键登录Other的Top高度
    /**
     * Success animation, kept as a field so the mLoginSuccess observer can start it.
     */
    public PAGView pagView2;
    boolean isPreLogin;
    /**
     * Holds "1" once the user has accepted the first-run agreement. It is read from preferences in
     * initData and set in memory by the dialog callback, and it gates both the dialog and install
     * tracking.
     */
    private String isAgree = "";// 首次运行
    /**
     * soundPlayer plays the background sound started in initData and soundPlayer2 the success
     * sound; both are released in onDestroy.
     */
    SoundPlayer soundPlayer = new SoundPlayer(PhoneLoginActivity.this);
    SoundPlayer soundPlayer2 = new SoundPlayer(PhoneLoginActivity.this);

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_phone_login;
    }

    @Override
    public int initVariableId() {
        return BR.phoneLoginViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // 首次运行
        SharedPreferences pref = getSharedPreferences("PersonData", Context.MODE_PRIVATE);
        // A missing key reads as an empty string, so a fresh install counts as not yet agreed.
        isAgree = pref.getString("isAgreeAgreement", "");
        // Only for a user who has already agreed, the Unicorn SDK user is logged out on entering
        // this screen.
        if (isAgree.equals("1")){
            Unicorn.logout();
        }
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.parseColor("#000000"), true,false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.linear.getLayoutParams();
        // Pushes the form down by the status bar height plus 20 px so that it sits below the
        // status bar.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight()+ 20, 0, 0);
        hideBottomUIMenu();//隐藏底部虚拟按键

        //背景动画
        PAGView pagView = new PAGView(this);
        // There are two full-screen PAG layers. The first plays behind the form from launch; the
        // second sits in backgroundView2 and plays only after login succeeds.
        pagView2= new PAGView(this);
        pagView.setScaleMode(PAGScaleMode.Zoom);
        pagView2.setScaleMode(PAGScaleMode.Zoom);
        pagView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        pagView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.backgroundView.addView(pagView);
        binding.backgroundView2.addView(pagView2);
        PAGFile pagFile = PAGFile.Load(getAssets(), "pag_login_bg.pag");
        pagView.setComposition(pagFile);
        PAGFile pagFile2 = PAGFile.Load(getAssets(), "pag_login_bg1.pag");
        pagView2.setComposition(pagFile2);
        // A repeat count of 0 keeps the background looping. A count of 1 plays the success
        // animation once, so the onAnimationEnd below fires and moves on.
        pagView.setRepeatCount(0);
        pagView2.setRepeatCount(1);
        pagFile.audioBytes();
        pagFile2.audioBytes();
        pagView.play();
        soundPlayer.play(R.raw.login1,-1);

        pagView2.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {}

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // Reached only after pagView2 plays, which happens in the mLoginSuccess observer;
                // finishing here takes the login screen off the back stack.
                startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {}

            @Override
            public void onAnimationRepeat(PAGView pagView) {}

            @Override
            public void onAnimationUpdate(PAGView pagView) {}
        });

        // The spans index into this 23-character text. Range 7 to 17 covers the ten characters of
        // the first bracketed title, brackets included, and 17 to 23 covers the six of the second,
        // so any change to the wording means recomputing both ranges.
        SpannableString protocolString = new SpannableString("我已阅读并同意《奇点乐园用户协议》《隐私政策》");
        protocolString.setSpan(new MyClickSpan(this, Color.parseColor("#FFFFFF"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(PhoneLoginActivity.this, TextConfigActivity.class);
                // Ids "1" and "2" match the URL suffixes that getToken passes to the auth page for
                // the same two documents.
                intent.putExtra("id", "1");
                intent.putExtra("title", "奇点乐园用户协议");
                startActivity(intent);
                // Each span reports its own click to analytics, because span taps do not go
                // through onClick.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 7, 17, Spanned.SPAN_MARK_MARK);
        protocolString.setSpan(new MyClickSpan(this, Color.parseColor("#FFFFFF"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(PhoneLoginActivity.this, TextConfigActivity.class);
                intent.putExtra("id", "2");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 17, 23, Spanned.SPAN_MARK_MARK);
        // LinkMovementMethod is what delivers taps on the text to the spans' onClick; without it
        // the spans would only color the text.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.setHintTextColor(getResources().getColor(R.color.transparent));
        binding.tvProtocol.setText(protocolString);

        //注册功能
        binding.tvVerification.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.ivProtocol.setOnClickListener(this);
        binding.llOne.setOnClickListener(this);
        binding.ivAccountClear.setOnClickListener(this);
        binding.ivAccountPhoneClear.setOnClickListener(this);
        binding.ivPsHide.setOnClickListener(this);
        binding.llPassword.setOnClickListener(this);
        binding.llCode.setOnClickListener(this);
        binding.llOnePhone.setOnClickListener(this);
        binding.llRetrievePassword.setOnClickListener(this);

        // 初始化
        initPhoneLogin();
        initAccount();

        // 已同意协议时记录安装事件
        permissionTrackAppInstall();
    }

    // 已同意协议时记录安装事件
    private void permissionTrackAppInstall() {
        // 首次运行
        if (!isAgree.equals("1")){
            return;
        }
        trackAppInstall();
    }

    // 首次运行
    private void showFirstRunDialogUI (Context context, String htmlStr) {
        // 如果是不同意，首次运行
        if (isAgree.equals("1")){
            return;
        }
        // Reached only until the user agrees, so the consent dialog stops appearing once
        // acceptance is recorded.
        updateUI(context, htmlStr);
    }


    private void updateUI(Context context,String htmlStr) {
        // The callback receives "0" for refusal, which kills the app process outright. Any other
        // value counts as acceptance: it sets isAgree first, then initializes analytics, then
        // records the install, so that trackAppInstall's guard passes.
        DialogUtil.showFirstRunDialog(context,htmlStr, s -> {
            if (s.equals("0")){
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                isAgree = "1";
                Util.initSA (context);

                permissionTrackAppInstall();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Builds the first-run dialog HTML. Splitting on "/>" (keeping a trailing empty chunk)
        // strips every "/>", and it is put back on every chunk but the last, and on a last chunk
        // that contains "<img". For example, "a<img src=x/>b<br/>c" splits into "a<img src=x",
        // "b<br" and "c", and rebuilding gives back "a<img src=x/>b<br/>c".
        viewModel.contentText.observe(this,s -> {
            // 首次运行
            String html = FileUtils.getFromAssets(this, "HelpCenter.html");
            String[] split = s.split("/>", -1);
            String newStr = "";
            for (int i = 0; i < split.length; i++) {
                String chunk = split[i];
                if (chunk.contains("<img") || chunk.contains("<imgUrl") || i < split.length - 1){
                    newStr = newStr + chunk+"/>";
                } else {
                    newStr = newStr + chunk;
                }
            }
            // HelpCenter.html serves as a template, and its placeholder comment is replaced by the
            // rebuilt server text.
            showFirstRunDialogUI (this,html .replace("<!--后台返回的html文本-->", newStr));
        });
        // The observer above receives the response; the dialog then appears only if isAgree is not
        // "1".
        viewModel.getTextConfig();

        // True runs the success sequence. False, from a failed or abandoned login, brings the form
        // back after one-tap login has hidden it.
        viewModel.mLoginSuccess.observe(this, aBoolean -> {
            if (aBoolean){
                // The form fades out over 1000 ms and becomes GONE only when the fade ends, while
                // the success animation and sound start at once underneath.
                binding.linear.animate()
                        .alpha(0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.linear.setVisibility(View.GONE);
                            }
                        });// 登录成功
                binding.backgroundView2.setVisibility(View.VISIBLE);
                pagView2.play();
                soundPlayer2.play(R.raw.login2);
             } else { // 登录失败或返回
                binding.linear.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login: {// 登录
                // Each early return in this method calls trackViewOnClick itself, because
                // returning skips the shared analytics call at the end of onClick.
                if (!isProtocol) {
                    ToastUtils.showShort("请同意奇点乐园用户协议");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // 验证码登录
                if (binding.llPhone.getVisibility() == View.VISIBLE){
                    if (!Util.checkPhone(binding.etLoginPhone.getText().toString())) {
                        ToastUtils.showShort("请输入正确的手机号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Only the phone number is validated here; the code is sent as typed.
                    viewModel.phoneLogin(binding.etLoginPhone.getText().toString(), binding.etLoginCode.getText().toString());
                    // 账户密码登录
                } else if (binding.llAccount.getVisibility() == View.VISIBLE) {
                    if (!Util.checkPhone(binding.etAccountLoginPhone.getText().toString())) {
                        ToastUtils.showShort("请输入正确的手机号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    SensorsDataAPI.sharedInstance().track("LoginButtonClick");

                    viewModel.accountLogin(binding.etAccountLoginPhone.getText().toString(), binding.etPassword.getText().toString());
                }
                break;
            }
            // 一键登录
            case R.id.ll_one:
            case R.id.ll_one_phone:
                // Both one-tap entries start the same prelogin, and the form stays visible until
                // prelogin succeeds.
                preLogin();
                break;
            // 选择密码登录
            case R.id.ll_password:
                binding.llAccountButton.setVisibility(View.VISIBLE);
                binding.llAccount.setVisibility(View.VISIBLE);
                binding.llPhone.setVisibility(View.GONE);
                binding.llPhoneButton.setVisibility(View.GONE);
                binding.tvPhoneHint.setVisibility(View.GONE);
                binding.llRetrievePassword.setVisibility(View.VISIBLE);

                // Switching modes recomputes mLoginEnable from the newly visible form, because
                // each text watcher fires only when its own field changes. For example, with a
                // phone number typed but no password, this sets it to false.
                viewModel.mLoginEnable.setValue(binding.etAccountLoginPhone.getText().length() > 0
                        && binding.etPassword.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
                break;
            // 选择验证码登录
            case R.id.ll_code:
                binding.llAccountButton.setVisibility(View.GONE);
                binding.llAccount.setVisibility(View.GONE);
                binding.llPhone.setVisibility(View.VISIBLE);
                binding.llPhoneButton.setVisibility(View.VISIBLE);
                binding.tvPhoneHint.setVisibility(View.VISIBLE);
                binding.llRetrievePassword.setVisibility(View.GONE);

                viewModel.mLoginEnable.setValue(binding.etLoginPhone.getText().length() > 0
                        && binding.etLoginCode.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
                break;
            // 同意协议
            case R.id.iv_protocol:
                // Only this flag and the icon's selected state change; nothing is persisted.
                isProtocol = !isProtocol;
                binding.ivProtocol.setSelected(isProtocol);
                break;
            // 发送验证码
            case R.id.tv_verification:
                // Checked again here, although the phone watcher already enables this button only
                // at 11 characters.
                if (!Util.checkPhone(binding.etLoginPhone.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("service_type", "登录");
                    SensorsDataAPI.sharedInstance().track("GetCode", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A 60 s countdown that ticks every second. Integer division shows whole seconds,
                // so 42500 ms remaining displays "42s". The button stays disabled until onFinish,
                // and while timer is non-null the phone watcher keeps it disabled.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.tvVerification.setText(millisUntilFinished / 1000 + "s");
                        binding.tvVerification.setEnabled(false);
                        binding.tvVerification.setTextColor(getResources().getColor(R.color.text_gray));
                    }

                    @Override
                    public void onFinish() {
                        timer = null;
                        binding.tvVerification.setText("重新获取");
                        binding.tvVerification.setEnabled(true);
                        binding.tvVerification.setTextColor(getResources().getColor(R.color.white));
                    }
                };
                timer.start();
                // The countdown has already started before this request, whatever its outcome.
                viewModel.sendUserCode(binding.etLoginPhone.getText().toString());
                break;
            // 切换密码显示
            case R.id.iv_ps_hide:
                // HideReturnsTransformationMethod shows the text as typed, while
                // PasswordTransformationMethod masks it.
                isHideWord = !isHideWord;
                binding.ivPsHide.setSelected(isHideWord);
                if (isHideWord) {
                    //设置为明文
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置为密文
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // 清除密码
            case R.id.iv_account_clear:
                binding.etPassword.setText("");
                break;
            // 清除账户
            case R.id.iv_account_phone_clear:
                binding.etAccountLoginPhone.setText("");
                break;
            // 找回密码
            case R.id.ll_retrieve_password:
                startActivity(FindPasswordActivity.class);
                break;
        }
        // Shared analytics call for every path that reaches the end of the switch, including ids
        // no case matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Starts one-tap login by showing a progress dialog and asking the auth SDK for a prelogin. On
     * success it records mTopLine, waits 1000 ms, then opens the auth page through getToken and
     * hides the form. On failure it only dismisses the dialog and shows the form again, leaving
     * code or password login.
     */
    private void preLogin() {
        showDialog();
        RichAuth.getInstance().preLogin(PhoneLoginActivity.this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                // Measured here, while the form is still laid out, so that getContentView can
                // place the auth page's phone row at this height.
                mTopLine = binding.llOther.getTop()+ BarUtils.getStatusBarHeight();
                // The delayed Runnable runs on the looper of the thread that created this Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getToken();
                        binding.linear.setVisibility(View.GONE);
                    }
                }, 1000);

            }

            @Override
            public void onPreLoginFailure(String errorMsg) {
                dismissDialog();
                binding.linear.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 设置授权页
     */
    private void getToken() {
        // The layout from getContentView becomes the auth page body, and the builder settings
        // below place the number field, login button and privacy text over it.
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        //设置自定义授权页布局
        builder.setAuthContentView(getContentView(this, R.layout.oauth_root_view2));
        //禁用沉浸式状态栏
        builder.setStatusBar(0, false);
        //不适配系统窗口
        builder.setFitsSystemWindows(false);
        //设置本机号码的颜色
        builder.setNumberColor(Color.WHITE);
        builder.setNumberSize(32, true);
        builder.setNumberOffsetX(0);
        builder.setNumFieldOffsetY(330);
        builder.setLoginBtnBg(R.drawable.icon_sure_bg);
        builder.setLoginBtnText("本机号码一键登录");
        builder.setLoginBtnTextSize(16);
        builder.setLoginBtnTextBold(false);
        builder.setLoginBtnWidth(500);
        builder.setLoginBtnHight(48);
        builder.setLoginBtnTextColor(Color.WHITE);
        builder.setLogBtnOffsetY(450);
        builder.setLogBtnMarginLeft(40);
        builder.setLogBtnMarginRight(40);
        builder.setProtocolSelected(false);
        builder.setCheckTipText("请勾选同意服务条款");
        builder.setProtocol("奇点乐园用户协议", RetrofitClient.webBaseUrl+"1");
        builder.setSecondProtocol("隐私政策", RetrofitClient.webBaseUrl+"2");
        builder.setPrivacyContentText("我已阅读同意$$运营商条款$$奇点乐园用户协议 隐私政策");
        builder.setPrivacyBookSymbol(true);
        builder.setPrivacyAnimationBoolean(true);
        builder.setPrivacyColor(Color.WHITE, 0x99ffffff);
        builder.setPrivacyOffsetY(30);
        builder.setPrivacyOffsetY_B(35);
        builder.setPrivacyMarginLeft(20);
        builder.setPrivacyMarginRight(30);
        builder.setPrivacyTextSize(13);
        builder.setClauseBaseColor(0xff666666);
        builder.setClauseColor(0xff0085d0);
        builder.setIsGravityCenter(false);
        builder.setCheckBoxLocation(0);
        builder.setCheckBoxImageWidth(14);
        builder.setCheckBoxImageheight(14);
        builder.setPrivacyNavBgColor(Color.WHITE);
        builder.setPrivacyNavTextColor(0xff333333);
        builder.setPrivacyNavTextSize(15);
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout);
        builder.setAutoClosAuthPage(true);
        //控制app端的语言环境
        builder.setAppLanguageType(0);
        UIConfigBuild build = builder.build();
        // Passes the built config; the callbacks below arrive as the user acts on the auth page.
        RichAuth.getInstance().login(PhoneLoginActivity.this, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                // Hands the carrier token to the view model, whose result comes back through
                // mLoginSuccess.
                viewModel.oneKeyLogin(token, carrier);
                RichLogUtil.e("onTokenSuccessResult=" + carrier);
            }

            @Override
            public void onTokenFailureResult(String error) {
                RichLogUtil.e("onTokenFailureResult" + error);
                // preLogin hid the form for the auth page; without a token it shows again.
                binding.linear.setVisibility(View.VISIBLE);
            }

            @Override
            public void onOtherLoginWayResult() {
            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回按钮点击回调");
                // Backing out of the auth page always returns to code login, whatever mode showed
                // before, and recomputes mLoginEnable for that form.
                binding.linear.setVisibility(View.VISIBLE);
                binding.llAccountButton.setVisibility(View.GONE);
                binding.llAccount.setVisibility(View.GONE);
                binding.llPhone.setVisibility(View.VISIBLE);
                binding.llPhoneButton.setVisibility(View.VISIBLE);
                binding.tvPhoneHint.setVisibility(View.VISIBLE);
                binding.llRetrievePassword.setVisibility(View.GONE);

                viewModel.mLoginEnable.setValue(binding.etLoginPhone.getText().length() > 0
                        && binding.etLoginCode.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
            }

            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickStart");
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickComplete");
            }

        }, build);
    }

    /**
     * 设置自定义授权页的布局
     */
    private View getContentView(Context context, int layoutId) {
        // Builds the auth page body. The layout is inflated against a fresh container only to get
        // layout params, and the container itself is not returned. It adds its own looping
        // background and wires its back, other-way, code and password buttons to close the SDK
        // page and restore this screen's form.
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(layoutId, container, false);
        LinearLayout phoneLineLayout = layout.findViewById(R.id.ll_phone_line);
        ImageView cmccOuathNaviReturn = layout.findViewById(R.id.cmcc_ouath_navi_return);
        ImageTextLayout code = layout.findViewById(R.id.ilt_code);
        ImageTextLayout word = layout.findViewById(R.id.ilt_word);
        RelativeLayout backgroundView = layout.findViewById(R.id.background_view);
        RelativeLayout.LayoutParams linlayoutParams = (RelativeLayout.LayoutParams) phoneLineLayout.getLayoutParams();
        // Uses 40 dp side margins and mTopLine as the top margin; the top margin is 0 if
        // preLogin's success callback has not run.
        linlayoutParams.setMargins(Util.dp2px(this, 40), mTopLine, Util.dp2px(this, 40), 0);
        PAGView pagView = new PAGView(this);
        pagView.setScaleMode(PAGScaleMode.Zoom);
        pagView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        backgroundView.addView(pagView);
        PAGFile pagFile = PAGFile.Load(getAssets(), "pag_login_bg.pag");
        pagView.setComposition(pagFile);
        // Same asset and repeat count 0 as the background in initData.
        pagView.setRepeatCount(0);
        pagView.play();
        cmccOuathNaviReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView textView = layout.findViewById(R.id.cmcc_ouath_state_text);
        String carrierName = RichAuth.getInstance().getOperatorType(this);
        // Operator types "1", "2" and "3" each get a provider line; any other value leaves the
        // layout's own text.
        switch (carrierName) {
            case "1":
                textView.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                textView.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                textView.setText("手机认证服务由中国电信提供");
                break;
        }

        // Closes the auth page and shows the form in whatever mode it was last left in, unlike the
        // code and password buttons below, which force a mode.
        layout.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(v -> {
            RichAuth.getInstance().closeOauthPage();
            binding.linear.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        code.setOnClickListener(v -> {
            RichAuth.getInstance().closeOauthPage();
            binding.linear.setVisibility(View.VISIBLE);

            binding.llAccountButton.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.GONE);
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.llPhoneButton.setVisibility(View.VISIBLE);
            binding.tvPhoneHint.setVisibility(View.VISIBLE);
            binding.llRetrievePassword.setVisibility(View.GONE);

            viewModel.mLoginEnable.setValue(binding.etLoginPhone.getText().length() > 0
                    && binding.etLoginCode.getText().length() > 0);
            binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        word.setOnClickListener(v -> {
            RichAuth.getInstance().closeOauthPage();
            binding.linear.setVisibility(View.VISIBLE);

            binding.llAccountButton.setVisibility(View.VISIBLE);
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.llPhone.setVisibility(View.GONE);
            binding.llPhoneButton.setVisibility(View.GONE);
            binding.tvPhoneHint.setVisibility(View.GONE);
            binding.llRetrievePassword.setVisibility(View.VISIBLE);

            viewModel.mLoginEnable.setValue(binding.etAccountLoginPhone.getText().length() > 0
                    && binding.etPassword.getText().length() > 0);
            binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag that initParam raised, cancels a running countdown so its callbacks stop
        // touching views, and releases both sound players.
        LoggingInterceptor.isTurnToLogin = false;
        if (timer != null) {
            timer.cancel();
        }
        soundPlayer.release();
        soundPlayer2.release();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Raised for this screen's lifetime and lowered again in onDestroy.
        LoggingInterceptor.isTurnToLogin = true;
    }


    /**
     * 初始化验证码登录
     */
    private void initPhoneLogin() {

        // The code form's clear buttons are wired here rather than through onClick, so they report
        // analytics themselves.
        binding.ivClear.setOnClickListener(view -> {
            binding.etLoginCode.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivPhoneClear.setOnClickListener(view -> {
            binding.etLoginPhone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
                // If the text is not numeric, the last character is dropped and the text set back,
                // which re-enters this watcher with the shorter text; for example, typing "12a"
                // leaves "12".
                if (!Util.isNumeric(editable.toString())){
                    binding.etLoginCode.setText(editable.toString().substring(0, editable.toString().length() - 1));
                }
                // 控制清空图片是否显示
                binding.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                // 控制登录是否可点
                viewModel.mLoginEnable.setValue(editable.length() > 0 && binding.etLoginPhone.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
            }
        });

        binding.etLoginCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获得焦点时切换输入框背景
                if (hasFocus) {
                    binding.etLoginBg.setBackground(getDrawable(R.drawable.icgin_sel_1));
                } else {
                    binding.etLoginBg.setBackground(getDrawable(R.drawable.icon_login_default));
                }
            }
        });

        binding.etLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获得焦点时切换输入框背景
                if (hasFocus) {
                    binding.etLoginPhoneBg.setBackground(getDrawable(R.drawable.icgin_sel_1));
                } else {
                    binding.etLoginPhoneBg.setBackground(getDrawable(R.drawable.icon_login_default));
                }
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
                // Same trailing-character filter as the code field above.
                if (!Util.isNumeric(editable.toString())){
                    binding.etLoginPhone.setText(editable.toString().substring(0, editable.toString().length() - 1));
                }
                // The send-code button is enabled only at exactly 11 characters, and not while a
                // countdown runs.
                if (editable.length() == 11) {
                    binding.tvVerification.setEnabled(timer == null);
                    binding.tvVerification.setBackground(getDrawable(R.drawable.cisk_s));
                } else {
                    binding.tvVerification.setEnabled(false);
                    binding.tvVerification.setBackground(getDrawable(R.drawable.cisk_n));
                }
                binding.ivPhoneClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                // 登录
                viewModel.mLoginEnable.setValue(editable.length() > 0 && binding.etLoginCode.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());

                binding.etLoginPhone.setFocusable(true);
                binding.etLoginPhone.setFocusableInTouchMode(true);
                binding.etLoginPhone.requestFocus();

            }
        });

    }

    /**
     * 初始化账户密码登录
     */
    private void initAccount() {
        // The password field gets no numeric filter, unlike the phone fields; its mask is applied
        // at the end of this method to match isHideWord starting false.
        binding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获得焦点时切换输入框背景
                if (hasFocus) {
                    binding.etPassbg.setBackground(getDrawable(R.drawable.icgin_sel_1));
                } else {
                    binding.etPassbg.setBackground(getDrawable(R.drawable.icon_login_default));
                }
            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivAccountClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                // 登录
                viewModel.mLoginEnable.setValue(editable.length() > 0 && binding.etAccountLoginPhone.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
            }
        });

        binding.etAccountLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获得焦点时切换输入框背景
                if (hasFocus) {
                    binding.etAccountLoginBg.setBackground(getDrawable(R.drawable.icgin_sel_1));
                } else {
                    binding.etAccountLoginBg.setBackground(getDrawable(R.drawable.icon_login_default));
                }
            }
        });

        binding.etAccountLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!Util.isNumeric(editable.toString())){
                    binding.etAccountLoginPhone.setText(editable.toString().substring(0, editable.toString().length() - 1));
                }
                binding.ivAccountPhoneClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                // 登录
                viewModel.mLoginEnable.setValue(editable.length() > 0 && binding.etPassword.getText().length() > 0);
                binding.tvLogin.setSelected(viewModel.mLoginEnable.getValue());
            }
        });

        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request code 100 calls trackAppInstall, whose own guard still skips it
        // unless agreement is recorded.
        if (requestCode == 100) {
            trackAppInstall();
        }
    }

    /**
     * 记录应用安装事件
     */
    private void trackAppInstall() {
        // 首次运行
        if (!isAgree.equals("1")){
            // The guard is repeated here because onRequestPermissionsResult calls this method
            // directly, bypassing permissionTrackAppInstall.
            return;
        }
        try{
            JSONObject properties = new JSONObject();
            // Sends RetrofitClient.utmSource as utm_source; any failure while building or sending
            // the event is only printed.
            properties.put("utm_source",RetrofitClient.utmSource);
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Decides the first screen at launch: with a stored user token it posts true to the view model's
 * login LiveData, whose observer opens the main screen, and without one it opens the phone-login
 * screen with the isPreLogin flag; the splash finishes on both paths. It also holds a one-tap
 * login path through RichAuth, where a successful preLogin calls getToken. getToken fills a
 * UIConfigBuild builder for the authorization page and starts login with it. getContentView builds
 * that page's custom content, whose back and other-way buttons close the page.
 */
package cn.dx.tideplay.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivitySplashBinding;
import cn.dx.tideplay.ui.me.PhoneLoginActivity;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.vm.SplashViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {

    /**
     * Created in initViewObservable; holds the status bar setup for this screen.
     */
    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.splashViewModel;
    }

    @Override
    public void initViewObservable() {
        // Black status bar for the splash; the two flags are passed to the manager as they stand.
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        // True opens MainActivity, false opens PhoneLoginActivity with isPreLogin set to true;
        // finish runs after either branch, so the splash is never left behind the opened screen.
        viewModel.mLogin.observe(this, isLogin -> {
            if (isLogin) {
                startActivity(MainActivity.class);
            } else {
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                intent.putExtra("isPreLogin", true);
                startActivity(intent);
            }
            finish();
        });
        hideBottomUIMenu();

        // A saved token means a user is logged in: the observer above opens the main screen.
        if (!TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
            // The observer above is already registered, so this value reaches it once the activity
            // is started.
            viewModel.mLogin.setValue(true);
            // Returning here keeps the phone-login start below from also running, which would open
            // a second screen.
            return;
        }
        //未登录直接进入手机号登录页面
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("isPreLogin", true);
        startActivity(intent);
        finish();

    }


    /**
     * 预登录
     */
    private void preLogin() {
        // On success the flow moves straight on to getToken; on failure it logs the message and
        // falls back to the phone-login screen.
        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                getToken();
            }

            @Override
            public void onPreLoginFailure(String msg) {
                Log.e("预登录失败", "预登录失败：" + msg);
                // Unlike the other phone-login starts, this one passes no isPreLogin extra.
                startActivity(PhoneLoginActivity.class);
                finish();
            }
        });
    }


    /**
     * 配置一键登录授权页并发起登录
     */
    private void getToken() {

        // The builder collects every page setting below; build() near the end produces the config
        // passed to login.
        UIConfigBuild.Builder configBuild = new UIConfigBuild.Builder();
        // The page body comes from getContentView, which inflates oauth_root_view2 and wires its
        // buttons.
        configBuild.setAuthContentView(getContentView(this, R.layout.oauth_root_view2));

        configBuild.setStatusBar(Color.TRANSPARENT, false);
        configBuild.setFitsSystemWindows(false);

        //配置登录页面手机号
        //设置字体颜色
        configBuild.setNumberColor(Color.WHITE);
        //设置字体大小
        configBuild.setNumberSize(32, true);
        configBuild.setNumberOffsetX(0);
        // The number sits at offset 280 and the login button at 400, so the button is placed below
        // the number.
        configBuild.setNumFieldOffsetY(280);

        //登录按钮样式配置
        configBuild.setLoginBtnBg(R.drawable.shape_purple_bg);
        configBuild.setLoginBtnText("本机号码一键登录");
        configBuild.setLoginBtnTextSize(16);
        configBuild.setLoginBtnTextBold(false);
        // Button size is 500 by 48, with 40 on each side as margin.
        configBuild.setLoginBtnWidth(500);
        configBuild.setLoginBtnHight(48);
        configBuild.setLoginBtnTextColor(Color.WHITE);
        configBuild.setLogBtnOffsetY(400);
        configBuild.setLogBtnMarginLeft(40);
        configBuild.setLogBtnMarginRight(40);


        //隐私协议配置
        //协议勾选框默认状态
        configBuild.setProtocolSelected(false);
        // The checkbox starts unchecked, so the user must tick it; this text is the prompt shown
        // for that.
        configBuild.setCheckTipText("请勾选同意服务条款");
        //自定义协议1
        configBuild.setProtocol("东西潮玩用户协议", "https://www.baidu.com/");
        //自定义协议2
        configBuild.setSecondProtocol("隐私政策", "https://www.baidu.com/");
        //隐私协议当前内容设置
        configBuild.setPrivacyContentText("我已阅读同意$$运营商条款$$东西潮玩用户协议 隐私政策");

        //隐私协议书名号是否显示
        configBuild.setPrivacyBookSymbol(true);
        //协议展示动画
        configBuild.setPrivacyAnimationBoolean(true);

        //隐私协议文字颜色配置
        configBuild.setPrivacyColor(Color.WHITE, 0x99FFFFFF);
        //隐私协议相对于底部坐标的偏移
        configBuild.setPrivacyOffsetY(30);
        // Two bottom offsets, 30 and 35, are set for the privacy block.
        configBuild.setPrivacyOffsetY_B(35);
        //隐私协议文字左右边界配置
        configBuild.setPrivacyMarginLeft(20);
        configBuild.setPrivacyMarginRight(30);
        configBuild.setPrivacyTextSize(12);

        //运营商协议设置
        configBuild.setClauseBaseColor(0xFF666666);
        // Both clause colors are fully opaque (alpha 0xFF).
        configBuild.setClauseColor(0xFF0085D0);
        configBuild.setIsGravityCenter(false);


        //隐私协议勾选框大小和距离文本的位置
        configBuild.setCheckBoxLocation(0);
        configBuild.setCheckBoxImageWidth(14);
        configBuild.setCheckBoxImageheight(14);

        //协议页样式配置
        //协议页标题文本配置
        configBuild.setPrivacyNavBgColor(Color.BLUE);
        configBuild.setPrivacyNavTextColor(Color.WHITE);
        configBuild.setPrivacyNavTextSize(15);

        // The clause page's title bar uses the title_layout resource, on a blue background with
        // white 15-size text.
        configBuild.setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout);
        //自动关闭SDK授权页
        configBuild.setAutoClosAuthPage(true);
        //设置SDK授权页的语言
        configBuild.setAppLanguageType(0);
        // Everything set above goes into the config here, before login starts.
        UIConfigBuild uiConfig = configBuild.build();
        RichAuth.getInstance().login(this, new TokenCallback() {


            @Override
            public void onTokenSuccessResult(String token, String operator) {
                // Only the operator is logged on success; this callback starts no further screen.
                RichLogUtil.e("onTokenSuccessResult=" + operator);
                Log.e("onTokenSuccessResult", "operator=" + operator);

            }

            @Override
            public void onTokenFailureResult(String msg) {
                RichLogUtil.e("onTokenFailureResult" + msg);
            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回按钮点击回调");
            }

            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
                // A "right" result from the privacy dialog sets the builder's protocol-selected
                // flag to true; any other result leaves it as is.
                DialogUtil.showLoginPrivacyDialog(getApplicationContext(), s -> {
                    if (s.equals("right")) {
                        configBuild.setProtocolSelected(true);
                    }
                });
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObj) {
                RichLogUtil.e("onLoginClickComplete");
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObj) {
                RichLogUtil.e("onLoginClickStart");
            }

            @Override
            public void onOtherLoginWayResult() {

            }


        }, uiConfig);

    }


    /**
     * The RelativeLayout made here is used only as the parent when inflating, so the root's layout
     * attributes resolve against MATCH_PARENT RelativeLayout params. With attachToRoot false the
     * inflated view, not this wrapper, is returned.
     */
    private View getContentView(Context context, int resource) {
        RelativeLayout relativeLayout = new RelativeLayout(context);

        RelativeLayout.LayoutParams layoutParamsContent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);


        relativeLayout.setLayoutParams(layoutParamsContent);

        // The resource's root view must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout relativeLayoutview = (RelativeLayout) LayoutInflater.from(context).inflate(resource, relativeLayout, false);


        // The back button closes the authorization page and reports the click to Sensors
        // auto-tracking.
        relativeLayoutview.findViewById(R.id.cmcc_ouath_navi_return).setOnClickListener(v -> {
            RichLogUtil.e("退出页面");
            RichAuth.getInstance().closeOauthPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView stateTextView = relativeLayoutview.findViewById(R.id.cmcc_ouath_state_text);
        // Operator codes "1", "2" and "3" each set their own provider line; any other code keeps
        // the text from the layout.
        switch (RichAuth.getInstance().getOperatorType(this)) {

            case "1": {
                stateTextView.setText("手机认证服务由中国移动提供");
                break;
            }
            case "2": {
                stateTextView.setText("手机认证服务由中国联通提供");
                break;
            }
            case "3": {
                stateTextView.setText("手机认证服务由中国电信提供");
                break;
            }
        }
        //其它登录方式
        relativeLayoutview.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(v -> {
            RichAuth.getInstance().closeOauthPage();
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return relativeLayoutview;
    }
}

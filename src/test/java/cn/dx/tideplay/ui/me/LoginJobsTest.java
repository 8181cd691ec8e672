/*
 * Checks the login screen end to end against the backend. `agreed` stores the first-run consent
 * flag before launching, so the consent dialog does not show. The first test instead launches
 * without it, to check the dialog, the stored flag, the analytics start and that a second launch
 * reuses the dialog. The login tests send codes that the backend keeps in a per-phone inbox, type
 * them or a wrong one, tick the agreement and tap login. They then check the started screen, the
 * toast and the stored user and token. Link and mode tests tap spans and toggles and check which
 * panels show and which screens start.
 */
package cn.dx.tideplay.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.ui.MainActivity;
import cn.dx.tideplay.vm.PhoneLoginViewModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

import org.junit.Test;

import java.util.Map;

/** The login screen. */
public class LoginJobsTest extends ScreenTest {

    /** The login screen of a user who has already agreed to the first-run text. */
    private static PhoneLoginActivity agreed() {
        // `commit` writes synchronously, so the flag is stored before the screen reads it on
        // launch.
        context().getSharedPreferences("PersonData", Context.MODE_PRIVATE).edit().putString("isAgreeAgreement", "1").commit();
        return launch(PhoneLoginActivity.class);
    }

    @Test
    public void firstRunAgreementIsStoredStartsAnalyticsAndIsNotAskedAgain() {
        // `merge` with `concat` appends the text to any existing entry under key "8", or adds the
        // entry if there is none.
        JobTest.<Map<String, String>>field(backend.state, "textConfigs").merge("8", "<p>一<br/>二</p>", String::concat);
        launch(PhoneLoginActivity.class);
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog d = dialog();
        WebView web = d.findViewById(R.id.web_xiyhtml);
        // The dialog's page holds the screen's own lead-in and the configured text together.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("请阅读并同意"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>一<br/>二</p>"));
        click(d, R.id.tv_tongyi_common_dialog);
        assertFalse(d.isShowing());
        assertEquals("1", context().getSharedPreferences("PersonData", Context.MODE_PRIVATE).getString("isAgreeAgreement", ""));
        // Agreeing starts the analytics SDK, so its shared instance is no longer the empty
        // implementation.
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);

        PhoneLoginActivity again = launch(PhoneLoginActivity.class);
        PhoneLoginViewModel vm = field(again, "viewModel");
        // Waits for the second screen to load the consent text, the point where it would show the
        // dialog.
        waitFor(() -> vm.contentText.getValue() != null);
        // The most recent dialog is still the first one, so no new dialog was shown.
        assertSame(d, dialog());
    }

    @Test
    public void codeLoginSendsCodeStoresMemberAndOpensMain() {
        PhoneLoginActivity a = agreed();
        type(a, R.id.et_login_phone, "13800000002");
        click(a, R.id.tv_verification);
        waitFor(() -> backend.inbox("13800000002") != null);
        // The code button turns into a countdown such as "59s" and stays disabled until it ends.
        assertTrue(text(a, R.id.tv_verification).matches("\\d+s"));
        assertFalse(a.findViewById(R.id.tv_verification).isEnabled());

        // The code the backend sent to that phone.
        type(a, R.id.et_login_code, backend.inbox("13800000002"));
        // Ticks the agreement, which login requires.
        click(a, R.id.iv_protocol);
        click(a, R.id.tv_login);
        started(a, MainActivity.class);
        assertEquals("登录成功", toast());
        assertEquals("13800000002", UserInfoUtil.getLoginUser().getMobile());
        assertFalse(UserInfoUtil.getUserToken().isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginAfterSwitchingModes() {
        PhoneLoginActivity a = agreed();
        click(a, R.id.ll_password);
        // Password mode shows the account panel and hides the phone panel; code mode reverses
        // this.
        assertTrue(shown(a, R.id.ll_account));
        assertFalse(shown(a, R.id.ll_phone));
        click(a, R.id.ll_code);
        assertTrue(shown(a, R.id.ll_phone));
        assertFalse(shown(a, R.id.ll_account));
        click(a, R.id.ll_password);

        type(a, R.id.et_account_login_phone, "13800000001");
        type(a, R.id.et_password, "abc12345");
        // The login button becomes selected once both account and password are filled.
        assertTrue(a.findViewById(R.id.tv_login).isSelected());
        click(a, R.id.iv_protocol);
        click(a, R.id.tv_login);
        started(a, MainActivity.class);
        assertEquals("m1", UserInfoUtil.getUserID());
    }

    /** The carrier cannot be reached, so the phone login form stays. */
    @Test
    public void oneTapLoginFallsBackToPhoneLogin() {
        PhoneLoginActivity a = agreed();
        click(a, R.id.ll_one);
        // With the carrier unreachable, the waiting dialog closes and no screen is started.
        waitFor(() -> !dialog().isShowing());
        assertTrue(shown(a, R.id.linear));
        assertTrue(shown(a, R.id.ll_phone));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The agreement link opens the text; the forgotten-password link. */
    @Test
    public void agreementLinksAndForgottenPassword() {
        PhoneLoginActivity a = agreed();
        TextView protocol = a.findViewById(R.id.tv_protocol);
        // Clickable spans in order: span 0 opens text id "1", span 1 opens text id "2".
        ClickableSpan[] spans = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        // Set after the spans are read but before the text screen launches, which is when that
        // screen loads the configured text.
        JobTest.<Map<String, String>>field(backend.state, "textConfigs").merge("2", "<p>一<br/>二</p>", String::concat);
        spans[1].onClick(protocol);
        Intent intent = started(a, TextConfigActivity.class);
        assertEquals("2", intent.getStringExtra("id"));
        TextConfigActivity text = launch(TextConfigActivity.class, intent);
        assertEquals("隐私政策", text(text, R.id.tv_title));
        WebView web = text.findViewById(R.id.web_html);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>隐私政策</h3>"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>一<br/>二</p>"));
        click(text, R.id.tv_sure);
        assertTrue(text.isFinishing());

        spans[0].onClick(protocol);
        assertEquals("1", started(a, TextConfigActivity.class).getStringExtra("id"));

        click(a, R.id.ll_password);
        click(a, R.id.ll_retrieve_password);
        started(a, FindPasswordActivity.class);
    }

    @Test
    public void loginRefusesUntickedAgreementBadPhoneAndWrongCode() {
        PhoneLoginActivity a = agreed();
        type(a, R.id.et_login_phone, "138a");
        // Letters are dropped as they are typed, so "138a" keeps only "138".
        assertEquals("138", text(a, R.id.et_login_phone));
        type(a, R.id.et_login_phone, "12345678901");
        click(a, R.id.tv_verification);
        assertEquals("请输入正确的手机号", toast());
        // A badly formed number is refused before any request, so no code reaches that inbox.
        assertNull(backend.inbox("12345678901"));

        type(a, R.id.et_login_phone, "13800000001");
        click(a, R.id.tv_verification);
        waitFor(() -> backend.inbox("13800000001") != null);
        String code = backend.inbox("13800000001");
        // Picks a six-digit code that cannot equal the one sent.
        type(a, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_login);
        // The agreement is checked before the code, so the wrong code is not reported yet.
        assertEquals("请同意奇点乐园用户协议", toast());
        click(a, R.id.iv_protocol);
        click(a, R.id.tv_login);
        waitToast("验证码错误");
        assertTrue(UserInfoUtil.getUserToken().isEmpty());
        assertFalse(a.isFinishing());
    }

    /** Ticks the agreement, fills the password form and taps login. */
    private static void passwordLogin(PhoneLoginActivity a, String mobile, String password) {
        click(a, R.id.ll_password);
        // Taps the agreement once, so it expects a screen where it is still unticked.
        click(a, R.id.iv_protocol);
        type(a, R.id.et_account_login_phone, mobile);
        type(a, R.id.et_password, password);
        click(a, R.id.tv_login);
    }

    @Test
    public void passwordLoginRefusesWrongPassword() {
        PhoneLoginActivity a = agreed();
        // One digit longer than the seed password "abc12345".
        passwordLogin(a, "13800000001", "abc123456");
        waitToast("手机号或密码错误");
        assertTrue(UserInfoUtil.getUserToken().isEmpty());
    }

    /** A member who never set a birthday logs in with a code and with the password. */
    @Test
    public void memberWithoutBirthdayLogsIn() {
        // Clears the member's birthday in the backend, so both login paths have to cope with the
        // missing value.
        setMember("13800000001", "birthday", null);
        PhoneLoginActivity a = agreed();
        type(a, R.id.et_login_phone, "13800000001");
        click(a, R.id.tv_verification);
        waitFor(() -> backend.inbox("13800000001") != null);
        type(a, R.id.et_login_code, backend.inbox("13800000001"));
        click(a, R.id.iv_protocol);
        click(a, R.id.tv_login);
        started(a, MainActivity.class);

        // A fresh screen for the password path, because the first one finished on login.
        PhoneLoginActivity b = agreed();
        passwordLogin(b, "13800000001", "abc12345");
        started(b, MainActivity.class);
    }
}

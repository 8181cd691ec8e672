/*
 * Checks the settings screen and account cancellation against the backend: the update check, cache
 * size and clearing, the entry screens, logout and the cancellation flow. Each test logs in and
 * launches SettingActivity or CancellationActivity, taps through ScreenTest's helpers and reads
 * toasts, started intents, the result code and UserInfoUtil's token. Cancellation runs in order: a
 * notice with a ten-second countdown, then the phone and SMS code, then a dialog where a phrase
 * must be typed. Timed steps are driven by idling the main Looper for set durations.
 */
package cn.dx.tideplay.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.http.UserInfoUtil;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Settings, update check, cache, logout and account cancellation. */
public class SettingJobsTest extends ScreenTest {

    /** The seed publishes version 2, newer than the app's 1; without it the app is up to date. */
    @Test
    public void updateCheckOffersNewerVersionOnly() {
        login();
        SettingActivity a = launch(SettingActivity.class);
        click(a, R.id.ll_up_data);
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog d = dialog();
        // The dialog shows the running version as V1.0.
        assertTrue(hasText(d.getWindow().getDecorView(), "当前版本 V1.0"));
        click(d, R.id.li_ji_gen_xin);
        // The update button opens the store page for this package in the named store app.
        Intent market = started(a);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
        assertEquals("com.tencent.android.qqdownloader", market.getPackage());

        ((List<?>) field(backend.state, "versions")).removeIf(v -> "2".equals(field(v, "versionNumber")));
        click(a, R.id.ll_up_data);
        waitToast("当前版本已经是最新");
        assertEquals(d, dialog());
    }

    @Test
    public void settingsClearCacheAndOpenTheirScreens() throws Exception {
        login();
        File cached = new File(context().getCacheDir(), "img.bin");
        Files.write(cached.toPath(), new byte[1536]);
        SettingActivity a = launch(SettingActivity.class);
        // 1536 bytes over 1024 gives 1.5, shown as 1.5KB.
        assertEquals("1.5KB", text(a, R.id.tv_cache));
        click(a, R.id.ll_clear_cache);
        assertFalse(cached.exists());
        // After clearing, the file is gone and the size label hides.
        assertFalse(shown(a, R.id.tv_cache));

        click(a, R.id.ll_text_config1);
        Intent text = started(a, TextConfigActivity.class);
        assertEquals("1", text.getStringExtra("id"));
        assertEquals("服务协议", text.getStringExtra("title"));
        click(a, R.id.ll_text_config2);
        assertEquals("2", started(a, TextConfigActivity.class).getStringExtra("id"));
        click(a, R.id.ll_password);
        started(a, PasswordSettingActivity.class);
        click(a, R.id.ll_cancel);
        Intent cancel = started(a, CancellationActivity.class);
        // A 1000 result from cancellation must finish settings and pass 1000 on.
        shadowOf(a).receiveResult(cancel, 1000, new Intent());
        assertTrue(a.isFinishing());
        assertEquals(1000, shadowOf(a).getResultCode());
    }

    @Test
    public void logoutReturnsToLogin() {
        login();
        SettingActivity a = launch(SettingActivity.class);
        click(a, R.id.tv_exit);
        started(a, PhoneLoginActivity.class);
        // Logout empties the stored token and returns 1000 to the caller.
        assertEquals("", UserInfoUtil.getUserToken());
        assertEquals(1000, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountIsCancelledAfterNoticeCodeAndConfirmation() {
        login();
        CancellationActivity a = launch(CancellationActivity.class);
        waitFor(() -> text(a, R.id.tv_content).contains("账号注销须知"));
        readNotice(a);
        assertEquals("13800000001", text(a, R.id.et_login_phone));
        click(a, R.id.tv_verification);
        waitFor(() -> backend.inbox("13800000001") != null);
        type(a, R.id.et_login_code, backend.inbox("13800000001"));
        click(a, R.id.tv_next);
        Dialog d = dialog();
        // Only this exact phrase lets the confirm delete the member.
        type(d, R.id.edit, "确认注销");
        click(d, R.id.tv_right_common_dialog);
        started(a, PhoneLoginActivity.class);
        // The member is gone from the backend, so member returns null.
        assertNull(member("13800000001", "id"));
        assertEquals(1000, shadowOf(a).getResultCode());
        assertEquals("", UserInfoUtil.getUserToken());
    }

    @Test
    public void cancellationRefusesMistakes() {
        login();
        CancellationActivity a = launch(CancellationActivity.class);
        click(a, R.id.tv_next);
        // Five seconds into the countdown the button is still disabled and the phone step hidden;
        // six more pass the ten-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(a.findViewById(R.id.tv_next).isEnabled());
        assertFalse(shown(a, R.id.ll_phone));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(a, R.id.tv_next);
        assertTrue(shown(a, R.id.ll_phone));

        // Each row is {phone, code, expected toast}: empty phone, empty code, 10-digit phone.
        String[][] cases = {{"", "123456", "请输入手机号"}, {"13800000001", "", "请输入验证码"}, {"1380000000", "123456", "请输入正确的手机号"}};
        for (String[] c : cases) {
            type(a, R.id.et_login_phone, c[0]);
            type(a, R.id.et_login_code, c[1]);
            click(a, R.id.tv_next);
            assertEquals(c[2], toast());
        }
        type(a, R.id.et_login_phone, "");
        click(a, R.id.tv_verification);
        assertEquals("输入手机号", toast());
        type(a, R.id.et_login_phone, "1380000000");
        click(a, R.id.tv_verification);
        assertEquals("请输入正确的手机号", toast());

        type(a, R.id.et_login_phone, "13800000001");
        click(a, R.id.tv_verification);
        waitFor(() -> backend.inbox("13800000001") != null);
        String code = backend.inbox("13800000001");
        type(a, R.id.et_login_code, code);
        click(a, R.id.tv_next);
        // A partial phrase closes the dialog without cancelling.
        type(dialog(), R.id.edit, "确认");
        click(dialog(), R.id.tv_right_common_dialog);
        assertFalse(dialog().isShowing());

        // A code other than the issued one, with the full phrase, is refused by the server; the
        // member stays and the screen stays open.
        type(a, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_next);
        type(dialog(), R.id.edit, "确认注销");
        click(dialog(), R.id.tv_right_common_dialog);
        waitToast("验证码错误");
        assertNotNull(member("13800000001", "id"));
        assertFalse(a.isFinishing());
    }

    /** Starts the notice's read countdown, waits it out and goes on to the phone step. */
    private static void readNotice(CancellationActivity a) {
        click(a, R.id.tv_next);
        shadowOf(Looper.getMainLooper()).idle();
        // One idle starts the countdown; eleven seconds take it past ten, so the button text
        // changes.
        assertEquals("10s后可注销", text(a, R.id.tv_next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("继续注销", text(a, R.id.tv_next));
        click(a, R.id.tv_next);
        assertTrue(shown(a, R.id.ll_phone));
        assertFalse(shown(a, R.id.scrollView));
    }
}

/*
 * Checks resetting a forgotten password on FindPasswordActivity and changing it on
 * PasswordSettingActivity, both gated by an SMS code the backend keeps in inbox. fill requests a
 * code, reads it from inbox and types it with the new password twice; the caller submits
 * afterwards. refusesMistakes needs a real code already in the form and replays six faulty
 * submits, each with its own toast. Success is shown by the screen finishing and a later login
 * with the new password.
 */
package cn.dx.tideplay.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.dx.tideplay.R;

import org.junit.Test;

/** Reset a forgotten password; change the password. */
public class PasswordJobsTest extends ScreenTest {

    /** Asks for a code for the phone in the form and fills the code and the new password. */
    private static void fill(Activity a, String mobile, String password) {
        click(a, R.id.tv_verification);
        // Waits until the backend has issued a code for this mobile.
        waitFor(() -> backend.inbox(mobile) != null);
        // After the request the button shows a countdown, digits followed by "s".
        assertTrue(text(a, R.id.tv_verification).matches("\\d+s"));
        type(a, R.id.et_login_code, backend.inbox(mobile));
        type(a, R.id.et_password, password);
        type(a, R.id.et_password_2, password);
    }

    /** Each mistake the form checks is refused with its message and leaves the password as it was. */
    private static void refusesMistakes(Activity a, int submit, String mobile) {
        String code = text(a, R.id.et_login_code);
        // Each row is {phone, code, password, confirmation, expected toast}: a 10-digit phone, a
        // 5-digit code, a 7-character password, a mismatch, digits only, then a wrong code chosen
        // to differ from the real one (111111 if the real one is 000000).
        String[][] cases = {
                {"1380000000", code, "abcd1234", "abcd1234", "请输入正确的手机号"},
                {mobile, "12345", "abcd1234", "abcd1234", "验证码为6位"},
                {mobile, code, "abc1234", "abc1234", "密码要大于8位"},
                {mobile, code, "abcd1234", "abcd1235", "二次密码不一致"},
                {mobile, code, "12345678", "12345678", "输入内容必须有数字、字母及符号中的两种"},
                {mobile, code.equals("000000") ? "111111" : "000000", "abcd1234", "abcd1234", "验证码错误"},
        };
        for (String[] c : cases) {
            type(a, R.id.et_login_phone, c[0]);
            type(a, R.id.et_login_code, c[1]);
            type(a, R.id.et_password, c[2]);
            type(a, R.id.et_password_2, c[3]);
            click(a, submit);
            waitToast(c[4]);
        }
        // None of the refused submits may close the form.
        assertFalse(a.isFinishing());
        // Logging in with "abc12345" shows the refused submits left the old password in place.
        login(mobile, "abc12345");
    }

    @Test
    public void forgottenPasswordIsResetWithCodeAndLogsIn() {
        FindPasswordActivity a = launch(FindPasswordActivity.class);
        type(a, R.id.et_login_phone, "13800000001");
        fill(a, "13800000001", "new#pass8");
        // The screen finishes and shows a toast, and login then takes the new password.
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        login("13800000001", "new#pass8");
    }

    @Test
    public void findPasswordRefusesMistakes() {
        FindPasswordActivity a = launch(FindPasswordActivity.class);
        click(a, R.id.tv_verification);
        // Requesting a code before a phone is typed is refused with a toast.
        assertEquals("输入手机号", toast());
        type(a, R.id.et_login_phone, "13800000001");
        // Passing "x" only obtains a real code; the cases overwrite both password fields.
        fill(a, "13800000001", "x");
        refusesMistakes(a, R.id.tv_login, "13800000001");
    }

    @Test
    public void passwordIsChangedWithCode() {
        login();
        PasswordSettingActivity a = launch(PasswordSettingActivity.class);
        // The change screen fills in the logged-in member's phone.
        assertEquals("13800000001", text(a, R.id.et_login_phone));
        fill(a, "13800000001", "1234!@#$");
        click(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        login("13800000001", "1234!@#$");
    }

    @Test
    public void passwordSettingRefusesMistakes() {
        login();
        PasswordSettingActivity a = launch(PasswordSettingActivity.class);
        fill(a, "13800000001", "x");
        refusesMistakes(a, R.id.tv_sure, "13800000001");
    }
}

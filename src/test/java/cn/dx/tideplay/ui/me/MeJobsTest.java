/*
 * Drives the account area's profile screens under Robolectric against the in-memory backend
 * reached through backend.state: the my page, the profile editor, the welfare page, the
 * redeem-code form and a profile with no birthday. Each test logs in, launches one activity, taps
 * and types through ScreenTest's helpers and polls with waitFor until asynchronous loads reach the
 * views. Saves are checked at both ends: on screen or in UserInfoUtil's cached member, and in the
 * server-side record read through member. Tests that change backend.state do it before launch so
 * the screen's first load sees the change.
 */
package cn.dx.tideplay.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.ui.shop.StorageBoxActivity;

import com.weldevel.mvvmsmart.http.UserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** My page, the profile, welfare and redeem codes. */
public class MeJobsTest extends ScreenTest {

    /** The seed member's profile field as the server holds it. */
    private static String member(String field) {
        // Fixes the mobile to the seed member's; ScreenTest.member returns null only when no
        // member has that mobile, and turns a null field into the string "null".
        return member("13800000001", field);
    }

    @Test
    public void myPageShowsProfileAndOpensEachEntry() {
        login();
        MeActivity a = launch(MeActivity.class);
        // The profile arrives asynchronously after launch, so nothing below can run until its
        // nickname is somewhere in the view tree.
        waitFor(() -> hasText(a, "潮玩星人"));
        ImageView header = a.findViewById(R.id.iv_header);
        // Keeps waiting while the header has no drawable or still shows the icon_me_header1
        // resource; any other drawable ends the wait.
        waitFor(() -> header.getDrawable() != null && shadowOf(header.getDrawable()).getCreatedFromResId() != R.drawable.icon_me_header1);

        click(a, R.id.ll_service);
        // The service entry is checked through log lines under the "Unicorn" tag, not through a
        // started screen.
        assertTrue(ShadowLog.getLogsForTag("Unicorn").stream().anyMatch(l -> l.msg.contains("示例商城客服")));

        // entries and screens are parallel arrays: tapping entries[i] must start screens[i], so
        // reordering one without the other breaks the loop.
        int[] entries = {R.id.ll_welfare, R.id.ll_coupon, R.id.ll_address, R.id.ll_collection, R.id.ll_personal, R.id.ll_storage, R.id.ll_setting};
        Class<?>[] screens = {WelfareActivity.class, CouponExchangeActivity.class, AddressListActivity.class,
                MyCollectionActivity.class, PersonalActivity.class, StorageBoxActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(a, entries[i]);
            started(a, screens[i]);
        }
        // Result code 1000 coming back from SettingActivity must make the my page finish itself.
        shadowOf(a).receiveResult(new Intent(a, SettingActivity.class), 1000, new Intent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void profileEditsAreSavedAndShown() {
        login();
        PersonalActivity a = launch(PersonalActivity.class);
        waitFor(() -> text(a, R.id.tv_name).equals("潮玩星人"));
        assertEquals("TP100001", text(a, R.id.tv_id));
        assertEquals("1995-06-12", text(a, R.id.tv_data_birth));

        click(a, R.id.ll_avatar);
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog d = dialog();
        RecyclerView avatars = d.findViewById(R.id.recyclerView);
        // All six avatar rows must be bound before tapping; index 2 is the third choice, which the
        // wait below expects as avatar3.png.
        waitFor(() -> avatars.getChildCount() == 6);
        avatars.getChildAt(2).performClick();
        click(d, R.id.tv_right_common_dialog);
        // Each save reloads the profile; the cached member is set by that reload only.
        waitFor(() -> UserInfoUtil.getLoginUser().getFace().endsWith("img/avatar3.png"));
        // The cached face must equal the server's, so the value shown came from the reload and not
        // from a local write.
        assertEquals(UserInfoUtil.getLoginUser().getFace(), member("face"));

        click(a, R.id.ll_data_birth);
        // Moves the date picker's first wheel to 100 and fires its listener as ScreenTest.turn
        // does; after submit the saved birthday must start with "2000-".
        turn(content(a), 0, 100);
        submitPicker(content(a));
        waitFor(() -> UserInfoUtil.getLoginUser().getBirthday().startsWith("2000-"));
        assertEquals(member("birthday"), text(a, R.id.tv_data_birth));

        click(a, R.id.ll_gender);
        // The gender picker is submitted without turning, so its initial selection is saved;
        // server and cache must then both hold sex 0.
        submitPicker(content(a));
        waitFor(() -> UserInfoUtil.getLoginUser().getSex() == 0);
        assertEquals("0", member("sex"));
        assertEquals("男", text(a, R.id.tv_gender));

        click(a, R.id.ll_name);
        d = dialog();
        type(d, R.id.edit, "新昵称");
        // The counter shows the typed length over a limit of 16; "新昵称" is three characters, hence
        // 3/16.
        assertEquals("3/16", text(d, R.id.tv_num));
        click(d, R.id.tv_right_common_dialog);
        waitFor(() -> UserInfoUtil.getLoginUser().getNickName().equals("新昵称"));
        assertEquals("新昵称", member("nickName"));
        assertEquals("新昵称", text(a, R.id.tv_name));
        assertEquals("更新个人信息成功", toast());

        // The copy icon must put the shown ID on the clipboard; the check reads the first item of
        // the primary clip.
        click(a, R.id.iv_copy);
        assertEquals("ID复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TP100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyNicknameAndUntickedAvatarSendNothing() {
        login();
        PersonalActivity a = launch(PersonalActivity.class);
        waitFor(() -> text(a, R.id.tv_name).equals("潮玩星人"));
        click(a, R.id.ll_name);
        Dialog d = dialog();
        // Confirming with an empty field must keep the dialog open; the second try with only
        // spaces checks that blanks count as empty too.
        click(d, R.id.tv_right_common_dialog);
        assertTrue(d.isShowing());
        type(d, R.id.edit, "   ");
        click(d, R.id.tv_right_common_dialog);
        assertTrue(d.isShowing());

        click(a, R.id.ll_avatar);
        // Waits for a dialog other than the name dialog d, so the confirm below hits the avatar
        // dialog.
        waitFor(() -> dialog() != d && dialog().isShowing());
        // No avatar is ticked before confirming: the dialog closes, yet the server member must
        // keep avatar1.png.
        click(dialog(), R.id.tv_right_common_dialog);
        assertFalse(dialog().isShowing());
        waitFor(() -> true);
        assertEquals("潮玩星人", member("nickName"));
        assertTrue(member("face").endsWith("img/avatar1.png"));
    }

    @Test
    public void welfarePageShowsWelfareText() {
        login();
        Object welfare = field(backend.state, "welfare");
        // Appends HTML to the backend's welfare content before launch; the markup must reach the
        // WebView's loaded data as written, not escaped.
        ReflectionHelpers.setField(welfare, "content", field(welfare, "content") + "<p>一<br/>二</p>");
        WelfareActivity a = launch(WelfareActivity.class);
        WebView web = a.findViewById(R.id.web_html);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日登录领取福利"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>一<br/>二</p>"));
    }

    /** The server holds no code, so any code is refused; an empty field is not sent. */
    @Test
    public void redeemCodeIsRefused() {
        login();
        CouponExchangeActivity a = launch(CouponExchangeActivity.class);
        // With an empty field the refusal is local: only a toast, no request.
        click(a, R.id.tv_sure);
        assertEquals("请输入兑换码", toast());
        type(a, R.id.et_code, "TIDE2024");
        click(a, R.id.tv_sure);
        waitToast("兑换码无效或已使用");
        // After the server refuses, the entered code stays in the field.
        assertEquals("TIDE2024", text(a, R.id.et_code));
    }

    /** The profile of a member who never set a birthday. */
    @Test
    public void profileOfMemberWithoutBirthdayLoads() {
        // The null birthday is set before login so the first profile load already lacks it.
        setMember("13800000001", "birthday", null);
        login();
        // What the app's main thread lets go of would end the app on a device.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Collects anything the main thread leaves uncaught; the finally block puts the old
        // handler back so later tests are unaffected.
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            PersonalActivity a = launch(PersonalActivity.class);
            waitFor(() -> text(a, R.id.tv_name).equals("潮玩星人"));
            // A missing birthday must show as empty text, with no exception caught by the handler.
            assertEquals("", text(a, R.id.tv_data_birth));
            assertEquals(List.of(), crashes);
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
    }
}

/*
 * Checks the message screen: a Banner of mails and an activity tab with two RecyclerView rows,
 * against the backend whose records HomeHelp.record reads. The @Before method logs in, launches
 * MessageActivity, takes its MessageViewModel from the viewModel field and waits until emailList
 * and emailRed hold values; each test starts from there. openMail and openActivity turn a position
 * into a tapped card and return the dialog it opens. Tests then assert on dialog content, backend
 * read and claim state, the red dots and the view model's emailRed and msgRed flags, which read
 * false while something is unread and turn true once all is read.
 */
package cn.dx.tideplay.ui.me;

import static cn.dx.tideplay.ui.HomeHelp.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.ui.shop.BarterForBarterDetailsActivity;
import cn.dx.tideplay.ui.shop.DXAppreciateDetailsActivity;
import cn.dx.tideplay.ui.shop.HolePlayActivity;
import cn.dx.tideplay.ui.shop.ShopDetailsActivity;
import cn.dx.tideplay.vm.MessageViewModel;

import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The mailbox and the activity messages. */
public class MessageJobsTest extends JobTest {
    /**
     * Set by open before each test, which mailKeepsLineBreaks calls again to reload.
     */
    private MessageActivity screen;
    private MessageViewModel vm;

    @Before
    public void open() {
        login();
        screen = launch(MessageActivity.class);
        // The view model is read by field name from the activity, so a rename of that field breaks
        // every test here.
        vm = field(screen, "viewModel");
        waitFor(() -> vm.emailList.getValue() != null && vm.emailRed.getValue() != null);
    }

    /** Both tabs show a red point while something is unread. */
    @Test
    public void unreadDots() {
        // Both flags start false here; dotsFollow waits for them to turn true after everything is
        // opened.
        assertFalse(vm.emailRed.getValue());
        assertFalse(vm.msgRed.getValue());
        Banner<?, ?> banner = screen.findViewById(R.id.banner);
        // The first mail card starts with its red dot showing, matching the unread state above.
        assertEquals(View.VISIBLE, bannerPage(banner).findViewById(R.id.iv_red).getVisibility());
    }

    /** The mailbox shows the member's three mails, newest first, each card whole with its dot. */
    @Test
    public void mailbox() {
        Banner<?, ?> banner = screen.findViewById(R.id.banner);
        // The first banner page must be the newest mail.
        assertEquals("系统维护通知", ((TextView) bannerPage(banner).findViewById(R.id.title)).getText().toString());
        View card = bannerPage(banner).findViewById(R.id.linear);
        Rect shown = new Rect();
        assertTrue(card.getGlobalVisibleRect(shown));
        // The card's visible rectangle must be as tall as the card, so no part of it is clipped.
        assertEquals(card.getHeight(), shown.height());
        assertTrue(bannerPage(banner).findViewById(R.id.iv_red).getGlobalVisibleRect(shown));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The member has exactly three mails in the list adapter.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Opening an unread mail shows it and marks it read; its card loses the red dot. */
    @Test
    public void openMail() {
        Dialog dialog = openMail(0);
        assertTrue(dialog.isShowing());
        // The mail body is read from the WebView's last loadDataWithBaseURL call; the message
        // argument prints the body when the check fails.
        String body = shadowOf((WebView) dialog.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("10月20日凌晨2点至4点进行系统维护"));
        // Position 0 is backend record mail2; opening it must set its readState to 1.
        waitFor(() -> record(backend, "mails", "mail2").get("readState").getAsInt() == 1);
        Banner<?, ?> banner = screen.findViewById(R.id.banner);
        waitFor(() -> bannerPage(banner).findViewById(R.id.iv_red).getVisibility() == View.GONE);
    }

    /** Claiming the attachment puts the goods into the storage box once. */
    @Test
    public void claimAttachment() {
        Dialog mail = openMail(1);
        // This mail carries two attachment items.
        assertEquals(2, ((RecyclerView) mail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        mail.findViewById(R.id.tv_sure).performClick();
        // After one claim member m1 holds 3 of g14 and 6 of g13, and the mail's receiveState turns
        // 3.
        waitFor(() -> held("m1", "g14") == 3);
        assertEquals(6, held("m1", "g13"));
        waitFor(() -> vm.emailList.getValue().get(1).getReceiveState() == 3);
        // a second claim of the same mail is refused and gives nothing
        openMail(1).findViewById(R.id.tv_sure).performClick();
        waitToast("附件已领取");
        // The refused claim must leave the g14 count at 3.
        assertEquals(3, held("m1", "g14"));
    }

    /** Opening the unread mails and activity messages clears the red points of both tabs. */
    @Test
    public void dotsFollow() {
        openMail(0);
        openMail(1);
        // Opening both mails must turn emailRed true.
        waitFor(() -> vm.emailRed.getValue());
        // pagView2 switches to the activity tab, which loads msgList1.
        screen.findViewById(R.id.pagView2).performClick();
        waitFor(() -> vm.msgList1.getValue() != null);
        // rows hold activities 1, 3, 5 and 2, 4; activity 3 is read already
        openActivity(R.id.recyclerView1, 0);
        openActivity(R.id.recyclerView1, 2);
        openActivity(R.id.recyclerView2, 0);
        openActivity(R.id.recyclerView2, 1);
        // Opening the four unread activities must turn msgRed true.
        waitFor(() -> vm.msgRed.getValue());
    }

    /** The activity tab shows the messages in two rows. */
    @Test
    public void activityRows() {
        screen.findViewById(R.id.pagView2).performClick();
        RecyclerView row1 = screen.findViewById(R.id.recyclerView1);
        RecyclerView row2 = screen.findViewById(R.id.recyclerView2);
        // Five activities are split as three in the first row and two in the second.
        waitFor(() -> row1.getAdapter().getItemCount() == 3 && row2.getAdapter().getItemCount() == 2);
        // On the activity tab ll2 shows and ll1 hides.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll1).getVisibility());
    }

    /**
     * Opening an activity message marks it read, its card loses the red dot, and its button
     * opens the draw it tells of.
     */
    @Test
    public void openActivityMessage() {
        screen.findViewById(R.id.pagView2).performClick();
        waitFor(() -> vm.msgList1.getValue() != null);
        openActivity(R.id.recyclerView1, 0).findViewById(R.id.tv_sure).performClick();
        // The first activity's button must start DXAppreciateDetailsActivity with id d1.
        Intent next = started(screen, DXAppreciateDetailsActivity.class);
        assertEquals("d1", next.getStringExtra("id"));
        // The backend record act1 must list m1 among its readers.
        waitFor(() -> record(backend, "activities", "act1").get("readBy").toString().contains("m1"));
        RecyclerView row1 = screen.findViewById(R.id.recyclerView1);
        waitFor(() -> row(row1, 0).findViewById(R.id.iv_red).getVisibility() == View.GONE);
    }

    /** Activity messages route by content type and location; closing routes nowhere. */
    @Test
    public void activityRoutes() {
        screen.findViewById(R.id.pagView2).performClick();
        waitFor(() -> vm.msgList1.getValue() != null);
        // Each route is {row list id, position, expected activity, expected id extra}.
        Object[][] routes = {
                {R.id.recyclerView1, 1, BarterForBarterDetailsActivity.class, "e1"},
                {R.id.recyclerView1, 2, ShopDetailsActivity.class, "g4"},
                {R.id.recyclerView2, 0, HolePlayActivity.class, "x1"}};
        for (Object[] r : routes) {
            openActivity((int) r[0], (int) r[1]).findViewById(R.id.tv_sure).performClick();
            Intent next = started(screen, (Class<?>) r[2]);
            assertEquals(r[3], next.getStringExtra("id"));
        }
        openActivity(R.id.recyclerView2, 1).findViewById(R.id.tv_sure).performClick();
        // A link activity starts an ACTION_VIEW intent carrying its URL instead of an app screen.
        Intent link = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/event", link.getDataString());
        openActivity(R.id.recyclerView1, 0).findViewById(R.id.iv_close).performClick();
        // The close button must start nothing.
        assertNull(nextStarted(screen));
    }

    private Dialog openActivity(int row, int position) {
        RecyclerView list = screen.findViewById(row);
        // Scrolls first so the card at that position is laid out before row looks it up.
        list.scrollToPosition(position);
        row(list, position).performClick();
        return dialog();
    }

    private Dialog openMail(int position) {
        Banner<?, ?> banner = screen.findViewById(R.id.banner);
        // The +1 skips the extra leading page the looping Banner keeps, so position 0 is the first
        // real mail; false turns without animation.
        banner.setCurrentItem(position + 1, false);
        bannerPage(banner).performClick();
        return dialog();
    }

    /** A line break in a mail reaches the mail's page whole. */
    @Test
    public void mailKeepsLineBreaks() {
        // Rewrites mail2's content in the backend and then calls open again, because the screen
        // from @Before loaded the old content.
        for (Object mail : JobTest.<List<?>>field(backend.state, "mails")) {
            if ("mail2".equals(field(mail, "id"))) {
                ReflectionHelpers.setField(mail, "emailContent", "<p>10月20日<br/>凌晨2点至4点</p>");
            }
        }
        open();
        String body = shadowOf((WebView) openMail(0).findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("<p>10月20日<br/>凌晨2点至4点</p>"));
    }
}

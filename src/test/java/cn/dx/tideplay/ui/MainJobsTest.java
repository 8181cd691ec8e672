package cn.dx.tideplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.ui.me.MeActivity;
import cn.dx.tideplay.ui.me.MessageActivity;
import cn.dx.tideplay.ui.me.NoticeActivity;
import cn.dx.tideplay.ui.shop.DXAppreciateActivity;
import cn.dx.tideplay.ui.shop.DisplayCaseActivity;
import cn.dx.tideplay.ui.shop.SearchGoodsActivity;
import cn.dx.tideplay.ui.shop.ShopListActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The home scene. */
public class MainJobsTest extends JobTest {

    /** The running announcement shows both rows of the server. */
    @Test
    public void announcementScrolls() {
        MainActivity main = launch(MainActivity.class);
        View banner = main.findViewById(R.id.ll_banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        String text = ((TextView) main.findViewById(R.id.marqueeText)).getText().toString();
        assertTrue(text, text.contains("欢迎来到潮玩世界") && text.contains("机甲少年洞洞乐火热进行中"));
    }

    /** A drag left pans one panel right, a drag right pans back; short drags and drags past the end do not. */
    @Test
    public void panning() {
        View scroll = scene(launch(MainActivity.class));
        int start = scroll.getScrollX();
        swipe(scroll, 600, 560);
        assertEquals(start, scroll.getScrollX());
        swipe(scroll, 600, 100);
        int right = scroll.getScrollX();
        assertTrue(start + " -> " + right, right > start);
        swipe(scroll, 600, 100);
        assertEquals(right, scroll.getScrollX());
        swipe(scroll, 100, 600);
        assertEquals(start, scroll.getScrollX());
    }

    /** The orientation button asks for landscape. */
    @Test
    public void rotate() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.bt_orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
    }

    /** Each hotspot and tab opens its screen; Me is opened for a result. */
    @Test
    public void opensSections() {
        MainActivity main = launch(MainActivity.class);
        int[] ids = {R.id.tab_main_storage_box, R.id.bt_storage_box, R.id.tab_main_pu, R.id.bt_pu, R.id.bt_shop,
                R.id.tab_msg_main, R.id.bt_notice, R.id.ll_search};
        Class<?>[] screens = {DisplayCaseActivity.class, DisplayCaseActivity.class, DXAppreciateActivity.class,
                DXAppreciateActivity.class, ShopListActivity.class, MessageActivity.class, NoticeActivity.class,
                SearchGoodsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            started(main, screens[i]);
        }
        main.findViewById(R.id.tab_me_main).performClick();
        ShadowActivity.IntentForResult me = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MeActivity.class.getName(), me.intent.getComponent().getClassName());
        assertEquals(1001, me.requestCode);
        shadowOf(main).receiveResult(me.intent, 0, null);
        assertFalse(main.isFinishing());
        // a logout or cancelled account in Me closes home too
        shadowOf(main).receiveResult(me.intent, 1000, null);
        assertTrue(main.isFinishing());
    }

    /** Back twice exits. */
    @Test
    public void backTwiceExits() {
        MainActivity main = launch(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出APP", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** No running text on the server: the announcement bar stays hidden. */
    @Test
    public void noAnnouncementHidden() {
        ((List<?>) field(backend.state, "running")).clear();
        // requests answer before the screen is idled, so the bar is checked after the answer
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            MainActivity main = launch(MainActivity.class);
            waitFor(() -> true);
            assertEquals(View.GONE, main.findViewById(R.id.ll_banner).getVisibility());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** In landscape the scene does not pan and the button turns back to portrait. */
    @Test
    @Config(qualifiers = "+land")
    public void landscape() {
        MainActivity main = launch(MainActivity.class);
        View scroll = scene(main);
        int start = scroll.getScrollX();
        swipe(scroll, 600, 100);
        assertEquals(start, scroll.getScrollX());
        main.findViewById(R.id.bt_orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    /** Two backs more than 2 s apart only warn twice. */
    @Test
    public void slowBackStays() throws InterruptedException {
        MainActivity main = launch(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowToast.reset();
        Thread.sleep(2100); // the screen times the backs by the wall clock
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出APP", toast());
        assertFalse(main.isFinishing());
    }

    /** The scene's scroller, once it stands on the middle panel. */
    private static View scene(MainActivity main) {
        waitFor(() -> true);
        return main.findViewById(R.id.scrollView);
    }

    /** A finger drag: down, a first move past the touch slop, the rest of the way, up. */
    static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {fromX, fromX + Math.signum(toX - fromX) * 40, toX, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], xs[i], 300, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // the smooth scroll steps when the view is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.computeScroll();
    }
}

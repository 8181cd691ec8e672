/*
 * Checks the bulletin board screen: a looping Banner of notices, left and right arrows, a dot
 * indicator, and where tapping a notice leads. The @Before method launches NoticeActivity without
 * logging in and waits for four real pages. open turns a position into a tapped page and returns
 * the intent it started; title reads the shown page's heading. Tests assert on titles, the
 * indicator's checked dot, routed intents and hidden arrows when there are no notices.
 */
package cn.dx.tideplay.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.IndicatorAdapter;
import cn.dx.tideplay.ui.shop.BarterForBarterDetailsActivity;
import cn.dx.tideplay.ui.shop.DXAppreciateDetailsActivity;

import com.youth.banner.Banner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The bulletin board. */
public class NoticeJobsTest extends JobTest {
    private NoticeActivity screen;
    private Banner<?, ?> banner;

    @Before
    public void open() {
        screen = launch(NoticeActivity.class);
        banner = screen.findViewById(R.id.banner);
        // getRealCount excludes the Banner's extra loop pages, so this waits for exactly four
        // notices.
        waitFor(() -> banner.getRealCount() == 4);
    }

    /** Four notices with a dot each; the right arrow turns to the next and its dot lights. */
    @Test
    public void browse() {
        assertEquals("星海旅人 第一弹 火热开赏", title());
        screen.findViewById(R.id.iv_right).performClick();
        waitFor(() -> "仓库发货规则调整".equals(title()));
        IndicatorAdapter dots = (IndicatorAdapter) ((RecyclerView) screen.findViewById(R.id.rv_indicator)).getAdapter();
        assertEquals(4, dots.getItemCount());
        // After the right arrow the second dot must be checked; the left arrow must move the check
        // back to the first.
        assertTrue(dots.getData().get(1).isCheck());
        screen.findViewById(R.id.iv_left).performClick();
        waitFor(() -> dots.getData().get(0).isCheck());
    }

    /** A notice of a 东西赏 item opens that draw. */
    @Test
    public void openNotice() {
        Intent next = open(0);
        assertEquals(DXAppreciateDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("id"));
    }

    /** Notices route by content type (1 item by location, 3 link); InformationJobsTest opens the article (0). */
    @Test
    public void routes() {
        Intent barter = open(2);
        assertEquals(BarterForBarterDetailsActivity.class.getName(), barter.getComponent().getClassName());
        assertEquals("e1", barter.getStringExtra("id"));
        Intent link = open(3);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/", link.getDataString());
    }

    /** With no notices the arrows hide. */
    @Test
    public void noNotices() {
        ((List<?>) field(backend.state, "bulletins")).clear();
        NoticeActivity empty = launch(NoticeActivity.class);
        waitFor(() -> empty.findViewById(R.id.iv_left).getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.findViewById(R.id.iv_right).getVisibility());
    }

    private Intent open(int position) {
        // The +1 skips the Banner's extra leading loop page, so position 0 is the first notice.
        banner.setCurrentItem(position + 1, false);
        bannerPage(banner).performClick();
        return nextStarted(screen);
    }

    private String title() {
        return ((TextView) bannerPage(banner).findViewById(R.id.tv_title)).getText().toString();
    }
}

package cn.dx.tideplay.ui.shop;

import static cn.dx.tideplay.ui.HomeHelp.addShopGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.SearchGoodsAdapter;
import cn.dx.tideplay.entity.SearchEntity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.weldevel.mvvmsmart.http.RetrofitClient;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** All results of one play type. */
public class SearchListJobsTest extends JobTest {

    /** 38 shop hits come in a page of 30 and one of 8, then no more; a refresh starts over. */
    @Test
    public void pages() {
        addShopGoods(backend, "星海旅人 复刻", 35);
        SearchGoodsListActivity screen = open(0, "星海");
        waitFor(() -> rows(screen).size() == 30);
        assertEquals("商铺", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the load-more ends on a delayed step, so the clock moves until the layout rests
        pump(() -> rows(screen).size() == 38 && refresh.getState() == RefreshState.None);
        assertFalse(field(refresh, "mEnableLoadMore"));
        // pulling down starts again from the first page
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows(screen).size() == 30);
        assertTrue(field(refresh, "mEnableLoadMore"));
    }

    /**
     * Newest first, then by price up and down, then back to the hot order; a sort after a
     * second page starts again from the first page of the new order.
     */
    @Test
    public void sorts() {
        addShopGoods(backend, "星海旅人 复刻", 34);
        SearchGoodsListActivity screen = open(0, "复刻");
        waitFor(() -> rows(screen).size() == 30);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(() -> rows(screen).size() == 34 && refresh.getState() == RefreshState.None);
        screen.findViewById(R.id.tv_new_goods).performClick();
        waitFor(() -> "gx34".equals(rows(screen).get(0).getId()));
        assertEquals(30, rows(screen).size());
        assertTrue("the new order has more to load", field(refresh, "mEnableLoadMore"));
        // newest sorts down, so the price turns up first
        screen.findViewById(R.id.ll_price).performClick();
        waitFor(() -> "gx1".equals(rows(screen).get(0).getId()) && !screen.findViewById(R.id.iv_price_asc).isSelected());
        screen.findViewById(R.id.ll_price).performClick();
        waitFor(() -> "gx34".equals(rows(screen).get(0).getId()) && screen.findViewById(R.id.iv_price_asc).isSelected());
        screen.findViewById(R.id.tv_hot).performClick();
        waitFor(() -> "gx1".equals(rows(screen).get(0).getId()));
        assertTrue(screen.findViewById(R.id.tv_hot).isSelected());
        // once the goods are gone from the shop, the next sort shows none
        JobTest.<List<?>>field(backend.state, "goods").clear();
        screen.findViewById(R.id.tv_new_goods).performClick();
        waitFor(() -> rows(screen).isEmpty());
    }

    /** A shop result opens the shop good. */
    @Test
    public void opensResult() {
        SearchGoodsListActivity screen = open(0, "收藏卡牌");
        assertEquals(ShopDetailsActivity.class, opened(screen));
    }

    /** Each play type has its title and detail screen. */
    @Test
    public void opensByType() {
        String[] keywords = {"星海", "机甲", "星舰"};
        String[] titles = {"东西赏", "洞洞乐", "以物易物"};
        Class<?>[] screens = {DXAppreciateDetailsActivity.class, HolePlayActivity.class, BarterForBarterDetailsActivity.class};
        for (int type = 1; type <= 3; type++) {
            SearchGoodsListActivity screen = open(type, keywords[type - 1]);
            assertEquals(titles[type - 1], ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(screens[type - 1], opened(screen));
        }
    }

    /**
     * Offline, a load-more brings nothing and a pull leaves no row to tap; back online, the next
     * load-more brings the page that failed and a pull the first page.
     */
    @Test
    public void failedLoadMoreAndPull() {
        addShopGoods(backend, "星海旅人 复刻", 35);
        SearchGoodsListActivity screen = open(0, "星海");
        waitFor(() -> rows(screen).size() == 30);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        RetrofitClient.baseUrl = "http://127.0.0.1:1/";
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(() -> refresh.getState() == RefreshState.None);
        RetrofitClient.baseUrl = backend.url();
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(() -> refresh.getState() == RefreshState.None);
        assertEquals(38, rows(screen).size());

        RetrofitClient.baseUrl = "http://127.0.0.1:1/";
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(() -> refresh.getState() == RefreshState.None);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        RetrofitClient.baseUrl = backend.url();
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows(screen).size() == 30);
    }

    private static SearchGoodsListActivity open(int type, String keyword) {
        return launch(SearchGoodsListActivity.class, new Intent(context(), SearchGoodsListActivity.class)
                .putExtra("searchText", keyword).putExtra("key_word_type", "搜索词").putExtra("type", type));
    }

    /** Taps the first row; the screen it opens, which must get the row's id. */
    private static Class<?> opened(SearchGoodsListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        row(list, 0).performClick();
        Intent next = nextStarted(screen);
        assertEquals(rows(screen).get(0).getId(), next.getStringExtra("id"));
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<SearchEntity> rows(SearchGoodsListActivity screen) {
        return ((SearchGoodsAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }
}

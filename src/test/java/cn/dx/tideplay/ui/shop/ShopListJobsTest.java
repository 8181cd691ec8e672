package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.CommodityAdapter;
import cn.dx.tideplay.adapter.IndicatorAdapter;
import cn.dx.tideplay.databinding.ActivityShopListBinding;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.ui.InformationDetailsActivity;
import cn.dx.tideplay.vm.ShopListViewModel;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.weldevel.mvvmsmart.http.RetrofitClient;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs of the shop list, through the screen as MainActivity opens it. */
public class ShopListJobsTest extends JobTest {
    private ShopListActivity screen;
    private ActivityShopListBinding b;
    private ShopListViewModel vm;
    private CommodityAdapter goods;

    private void open() {
        login();
        screen = launch(ShopListActivity.class);
        b = field(screen, "binding");
        vm = field(screen, "viewModel");
        goods = (CommodityAdapter) b.recyclerView.getAdapter();
        pump(() -> goods.getData().size() == 8);
    }

    private List<String> names(int n) {
        return goods.getData().stream().limit(n).map(GoodsEntity::getName).collect(Collectors.toList());
    }

    /** Waits for the grid to show these first names after a change. */
    private void shows(String... first) {
        pump(() -> names(first.length).equals(Arrays.asList(first)));
    }

    /** The seed's eight shop goods by heat; pulled down, the first page again; pulled up, the next ones. */
    @Test
    public void browse() {
        open();
        assertEquals(Arrays.asList("机甲少年 雕像", "糖果森林 隐藏款小熊"), names(2));
        assertEquals("¥599", ((TextView) row(b.recyclerView, 0).findViewById(R.id.tv_price)).getText().toString());
        vm.pageSize = 3;
        b.refreshLayout.autoRefresh();
        pump(() -> goods.getData().size() == 3 && b.refreshLayout.getState() == RefreshState.None);
        b.refreshLayout.autoLoadMore();
        pump(() -> goods.getData().size() == 6 && b.refreshLayout.getState() == RefreshState.None);
        b.refreshLayout.autoLoadMore();
        pump(() -> goods.getData().size() == 8);
        assertFalse("load-more stays on after the last page", field(b.refreshLayout, "mEnableLoadMore"));
        b.tvHot.performClick();
        pump(() -> goods.getData().size() == 3);
        assertTrue("a sort's first page has more to load", field(b.refreshLayout, "mEnableLoadMore"));
    }

    /** The shop's banners with a dot each; a tap routes by content type. */
    @Test
    public void banners() {
        open();
        pump(() -> b.banner.getAdapter() != null && b.rvIndicator.getAdapter().getItemCount() == 3);
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            b.banner.setCurrentItem(i + 1, false);
            int dot = i;
            pump(() -> ((IndicatorAdapter) b.rvIndicator.getAdapter()).getData().get(dot).isCheck());
            bannerPage(b.banner).performClick();
            opened[i] = nextStarted(screen);
        }
        assertEquals(ShopDetailsActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("g1", opened[0].getStringExtra("id"));
        assertEquals(InformationDetailsActivity.class.getName(), opened[1].getComponent().getClassName());
        assertTrue(opened[1].getStringExtra("content").contains("购物须知"));
        assertEquals(Intent.ACTION_VIEW, opened[2].getAction());
        assertEquals("https://example.com/shop", opened[2].getDataString());
    }

    /** New goods first, price high to low and back, heat again. */
    @Test
    public void sort() {
        open();
        b.tvNewGoods.performClick();
        shows("机甲少年 雕像", "糖果森林 隐藏款小熊", "星海旅人 领航员可动人偶", "星海旅人 收藏卡牌");
        b.llPrice.performClick();
        shows("星海旅人 收藏卡牌", "浪花社 联名挂件", "机甲少年 徽章套装");
        assertFalse(b.ivPriceAsc.isSelected());
        b.llPrice.performClick();
        shows("机甲少年 雕像", "星海旅人 领航员可动人偶", "糖果森林 隐藏款小熊");
        assertTrue(b.ivPriceAsc.isSelected());
        b.tvHot.performClick();
        shows("星海旅人 收藏卡牌", "浪花社 联名挂件", "糖果森林 系列盲盒");
        assertTrue(b.tvHot.isSelected() && !b.tvPrice.isSelected());
        // heat after price low to high is still the most sold first
        b.llPrice.performClick();
        shows("星海旅人 收藏卡牌", "浪花社 联名挂件", "机甲少年 徽章套装");
        b.tvHot.performClick();
        shows("星海旅人 收藏卡牌", "浪花社 联名挂件", "糖果森林 系列盲盒");
    }

    /** A price preset and a category chip narrow the grid; "view all" opens the A–Z sheet. */
    @Test
    public void filter() {
        open();
        b.ivFilter.performClick();
        click(R.id.tv_price_1);
        pump(() -> text(R.id.tv_sure).equals("查看4件商品"));
        assertEquals("99", text(R.id.tv_end));
        chip(dialogWith(R.id.tv_price_1), "系列盲盒");
        pump(() -> text(R.id.tv_sure).equals("查看1件商品"));
        click(R.id.tv_sure);
        shows("糖果森林 系列盲盒");
        assertEquals(1, goods.getData().size());
        assertNull(showing(R.id.tv_price_1));

        b.ivFilter.performClick();
        click(R.id.tv_rest);
        pump(() -> goods.getData().size() == 8);
        chip(dialogWith(R.id.tv_price_1), "查看全部 >");
        Dialog all = dialogWith(R.id.sidebar);
        assertNull(showing(R.id.tv_price_1));
        chip(all, "拼装模型");
        chip(all, "可动人偶");
        pump(() -> text(R.id.tv_sure).equals("查看1件商品"));
        assertEquals("t2,t12", vm.typeIds);
        click(R.id.tv_sure);
        shows("星海旅人 领航员可动人偶");
        assertEquals(1, goods.getData().size());
    }

    /** Filter mistakes: a letter in a price field is dropped; a range upside down matches nothing. */
    @Test
    public void filterMistakes() {
        open();
        b.ivFilter.performClick();
        EditText start = dialogWith(R.id.tv_start).findViewById(R.id.tv_start);
        EditText end = dialogWith(R.id.tv_end).findViewById(R.id.tv_end);
        start.setText("3a");
        assertEquals("3", start.getText().toString());
        start.setText("300");
        end.setText("100");
        click(R.id.tv_sure);
        pump(() -> goods.getData().isEmpty());
        assertEquals("暂无匹配商品，换个选项试试", toast());
    }

    /** The heart turns at once and the server keeps the like; a second tap takes it back. */
    @Test
    public void likeAndUnlike() {
        open();
        View heart = row(b.recyclerView, 0).findViewById(R.id.iv_collection);
        assertFalse(heart.isSelected());
        heart.performClick();
        assertTrue(row(b.recyclerView, 0).findViewById(R.id.iv_collection).isSelected());
        pump(() -> liked().contains("TP0006"));
        row(b.recyclerView, 0).findViewById(R.id.iv_collection).performClick();
        assertFalse(row(b.recyclerView, 0).findViewById(R.id.iv_collection).isSelected());
        pump(() -> !liked().contains("TP0006"));
    }

    /** A cell opens the good's details. */
    @Test
    public void openGood() {
        open();
        row(b.recyclerView, 1).findViewById(R.id.linear).performClick();
        Intent next = started(screen, ShopDetailsActivity.class);
        assertEquals("g4", next.getStringExtra("id"));
    }

    /** The search bar opens the search screen. */
    @Test
    public void search() {
        open();
        b.llSearch.performClick();
        started(screen, SearchGoodsActivity.class);
    }

    /**
     * Offline, a load-more brings nothing and a pull leaves no cell to tap; back online, the next
     * load-more brings the page that failed.
     */
    @Test
    public void failedLoadMoreAndPull() {
        open();
        vm.pageSize = 3;
        b.refreshLayout.autoRefresh();
        pump(() -> goods.getData().size() == 3 && b.refreshLayout.getState() == RefreshState.None);
        RetrofitClient.baseUrl = "http://127.0.0.1:1/";
        b.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(() -> b.refreshLayout.getState() == RefreshState.None);
        RetrofitClient.baseUrl = backend.url();
        b.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(() -> b.refreshLayout.getState() == RefreshState.None);
        assertEquals("星海旅人 初航手办", names(4).get(3));

        RetrofitClient.baseUrl = "http://127.0.0.1:1/";
        b.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pump(() -> b.refreshLayout.getState() == RefreshState.None);
        waitFor(() -> !b.recyclerView.hasPendingAdapterUpdates() && !b.recyclerView.isLayoutRequested());
        for (int i = 0; i < b.recyclerView.getChildCount(); i++) {
            b.recyclerView.getChildAt(i).findViewById(R.id.linear).performClick();
        }
        RetrofitClient.baseUrl = backend.url();
        b.refreshLayout.autoRefresh();
        pump(() -> goods.getData().size() == 3);
    }

    /** Waits for a showing dialog that holds the view and clicks it. */
    private static void click(int id) {
        dialogWith(id).findViewById(id).performClick();
    }

    private static String text(int id) {
        return ((TextView) dialogWith(id).findViewById(id)).getText().toString();
    }

    /** Clicks the list cell of a dialog that shows this text (a category chip). */
    private static void chip(Dialog sheet, String name) {
        pump(() -> chipText(sheet, name) != null);
        View v = chipText(sheet, name);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View chipText(Dialog sheet, String name) {
        return textViews(sheet.getWindow().getDecorView()).stream().filter(v -> name.contentEquals(v.getText())).findFirst().orElse(null);
    }
}

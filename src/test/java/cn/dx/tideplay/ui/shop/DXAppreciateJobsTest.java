/*
 * Robolectric tests of the play hub, which lists items of three modes chosen by the "pos" extra (1
 * 东西赏, 2 洞洞乐, 3 以物易物) or by tapping mode backgrounds. open() launches the hub, and shows() and
 * banners() wait until the adapter and the view model's bannerList hold exactly the expected names
 * in order, so they double as ordering checks. Sorting and filtering taps are followed by shows()
 * because results arrive asynchronously. clickBanner() binds a banner page by hand and clicks it,
 * since the pager is not scrolled in the test.
 */
package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.DXGoodsAdapter;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.ui.InformationDetailsActivity;
import cn.dx.tideplay.vm.DXAppreciateViewModel;

import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** Jobs of the play hub. */
public class DXAppreciateJobsTest extends PlayJobTest {
    /**
     * Seeded item names, two per mode; their order in shows() calls is the order the list must
     * hold.
     */
    private static final String D1 = "星海旅人 第一弹", D2 = "糖果森林 甜蜜赏", X1 = "机甲少年 洞洞乐", X2 = "糖果森林 洞洞乐",
            E1 = "星海旅人 星舰模型", E2 = "机甲少年 限定涂装手办";
    /** Each mode's banners: an item of the mode, then an article (洞洞乐, 以物易物) or a web page (东西赏). */
    private static final String[][] BANNERS = {{"星海旅人 第一弹 开赏", "东西赏 玩法介绍"}, {"机甲少年 洞洞乐", "洞洞乐 规则"},
            {"星舰模型 等你来换", "以物易物 说明"}};

    /**
     * Reassigned by each open(); helpers always read the latest hub.
     */
    private DXAppreciateActivity hub;

    private void open(int pos) {
        hub = launch(DXAppreciateActivity.class, new Intent(context(), DXAppreciateActivity.class).putExtra("pos", pos));
    }

    /** The list's names once it shows these. */
    private void shows(String... names) {
        // The adapter is fetched on each call so it belongs to the current hub; comparing whole
        // name lists makes an extra, missing or reordered row fail.
        DXGoodsAdapter adapter = field(hub, "dxGoodsAdapter");
        List<String> want = List.of(names);
        waitFor(() -> adapter.getData().stream().map(DxGoodsEntity::getName).collect(Collectors.toList()).equals(want));
    }

    private void banners(String[] titles) {
        DXAppreciateViewModel vm = field(hub, "viewModel");
        List<String> want = List.of(titles);
        // bannerList stays null until loaded, hence the null check before comparing titles.
        waitFor(() -> vm.bannerList.getValue() != null
                && vm.bannerList.getValue().stream().map(BannerEntity::getTitle).collect(Collectors.toList()).equals(want));
    }

    private String firstPrice() {
        // Reads the first row's price text, which differs by mode: "39.0元/抽" for draws, "兑换" for
        // barter items.
        return ((TextView) row(hub.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_price)).getText().toString();
    }

    /** Each mode shows its own list and banners. */
    @Test
    public void modesShowTheirListsAndBanners() {
        open(1);
        shows(D1, D2);
        banners(BANNERS[0]);
        assertEquals("39.0元/抽", firstPrice());
        tap(hub.findViewById(R.id.background_view2));
        shows(X1, X2);
        banners(BANNERS[1]);
        // Switching to 洞洞乐 also sets the app-wide item_source that later screens read.
        assertEquals("洞洞乐", App.item_source);
        tap(hub.findViewById(R.id.background_view3));
        shows(E1, E2);
        banners(BANNERS[2]);
        assertEquals("兑换", firstPrice());
    }

    /** Newest, most bought, price down then up. */
    @Test
    public void sortsBothWays() {
        open(1);
        shows(D1, D2);
        // Most bought puts D2 first; tapping the price sort twice flips it from down to up, and
        // the newest sort restores D1, D2.
        tap(hub.findViewById(R.id.tv_saleType1));
        shows(D2, D1);
        tap(hub.findViewById(R.id.tv_saleType2));
        shows(D1, D2);
        tap(hub.findViewById(R.id.tv_saleType2));
        shows(D2, D1);
        tap(hub.findViewById(R.id.tv_saleType));
        shows(D1, D2);
    }

    /** A price preset, reset, a category chip, a typed range. */
    @Test
    public void filtersByPriceAndCategory() {
        open(3);
        shows(E1, E2);
        tap(hub.findViewById(R.id.ll_filter));
        Dialog sheet = dialog();
        // The second price preset leaves only E2; tv_rest clears it and the full list returns.
        tap(sheet.findViewById(R.id.tv_price_2));
        shows(E2);
        tap(sheet.findViewById(R.id.tv_rest));
        shows(E1, E2);
        RecyclerView groups = sheet.findViewById(R.id.recyclerView);
        // 手办 › 雕像
        row(row(groups, 0).findViewById(R.id.recyclerView), 2).performClick();
        shows(E1);
        ((EditText) sheet.findViewById(R.id.tv_start)).setText("100");
        ((EditText) sheet.findViewById(R.id.tv_end)).setText("200");
        tap(sheet.findViewById(R.id.tv_sure));
        // The typed 100–200 range, confirmed with tv_sure, leaves the list empty.
        shows();

        // 周边 has six kinds: five chips and 查看全部, which opens them all by initial
        tap(hub.findViewById(R.id.ll_filter));
        Dialog again = dialog();
        tap(again.findViewById(R.id.tv_rest));
        shows(E1, E2);
        // Row 2 is the 周边 group; its sixth entry, index 5, is 查看全部, which closes this sheet and
        // opens the letter-indexed one.
        row(row(again.<RecyclerView>findViewById(R.id.recyclerView), 2).findViewById(R.id.recyclerView), 5).performClick();
        assertFalse(again.isShowing());
        waitFor(() -> dialog() != again);
        Dialog all = dialog();
        RecyclerView letters = all.findViewById(R.id.recyclerView);
        assertEquals("B\n抱枕", texts(row(letters, 0)).trim());
        // Six letter rows, one per kind, with B (抱枕) first; picking its kind empties the list and
        // that sheet's reset restores both items.
        assertEquals(6, letters.getAdapter().getItemCount());
        row(row(letters, 0).findViewById(R.id.recyclerView), 0).performClick();
        shows();
        tap(all.findViewById(R.id.tv_rest));
        shows(E1, E2);

        // a lone dot is no price bound
        tap(hub.findViewById(R.id.ll_filter));
        Dialog third = dialog();
        ((EditText) third.findViewById(R.id.tv_start)).setText(".");
        tap(third.findViewById(R.id.tv_sure));
        assertFalse(third.isShowing());
        shows(E1, E2);
    }

    /** A row and a banner open the mode's detail screen; search opens. */
    @Test
    public void rowsBannersAndSearchOpenTheirScreens() {
        Class<?>[] details = {DXAppreciateDetailsActivity.class, HolePlayActivity.class, BarterForBarterDetailsActivity.class};
        // pos runs 1 to 3 so details[pos - 1] and BANNERS[pos - 1] pick that mode's detail screen
        // and banners.
        for (int pos = 1; pos <= 3; pos++) {
            open(pos);
            banners(BANNERS[pos - 1]);
            DXGoodsAdapter adapter = field(hub, "dxGoodsAdapter");
            waitFor(() -> adapter.getData().size() == 2);
            row(hub.findViewById(R.id.recyclerView), 0).findViewById(R.id.relative).performClick();
            Intent next = started(hub, details[pos - 1]);
            assertEquals(adapter.getData().get(0).getId(), next.getStringExtra("id"));
            clickBanner(0);
            next = started(hub, details[pos - 1]);
            // Each mode's first banner points at its own item, d1, x1 or e1.
            assertEquals(new String[]{"d1", "x1", "e1"}[pos - 1], next.getStringExtra("id"));
        }
        // After the loop the hub is in mode 3, so banner 1 is the 以物易物 article, passed by HTML
        // content.
        clickBanner(1);
        Intent article = started(hub, InformationDetailsActivity.class);
        assertEquals("<p>用仓库里的藏品兑换心仪好物。</p>", article.getStringExtra("content"));
        // The 东西赏 second banner is a web page, so the hub is reopened in mode 1 to check it goes
        // out as an ACTION_VIEW with the URL.
        open(1);
        banners(BANNERS[0]);
        clickBanner(1);
        Intent web = nextStarted(hub);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/draw", web.getDataString());
        tap(hub.findViewById(R.id.ll_search));
        started(hub, SearchGoodsActivity.class);
    }

    /** Taps the banner at this place as its adapter binds it. */
    private void clickBanner(int real) {
        Banner banner = hub.findViewById(R.id.banner);
        RecyclerView.Adapter adapter = banner.getAdapter();
        // Positions are shifted by one: real page 0 is bound at adapter position 1, so real + 1
        // gives the page the user sees.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(banner.getViewPager2(), adapter.getItemViewType(real + 1));
        adapter.bindViewHolder(holder, real + 1);
        holder.itemView.performClick();
    }
}

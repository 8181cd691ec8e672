package cn.dx.tideplay.ui.shop;

import static cn.dx.tideplay.ui.HomeHelp.addShopGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.SearchHisAdapter;
import cn.dx.tideplay.vm.SearchGoodsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The search screen. */
public class SearchJobsTest extends JobTest {
    private SearchGoodsActivity screen;

    @Before
    public void open() {
        screen = launch(SearchGoodsActivity.class);
    }

    /** The hot searches show, most searched first. */
    @Test
    public void hotSearches() {
        RecyclerView hot = screen.findViewById(R.id.rv_hot);
        waitFor(() -> hot.getAdapter().getItemCount() == 5);
        assertEquals("星海旅人", ((TextView) row(hot, 0).findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llHot).getVisibility());
    }

    /** Searches are kept newest first, a repeat moves to the front; clearing empties them. */
    @Test
    public void keepsHistory() {
        type("糖果");
        type("机甲");
        type("糖果");
        assertEquals(Arrays.asList("糖果", "机甲"), history());
        screen = launch(SearchGoodsActivity.class);
        assertEquals(Arrays.asList("糖果", "机甲"), history());
        screen.findViewById(R.id.iv_clear).performClick();
        assertTrue(history().isEmpty());
        screen = launch(SearchGoodsActivity.class);
        assertTrue(history().isEmpty());
    }

    /** A typed keyword fills the sections it is found in. */
    @Test
    public void search() {
        type("星海");
        assertEquals(Arrays.asList("东西赏", "以物易物", "商铺"), sections());
        assertEquals(View.GONE, noData().getVisibility());
    }

    /** Searching by a hot search and by a history entry; a search without hits shows the no-data view. */
    @Test
    public void searchByHotHistoryAndNone() {
        RecyclerView hot = screen.findViewById(R.id.rv_hot);
        row(hot, 2).performClick();
        waitFor(() -> sections().equals(Arrays.asList("东西赏", "洞洞乐", "商铺")));
        assertEquals("糖果森林", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());
        type("不存在的藏品");
        waitFor(() -> noData().getVisibility() == View.VISIBLE);
        assertTrue(sections().isEmpty());
        // emptying the box brings the history back
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        RecyclerView his = screen.findViewById(R.id.rv_his);
        row(his, 1).performClick();
        waitFor(() -> noData().getVisibility() == View.GONE && sections().size() == 3);
        assertEquals(Arrays.asList("糖果森林", "不存在的藏品"), history());
    }

    /** An empty search is ignored: no history, no results. */
    @Test
    public void emptySearch() {
        screen.findViewById(R.id.tv_search).performClick();
        assertTrue(history().isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search_list).getVisibility());
    }

    /** A result opens its detail screen. */
    @Test
    public void openResult() {
        type("机甲");
        RecyclerView section = (RecyclerView) row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView);
        row(section, 0).performClick();
        Intent next = started(screen, HolePlayActivity.class);
        assertEquals("x1", next.getStringExtra("id"));
    }

    /** "more" shows only for a section with more hits and opens the list of that play type. */
    @Test
    public void more() {
        addShopGoods(backend, "星海旅人 复刻", 2);
        type("星海");
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, row(results, 0).findViewById(R.id.tv_more).getVisibility());
        View more = row(results, 2).findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Intent next = started(screen, SearchGoodsListActivity.class);
        assertEquals("星海", next.getStringExtra("searchText"));
        assertEquals("搜索词", next.getStringExtra("key_word_type"));
        assertEquals(0, next.getIntExtra("type", -1));
    }

    /**
     * Types a keyword and presses Enter, then waits for the answer (a new result list, so the
     * earlier rows are not read while they go).
     */
    private void type(String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        SearchGoodsViewModel vm = field(screen, "viewModel");
        Object before = vm.goodsList.getValue();
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> vm.goodsList.getValue() != before);
        waitFor(() -> !sections().isEmpty() || noData().getVisibility() == View.VISIBLE);
    }

    private List<String> sections() {
        RecyclerView results = screen.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(results, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private View noData() {
        return ((ViewGroup) screen.findViewById(R.id.ll_search_list)).getChildAt(0);
    }

    private List<String> history() {
        return ((SearchHisAdapter) ((RecyclerView) screen.findViewById(R.id.rv_his)).getAdapter()).getData();
    }
}

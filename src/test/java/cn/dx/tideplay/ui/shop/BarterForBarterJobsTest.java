package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.BarterForAdapter;

import org.junit.Test;

/** Jobs of the 以物易物 screen: target e2 is worth 150; my goods are g1 129 ×2, g3 59 ×3, g12 49 ×2, g13 19 ×4, g8 19 ×5. */
public class BarterForBarterJobsTest extends PlayJobTest {
    private BarterForBarterDetailsActivity screen;
    private BarterForAdapter goods;

    private void open() {
        login();
        screen = launch(BarterForBarterDetailsActivity.class, new Intent(context(), BarterForBarterDetailsActivity.class).putExtra("id", "e2"));
        goods = field(screen, "barterForAdapter");
        waitFor(() -> goods.getData().size() == 5 && texts(screen).contains("机甲少年 限定涂装手办"));
    }

    /** Taps my goods at this place (id 0) or its minus; returns the progress and button texts. */
    private String pick(int position, int id) {
        View row = row(screen.findViewById(R.id.recyclerView), position);
        (id == 0 ? row.findViewById(R.id.relative) : row.findViewById(id)).performClick();
        return text(R.id.tv_percentage) + " " + text(R.id.tv_exchange);
    }

    private String text(int id) {
        return texts(screen.findViewById(id)).trim();
    }

    /** The target, picking goods to 100 %, the exchange, the rules. */
    @Test
    public void pickToFullAndExchange() {
        open();
        String page = texts(screen);
        assertTrue(page, page.contains("150.0\n") && page.contains("2030-06-30 23:59:59\n"));
        tap(screen.findViewById(R.id.tv_exchange));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_exchange).getVisibility());
        assertEquals("86.00% 还差一点，马上去搜集吧", pick(0, 0));
        assertEquals("98.67% 还差一点，马上去搜集吧", pick(3, 0));
        assertEquals("100% 马上兑换", pick(3, 0));

        tap(screen.findViewById(R.id.tv_exchange));
        waitFor(() -> "兑换成功".equals(toast()) && goods.getData().size() == 6);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_award).getVisibility());
        // one g1 and two g13 went, the target came
        assertEquals(1, goods.getData().get(0).getQuantity());
        assertEquals(2, goods.getData().get(3).getQuantity());
        assertEquals("g15", goods.getData().get(5).getGoodsId());

        tap(screen.findViewById(R.id.iv_description));
        waitFor(() -> texts(dialog()).contains("以物易物说明"));
    }

    /** Below 100 % nothing is exchanged; a full pick takes no more; an item gives no more than I have; minus and close undo. */
    @Test
    public void picksStayWithinTargetAndStock() {
        open();
        tap(screen.findViewById(R.id.tv_exchange));
        assertEquals("39.33% 还差一点，马上去搜集吧", pick(1, 0));
        tap(screen.findViewById(R.id.tv_exchange));
        waitFor(() -> true);
        assertNull(toast());
        assertEquals("0.00% 还差一点，马上去搜集吧", pick(1, R.id.iv_minus));

        assertEquals("86.00% 还差一点，马上去搜集吧", pick(0, 0));
        assertEquals("100% 马上兑换", pick(0, 0));
        pick(0, 0);
        assertEquals("最大数量", toast());
        pick(2, 0);
        assertEquals("已经达到兑换要求", toast());
        assertEquals("86.00% 还差一点，马上去搜集吧", pick(0, R.id.iv_minus));

        tap(screen.findViewById(R.id.iv_close));
        assertEquals("兑换", text(R.id.tv_exchange));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_exchange).getVisibility());
        assertEquals(0, goods.getData().get(0).getCheckNum());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_award).getVisibility());
    }
}

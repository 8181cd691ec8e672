/*
 * Drives the hole board through the app's screens against the stub backend: opening box x1,
 * selecting holes, paying by WeChat, revealing, refreshing, switching packs and muting. open()
 * sets board and vm, which cell() and order() then use, so each test calls it first. order()
 * returns each new order number, and the test reads that order from the backend to check what was
 * sent or to mark it paid. Marking an order paid before WeChat answers lets the screen's payment
 * check succeed.
 */
package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.HolePlayAdapter;
import cn.dx.tideplay.vm.HolePlayViewModel;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import stub.backend.State;

/** Jobs of the 洞洞乐 board. */
public class HolePlayJobsTest extends PlayJobTest {
    private HolePlayActivity board;
    private HolePlayViewModel vm;

    /** Opens box x1 and waits for its board: pack1 has holes 0 and 9 opened. */
    private void open() {
        board = launch(HolePlayActivity.class, new Intent(context(), HolePlayActivity.class).putExtra("id", "x1"));
        vm = field(board, "viewModel");
        HolePlayAdapter cells = field(board, "holePlayAdapter");
        // The first cell's code reaching 5 marks the pack1 board as loaded; reading cells earlier
        // would see an empty or stale list.
        waitFor(() -> cells.getData().get(0).getCharacterCode() == 5);
    }

    private void cell(int serial) {
        row(board.findViewById(R.id.recyclerView), serial).performClick();
    }

    private String order() {
        // Keeping the old number makes a second payment in one test wait for a fresh order, not
        // return the last one; before any order it is null.
        String before = vm.orderSn;
        waitFor(() -> vm.orderSn != null && !vm.orderSn.equals(before));
        return vm.orderSn;
    }

    /** The board, a selection's count and price, paying for it, the reveal and the reload. */
    @Test
    public void selectPayAndReveal() {
        login();
        open();
        String page = texts(board);
        assertTrue(page, page.contains("机甲少年 洞洞乐\n") && page.contains("15.0元/洞\n78/80\n"));
        cell(1);
        cell(2);
        cell(3);
        // Tapping hole 3 again deselects it, so two holes stay: 2 × 15.0 gives ¥30.00.
        cell(3);
        page = texts(board);
        assertTrue(page, page.contains("数量:2\n") && page.contains("支付 ¥30.00\n"));

        tap(board.findViewById(R.id.tv_pay));
        assertTrue(texts(pay(R.id.iv_wx)).contains("¥30.00"));
        State.Order order = backend.order(order());
        assertEquals("2", order.sourceType);
        assertEquals("pack1", order.packageName);
        assertEquals(List.of(1, 2), order.serials);
        assertEquals(30.0, order.amount, 0.001);

        // Paid in the stub before WeChat answers, so the screen's first check finds it paid and
        // opens the lottery.
        order.paid = true;
        weChatAnswers();
        Intent next = started(board, DXAppreciateLotteryActivity.class);
        assertEquals(order.orderId, next.getStringExtra("orderId"));
        // Holes 1 and 2 are now opened, so the free count drops from 78 to 76 and the selection is
        // cleared.
        waitFor(() -> texts(board).contains("76/80\n"));
        HolePlayAdapter cells = field(board, "holePlayAdapter");
        assertTrue(cells.getData().get(1).getCharacterCode() > 0 && cells.getData().get(2).getCharacterCode() > 0);
        assertTrue(texts(board).contains("数量:0\n"));

        DXAppreciateLotteryActivity lottery = launch(DXAppreciateLotteryActivity.class, next);
        RecyclerView grid = lottery.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    /** 全端 takes every free hole but those under the thumbnail. */
    @Test
    public void payForAllHoles() {
        login();
        open();
        tap(board.findViewById(R.id.tv_all_pay));
        // 78 free holes × 15.0 gives ¥1170.00.
        assertTrue(texts(pay(R.id.iv_wx)).contains("¥1170.00"));
        State.Order order = backend.order(order());
        assertEquals(78, order.quantity);
        assertEquals(1170.0, order.amount, 0.001);
        assertFalse(order.serials.contains(0) || order.serials.contains(9) || order.serials.contains(34) || order.serials.contains(45));
    }

    /** Switch pack, refresh, prize pool, a revealed hole's prize, rules, mute. */
    @Test
    public void packRefreshPoolPrizeRulesMute() {
        // No login here; each step below only reads the board or its dialogs.
        open();
        cell(1);
        tap(board.findViewById(R.id.ll_refresh));
        assertEquals("已刷新", toast());
        // The refresh drops the hole selected just before.
        assertTrue(texts(board).contains("数量:0\n"));

        tap(board.findViewById(R.id.ll_price_pool));
        RecyclerView pool = dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView);
        assertEquals(6, pool.getAdapter().getItemCount());
        assertTrue(texts(row(pool, 5)).contains("机甲少年 限定涂装手办"));

        // Hole 0 is already revealed, so tapping it shows its prize, not a selection.
        cell(0);
        waitFor(() -> texts(dialog()).contains("参考价：19.00"));

        tap(board.findViewById(R.id.ivDescription));
        waitFor(() -> texts(dialog()).contains("洞洞乐玩法说明"));

        tap(board.findViewById(R.id.ll_other));
        RecyclerView packs = dialogWith(R.id.tv_num1).findViewById(R.id.recyclerView);
        assertEquals("78/80", texts(row(packs, 0)).trim());
        row(packs, 1).performClick();
        waitFor(() -> texts(board).contains("80/80\n"));
        // Row 1 of the pack list loads pack2, whose 80 holes are all free.
        assertEquals("pack2", vm.name);

        togglesMute(board.findViewById(R.id.iv_sound));
    }

    /** Paying with no hole selected asks for one; a hole another member has reserved is refused and no order is made. */
    @Test
    public void payNeedsFreeSelectedHoles() {
        // A second member reserves hole 1 first; login() below switches back to the seed member,
        // who then picks the same hole.
        login("13800000002", "pass1234");
        open();
        tap(board.findViewById(R.id.tv_pay));
        assertEquals("请选择洞洞", toast());
        assertNull(dialog());
        cell(1);
        tap(board.findViewById(R.id.tv_pay));
        pay(R.id.iv_wx);
        order();

        login();
        open();
        cell(1);
        tap(board.findViewById(R.id.tv_pay));
        pay(R.id.iv_wx);
        waitToast("洞洞已被选走，请刷新后重新选择");
        // The refused hole leaves no order number behind.
        assertNull(vm.orderSn);
    }

    /** A payment left unpaid is given up on; the next payment is checked again until it is paid. */
    @Test
    public void nextPaymentIsCheckedAgain() {
        login();
        open();
        cell(1);
        tap(board.findViewById(R.id.tv_pay));
        pay(R.id.iv_wx);
        order();
        weChatAnswers();
        // Pumping until the third check lets the unpaid order be given up; the idle then runs any
        // delayed step left.
        pump(() -> vm.payCheckNum == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        tap(board.findViewById(R.id.tv_pay));
        pay(R.id.iv_wx);
        State.Order order = backend.order(order());
        weChatAnswers();
        // The count starting again at 1 shows the new payment gets fresh checks; paying now lets a
        // later check open the lottery.
        pump(() -> vm.payCheckNum == 1);
        order.paid = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        started(board, DXAppreciateLotteryActivity.class);
    }
}

/*
 * Robolectric tests that open the draw detail screen for draw d1 and drive its pool display,
 * dialogs, payment and prize reveal against the stubbed backend. Each test calls open() first; the
 * draw tests also log in first, so orders are made for a member. Orders are read and marked paid
 * through backend.order(orderSn), so a test settles a payment by flipping paid before the WeChat
 * answer arrives. The lottery screens are then launched by hand from the intent the detail screen
 * started, and the reveal is stepped by idling the main looper.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.DXGoodsDetailsAdapter;
import cn.dx.tideplay.entity.DXAwardEntity;
import cn.dx.tideplay.vm.DXAppreciateDetailsViewModel;
import cn.dx.tideplay.vm.DXAppreciateLotteryViewModel;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import stub.backend.State;

/** Jobs of the 东西赏 detail screen, its draws and their reveal. */
public class DXAppreciateDetailsJobsTest extends PlayJobTest {

    /**
     * Shared by the helpers and tests; reassigned on each open(), so a test that opens twice only
     * sees the later screen.
     */
    private DXAppreciateDetailsActivity screen;
    /**
     * Read directly for orderSn and payCheckNum, which show when a new order exists and how many
     * payment checks ran.
     */
    private DXAppreciateDetailsViewModel vm;

    /** Opens draw d1 (39 a draw) and waits for its five tiers. */
    private void open() {
        screen = launch(DXAppreciateDetailsActivity.class, new Intent(context(), DXAppreciateDetailsActivity.class).putExtra("id", "d1"));
        // The screen's private view model and adapter are pulled out by field name, so renaming
        // them in the activity breaks these tests.
        vm = field(screen, "viewModel");
        DXGoodsDetailsAdapter tiers = field(screen, "dxGoodsDetailsAdapter");
        // Five rows means the detail load has finished; the tests read tiers and prices only after
        // this.
        waitFor(() -> tiers.getData().size() == 5);
    }

    /** The pool, a prize, the rules, the winning record, share, mute. */
    @Test
    public void poolPrizeRulesRecordShareMute() {
        open();
        RecyclerView tiers = screen.findViewById(R.id.recyclerView);
        String first = texts(row(tiers, 0)), last = texts(row(tiers, 4));
        String page = texts(screen);
        assertTrue(page, page.contains("星海旅人 第一弹\n") && page.contains("¥39/抽\n"));
        assertTrue(page, page.contains("¥39\n一发入魂\n¥195\n好运五连\n¥390\n欧气十连"));
        // 1 of 54 prizes left is 一等, 37 are 五等
        assertTrue(first, first.contains("一等") && first.contains("1.85%"));
        assertTrue(last, last.contains("五等") && last.contains("68.52%"));
        // the pool's video plays in the screen's player
        assertEquals(2, (int) field(screen.findViewById(R.id.viewPlayer), "currentState"));

        // The first tier row holds its own nested prize list; clicking that list's first row opens
        // the prize dialog with its reference price.
        row(row(tiers, 0).findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> dialog() != null && texts(dialog()).contains("参考价：899.00"));

        tap(screen.findViewById(R.id.ll_des));
        waitFor(() -> texts(dialog()).contains("东西赏玩法说明"));

        tap(screen.findViewById(R.id.iv_winning_record));
        Dialog record = dialog();
        // The winning record dialog lists the five records the stub holds for d1.
        assertEquals(5, ((RecyclerView) record.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tap(screen.findViewById(R.id.iv_share));
        Dialog share = dialog();
        tap(share.findViewById(R.id.tv_cancel));
        assertFalse(share.isShowing());

        togglesMute(screen.findViewById(R.id.iv_sound));
    }

    /**
     * ×1, ×5 and ×10 order that many draws at that price; once paid, the lottery
     * reveals the order's prizes through its animation steps to the award grid.
     */
    @Test
    public void drawsOrderTheirCountAndRevealThePrizes() {
        login();
        open();
        // The buttons and counts arrays pair by index: tv_pay5 goes with 5 draws, so the expected
        // price is 39 × 5 = 195.00.
        int[] buttons = {R.id.tv_pay1, R.id.tv_pay5, R.id.tv_pay10};
        int[] counts = {1, 5, 10};
        for (int i = 0; i < 3; i++) {
            // Captured before the tap because the previous loop pass already set orderSn; waiting
            // for a different value proves a new order was made.
            String before = vm.orderSn;
            tap(screen.findViewById(buttons[i]));
            assertTrue(texts(pay(R.id.iv_wx)).contains("¥" + 39 * counts[i] + ".00"));
            waitFor(() -> vm.orderSn != null && !vm.orderSn.equals(before));
            State.Order order = backend.order(vm.orderSn);
            assertEquals("1", order.sourceType);
            assertEquals(counts[i], order.quantity);
            assertEquals(39.0 * counts[i], order.amount, 0.001);
            assertFalse(order.paid);

            // Paid is set before the WeChat answer so that the payment check that answer triggers
            // finds the order paid and starts the lottery.
            order.paid = true;
            weChatAnswers();
            Intent next = started(screen, DXAppreciateLotteryActivity.class);
            assertEquals(order.orderId, next.getStringExtra("orderId"));
            DXAppreciateLotteryActivity lottery = launch(DXAppreciateLotteryActivity.class, next);
            waitFor(() -> lottery.findViewById(R.id.ll_award).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, lottery.findViewById(R.id.ll_lottery).getVisibility());
            // After the animation the lottery sits at step 4 with the award grid shown; path picks
            // the animation file by count, e.g. chouka_1080_card10.pag for ten draws.
            assertEquals(4, (int) field(lottery, "lotteryPos"));
            assertEquals("assets://chouka_1080_card" + counts[i] + ".pag", field(lottery, "path"));
            RecyclerView grid = lottery.findViewById(R.id.recyclerView);
            // The grid holds one prize per draw in the order, so its size equals the count.
            assertEquals(counts[i], grid.getAdapter().getItemCount());
            assertTrue(texts(row(grid, 0)).contains("星海旅人"));
            tap(lottery.findViewById(R.id.tv_sure));
            assertTrue(lottery.isFinishing());
        }
    }

    /** The draw pays only with the agreement ticked; without payment (Alipay fails here, WeChat's answer unpaid) no prize shows. */
    @Test
    public void drawNeedsAgreementAndPayment() {
        login();
        open();
        tap(screen.findViewById(R.id.tv_pay1));
        Dialog dialog = dialog();
        // The first tap unticks the agreement, which must start ticked, so confirming is refused
        // with a toast and no order is made.
        tap(dialog.findViewById(R.id.iv_agree));
        tap(dialog.findViewById(R.id.tv_sure));
        assertEquals("请同意东西潮玩服务协议", toast());
        assertTrue(dialog.isShowing());
        assertNull(vm.orderSn);

        // Ticking it again lets the payment go on; the stub makes Alipay fail, so the order stays
        // unpaid.
        tap(dialog.findViewById(R.id.iv_agree));
        pay(R.id.iv_zfb);
        waitToast("支付失败");
        assertFalse(backend.order(vm.orderSn).paid);

        weChatAnswers();
        // Three checks of an unpaid order are let run; idling one more second afterwards must
        // start nothing, so checking has stopped.
        pump(() -> vm.payCheckNum == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> true);
        assertNull(nextStarted(screen));

        // the next draw's payment is checked again until it is paid
        String unpaid = vm.orderSn;
        tap(screen.findViewById(R.id.tv_pay1));
        pay(R.id.iv_wx);
        waitFor(() -> !unpaid.equals(vm.orderSn));
        weChatAnswers();
        // This time the order is marked paid after the first check, and within a second the next
        // check finds it paid and opens the lottery.
        pump(() -> vm.payCheckNum == 1);
        backend.order(vm.orderSn).paid = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(screen, DXAppreciateLotteryActivity.class);
    }

    /** HoleLotteryActivity, opened with a paid order's id, shows its prizes one by one, then the grid. */
    @Test
    public void holeLotteryRevealsOneByOne() {
        login();
        open();
        tap(screen.findViewById(R.id.tv_pay5));
        pay(R.id.iv_wx);
        waitFor(() -> vm.orderSn != null);
        backend.order(vm.orderSn).paid = true;
        weChatAnswers();
        // The intent the detail screen started, with its orderId, is retargeted to
        // HoleLotteryActivity so that screen reveals the same five prizes.
        Intent intent = started(screen).setClass(context(), HoleLotteryActivity.class);

        HoleLotteryActivity lottery = launch(HoleLotteryActivity.class, intent);
        DXAppreciateLotteryViewModel prizes = field(lottery, "viewModel");
        waitFor(() -> prizes.awardList.getValue() != null);
        List<DXAwardEntity> awards = prizes.awardList.getValue();
        assertEquals(5, awards.size());
        // The reveal animation length in milliseconds; idling the looper this long brings each
        // prize panel into view.
        int frames = field(lottery, "duration");
        for (int i = 0; i < 5; i++) {
            // The first prize starts revealing on launch; each later one needs tv_next, and the
            // prize panel hides again until its animation ends.
            if (i > 0) {
                tap(lottery.findViewById(R.id.tv_next));
            }
            assertEquals(View.GONE, lottery.findViewById(R.id.ll_goods).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frames));
            assertEquals(View.VISIBLE, lottery.findViewById(R.id.ll_goods).getVisibility());
            assertEquals(awards.get(i).getGoodsName(), texts(lottery.findViewById(R.id.tv_goods_name)).trim());
        }
        // A sixth tv_next, after the fifth prize, leaves the one-by-one view for the full award
        // grid.
        tap(lottery.findViewById(R.id.tv_next));
        assertEquals(View.VISIBLE, lottery.findViewById(R.id.ll_award).getVisibility());
        assertEquals(5, ((RecyclerView) lottery.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(lottery.findViewById(R.id.tv_sure));
        assertTrue(lottery.isFinishing());

        // Launching again with the same intent checks that tv_skip jumps straight to the grid
        // without stepping.
        HoleLotteryActivity skipped = launch(HoleLotteryActivity.class, intent);
        tap(skipped.findViewById(R.id.tv_skip));
        assertEquals(View.VISIBLE, skipped.findViewById(R.id.ll_award).getVisibility());
        assertEquals(View.GONE, skipped.findViewById(R.id.ll_lottery).getVisibility());
    }
}

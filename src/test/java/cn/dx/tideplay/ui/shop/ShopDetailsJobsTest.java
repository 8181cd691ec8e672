package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.R;
import cn.dx.tideplay.databinding.ActivityShopDetailsBinding;
import cn.dx.tideplay.ui.me.TextConfigActivity;
import cn.dx.tideplay.vm.ShopDetailsViewModel;
import cn.dx.tideplay.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stub.backend.State;

/** Jobs of a shop good's details, opened as the shop list opens them (extra id). */
public class ShopDetailsJobsTest extends JobTest {
    private ShopDetailsActivity screen;
    private ActivityShopDetailsBinding b;
    private ShopDetailsViewModel vm;

    /** Opens the good for the seed member, who has not ticked the pay agreement yet. */
    private void open(String id) {
        login();
        screen = launch(ShopDetailsActivity.class, new Intent(context(), ShopDetailsActivity.class).putExtra("id", id));
        b = field(screen, "binding");
        vm = field(screen, "viewModel");
        pump(() -> vm.goodsEntity != null || toast() != null);
    }

    private String bound(String view) {
        return ((TextView) field(b, view)).getText().toString();
    }

    /** A pre-sale good shows its images, price, name and ship date. */
    @Test
    public void details() {
        open("g2");
        assertEquals("¥259.00", b.tvPrice.getText().toString());
        assertEquals("星海旅人 领航员可动人偶", bound("mboundView4"));
        assertEquals("预售", bound("mboundView2"));
        assertEquals("预计2025-12-20起发货", bound("mboundView3"));
        assertEquals(View.VISIBLE, ((View) field(b, "mboundView3")).getVisibility());
        assertEquals(1, b.banner.getRealCount());
        assertEquals(1, b.rvIndicator.getAdapter().getItemCount());
        assertEquals(2, b.gdv.getChildCount());
    }

    /** A good in stock shows no ship date; a good gone from the shop shows the server's word. */
    @Test
    public void inStockAndGone() {
        open("g1");
        assertEquals("现货", bound("mboundView2"));
        assertEquals(View.GONE, ((View) field(b, "mboundView3")).getVisibility());
        open("g99");
        assertEquals("商品不存在", toast());
    }

    /** The heart turns and the server keeps the like; a second tap takes it back. */
    @Test
    public void likeAndUnlike() {
        open("g1");
        assertFalse(b.llCollection.isSelected());
        b.llCollection.performClick();
        assertTrue(b.llCollection.isSelected());
        pump(() -> liked().contains("TP0001"));
        b.llCollection.performClick();
        assertFalse(b.llCollection.isSelected());
        pump(() -> !liked().contains("TP0001"));
    }

    /** The share sheet opens and closes. */
    @Test
    public void share() {
        open("g1");
        b.ivShare.performClick();
        dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel).performClick();
        assertNull(showing(R.id.tv_cancel));
    }

    /** Taps buy and waits for the quantity sheet. */
    private Dialog quantitySheet() {
        tap(b.tvPay);
        return dialogWith(R.id.et_num);
    }

    /**
     * Buy: two of the good in the quantity sheet, then the pay sheet with the agreement ticked and
     * the pay way chosen; returns the order the server made.
     */
    private State.Order buy(int payWay) {
        Dialog qty = quantitySheet();
        qty.findViewById(R.id.iv_add).performClick();
        assertEquals("2", ((TextView) qty.findViewById(R.id.et_num)).getText().toString());
        assertEquals("¥518", ((TextView) qty.findViewById(R.id.tv_all_price)).getText().toString());
        qty.findViewById(R.id.tv_sure).performClick();
        Dialog pay = dialogWith(R.id.iv_agree);
        assertEquals("¥518.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.iv_agree).performClick();
        pay.findViewById(payWay).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
        pump(() -> vm.orderSn != null);
        State.Order order = backend.order(vm.orderSn);
        assertEquals(2, order.quantity);
        assertEquals(518, order.amount, 0.001);
        return order;
    }

    /** Buying by Alipay: the order is made for Alipay, which does not pay here, so it ends unpaid. */
    @Test
    public void buyByAlipayEndsUnpaid() {
        open("g2");
        State.Order order = buy(R.id.iv_zfb);
        assertEquals("1", order.payType);
        pump(() -> "支付失败".equals(toast()));
        assertNull(showing(R.id.tv_left));
        assertEquals(0, held("m1", "g2"));
    }

    /**
     * Buying by WeChat: WeChat's answer reaches WXPayEntryActivity, the screen asks the server; once the
     * order is paid (test code) the success dialog leads to the storage box, where the goods lie.
     */
    @Test
    public void buyByWeChatPaid() {
        open("g2");
        State.Order order = buy(R.id.iv_wx);
        assertEquals("2", order.payType);
        WXPayEntryActivity entry = weChatAnswers();
        assertTrue(entry.isFinishing());
        pump(() -> vm.payCheckNum == 1);
        assertNull(showing(R.id.tv_left));
        order.paid = true;
        pump(() -> showing(R.id.tv_left) != null);
        showing(R.id.tv_left).findViewById(R.id.tv_left).performClick();
        started(screen, StorageBoxActivity.class);
        assertEquals(2, held("m1", "g2"));
    }

    /** A purchase left unpaid is given up on; the next one on the same screen is checked again until paid. */
    @Test
    public void nextPurchaseIsCheckedAgain() {
        open("g2");
        String unpaid = buy(R.id.iv_wx).orderSn;
        weChatAnswers();
        pump(() -> vm.payCheckNum == 2);
        quantitySheet().findViewById(R.id.tv_sure).performClick();
        Dialog pay = dialogWith(R.id.iv_agree);
        pay.findViewById(R.id.iv_wx).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
        pump(() -> !unpaid.equals(vm.orderSn));
        State.Order order = backend.order(vm.orderSn);
        weChatAnswers();
        pump(() -> vm.payCheckNum == 1);
        order.paid = true;
        pump(() -> showing(R.id.tv_left) != null);
    }

    /**
     * The pay sheet refuses without the agreement ticked and links to it; once ticked it stays
     * ticked for the next purchase.
     */
    @Test
    public void agreement() {
        open("g1");
        quantitySheet().findViewById(R.id.tv_sure).performClick();
        Dialog pay = dialogWith(R.id.iv_agree);
        assertFalse(pay.findViewById(R.id.iv_agree).isSelected());
        pay.findViewById(R.id.tv_sure).performClick();
        assertEquals("请同意东西潮玩服务协议", toast());
        assertTrue(pay.isShowing());
        assertNull(vm.orderSn);
        TextView hint = pay.findViewById(R.id.tv_hint);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        Intent link = started(screen, TextConfigActivity.class);
        assertEquals("1", link.getStringExtra("id"));
        pay.findViewById(R.id.iv_agree).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
        pump(() -> vm.orderSn != null);

        quantitySheet().findViewById(R.id.tv_sure).performClick();
        assertTrue(dialogWith(R.id.iv_agree).findViewById(R.id.iv_agree).isSelected());
    }

    /** The quantity does not go below one by the minus button. */
    @Test
    public void quantityMistakes() {
        open("g1");
        Dialog qty = quantitySheet();
        TextView num = qty.findViewById(R.id.et_num);
        qty.findViewById(R.id.iv_minus).performClick();
        assertEquals("1", num.getText().toString());
    }

    /** A cleared quantity: minus and plus leave it, and confirm waits for a number. */
    @Test
    public void clearedQuantity() {
        open("g1");
        Dialog qty = quantitySheet();
        TextView num = qty.findViewById(R.id.et_num);
        num.setText("");
        qty.findViewById(R.id.iv_minus).performClick();
        qty.findViewById(R.id.iv_add).performClick();
        assertEquals("", num.getText().toString());
        qty.findViewById(R.id.tv_sure).performClick();
        assertTrue(qty.isShowing());
        assertNull(showing(R.id.iv_agree));
    }

    /** On a device that writes numbers with a decimal comma the details load without a crash. */
    @Test
    @Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
    public void decimalCommaDevice() {
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            open("g2");
            assertEquals("星海旅人 领航员可动人偶", bound("mboundView4"));
            assertNull(crash[0]);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }
}

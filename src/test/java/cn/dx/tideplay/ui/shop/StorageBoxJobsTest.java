/*
 * Drives the storage box screen under Robolectric: each test logs in, launches StorageBoxActivity
 * and works its tab pages, dialogs and popups, then checks both what the lists show and what the
 * backend holds, read through direct blocking Retrofit calls. Pages are found by the "status"
 * argument of their StorageBoxFragment: the first tab holds status 1 (goods to pack), the second
 * status 2 (awaiting shipment) and the third status 3 (shipped). Every page, list and cell helper
 * reads through screen, so open must run before any of them; tests that need extra goods call buy
 * before open.
 */
package cn.dx.tideplay.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.network.PersonalService;
import cn.dx.tideplay.network.ShopService;
import cn.dx.tideplay.ui.fragment.StorageBoxFragment;
import cn.dx.tideplay.vm.StorageViewModel;

import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The storage box (seed: member 13800000001 has g1×2, g3×3, g12×2, g13×4, g8×5 to
 * pack, g5 awaiting shipment, g7 shipped; addresses a1 张三 (default) and a2 李四).
 */
public class StorageBoxJobsTest extends BoxJobTest {
    private StorageBoxActivity screen;

    /**
     * Returns only once the status 1 page lists at least one good, so every test starts with the
     * first page loaded.
     */
    private void open() {
        login();
        screen = launch(StorageBoxActivity.class);
        waitFor(() -> !goods(1).isEmpty());
    }

    /** The page of the tab with this status. */
    private View page(int status) {
        return fragment(status).requireView();
    }

    private RecyclerView list(int status) {
        return page(status).findViewById(R.id.recyclerView);
    }

    /** The goods a page lists, as goodsId×num, without the empty cells. */
    private List<String> goods(int status) {
        return data(list(status)).stream().filter(e -> !e.isHasGoods()).map(e -> e.getGoodsId() + "×" + e.getNum())
                .collect(Collectors.toList());
    }

    private StorageBoxFragment fragment(int status) {
        // Picks the first attached fragment whose "status" argument matches; get() throws if no
        // such tab page has been created yet.
        return (StorageBoxFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StorageBoxFragment && f.requireArguments().getInt("status") == status)
                .findFirst().get();
    }

    private View cell(int status, int pos) {
        return row(list(status), pos);
    }

    private static Rect onScreen(View view) {
        // The view's top-left screen position plus its size, e.g. at (0,100) and 50×60 gives
        // Rect(0,100,50,160).
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A finger's tap on the middle of the view, given to the screen, which hands it to what shows there. */
    private void touch(View view) {
        // Lets pending layout and animations settle before the position is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Rect at = onScreen(view);
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart, through the activity's dispatch, so the tap
        // reaches whatever view is drawn on top there; performClick would skip that hit test.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        // Runs the handlers the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Looks only on the status 1 page, where the pack mode buttons and the sort bar live.
        page(1).findViewById(id).performClick();
    }

    private void tab(int index) {
        ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(index).performClick();
        // The condition holds at once; each caller waits on its own condition for the reloaded
        // page.
        waitFor(() -> true);
    }

    /** The member's goods of a status as the backend holds them. */
    private static List<StorageEntity> rows(int status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("memberId", UserInfoUtil.getUserID());
        body.put("status", status);
        // blockingFirst holds the test thread until the backend answers, so the rows reflect every
        // earlier request.
        return RetrofitClient.getInstance().create(ShopService.class).getOrderListByMember(body).blockingFirst().getRows();
    }

    private static List<String> stored(int status) {
        // Same goodsId×num form as goods(), so screen lists and backend lists compare directly.
        return rows(status).stream().map(e -> e.getGoodsId() + "×" + e.getNum()).collect(Collectors.toList());
    }

    /** Opens pack mode and taps goods, one unit a tap. */
    private void pick(int... taps) {
        // Taps go by adapter position; with no positions this only enters pack mode.
        click(R.id.iv1);
        for (int pos : taps) {
            cell(1, pos).performClick();
        }
    }

    /** Confirms the picked goods and the checked address. */
    private void confirm() {
        click(R.id.iv3);
        // receiver() confirms both address dialogs and the shipment goes out.
        receiver();
    }

    @Test
    public void tabsReloadOnSelection() {
        open();
        assertEquals("待发货", ((TextView) ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(1)).getText().toString());
        // Sends 2 units of TP0001 to address a1 behind the screen's back, so the page can only
        // show them (as g1×2) if selecting the tab reloads it.
        HashMap<String, Object> line = new HashMap<>();
        line.put("deliveryQuantity", 2);
        line.put("goodsNumber", "TP0001");
        HashMap<String, Object> body = new HashMap<>();
        body.put("memberId", UserInfoUtil.getUserID());
        body.put("receiverId", "a1");
        body.put("deliveryGoodsList", List.of(line));
        assertTrue(RetrofitClient.getInstance().create(ShopService.class).postCreateDelivery(body).blockingFirst().isSuccess());
        tab(1);
        waitFor(() -> goods(2).size() == 2);
        assertTrue(goods(2).containsAll(List.of("g5×1", "g1×2")));
        tab(2);
        waitFor(() -> goods(3).equals(List.of("g7×2")));
        tab(0);
        // Back on the first tab, the packed good must have left the to-pack list.
        waitFor(() -> !goods(1).contains("g1×2"));
    }

    @Test
    public void myGoodsToPack() {
        open();
        assertEquals(List.of("g1×2", "g3×3", "g12×2", "g13×4", "g8×5"), goods(1));
        // Five goods fill 20 positions; the other cells are the ones goods() filters out.
        assertEquals(20, list(1).getAdapter().getItemCount());
        // at rest 以物易物 and 打包发货 hide no text of the sort bar and no cell of the first row
        for (int button : new int[] {R.id.iv4, R.id.iv1}) {
            // Screen rectangles of the floating buttons must not overlap the sort bar texts or any
            // cell of the first four.
            Rect over = onScreen(page(1).findViewById(button));
            for (int text : new int[] {R.id.tv_saleType, R.id.tv_saleType1, R.id.tv_saleType2, R.id.tv_filter}) {
                assertFalse(Rect.intersects(over, onScreen(page(1).findViewById(text))));
            }
            for (int pos = 0; pos < 4; pos++) {
                assertFalse(Rect.intersects(over, onScreen(cell(1, pos))));
            }
        }
    }

    @Test
    public void sort() {
        login();
        buy("g7");
        open();
        // The bought g7 joins the end of the seed order.
        assertEquals(List.of("g1×2", "g3×3", "g12×2", "g13×4", "g8×5", "g7×1"), goods(1));
        click(R.id.tv_saleType2);
        // tv_saleType2 moves g7 ahead of g13 and g8, and tv_saleType1 restores the first order.
        waitFor(() -> goods(1).equals(List.of("g1×2", "g3×3", "g12×2", "g7×1", "g13×4", "g8×5")));
        click(R.id.tv_saleType1);
        waitFor(() -> goods(1).equals(List.of("g1×2", "g3×3", "g12×2", "g13×4", "g8×5", "g7×1")));
    }

    @Test
    public void filterBySaleType() {
        login();
        buy("g2");
        open();
        filter("预售");
        waitFor(() -> goods(1).equals(List.of("g2×1")));
        assertEquals("预售", ((TextView) page(1).findViewById(R.id.tv_filter)).getText().toString());
        filter("现货");
        // 现货 gives back the five seed goods without g2, and 全部 all six.
        waitFor(() -> goods(1).size() == 5 && !goods(1).contains("g2×1"));
        filter("全部");
        waitFor(() -> goods(1).size() == 6);
    }

    private void filter(String saleType) {
        click(R.id.tv_filter);
        // The most recently shown popup is the sale type menu; picking an entry must close it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shownView(popup.getContentView(), saleType).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void goodDetails() {
        open();
        cell(1, 0).performClick();
        // Reference price of the first to-pack good, then of the awaiting-shipment g5.
        waitFor(() -> ((TextView) dialogWith(R.id.gdv).findViewById(R.id.tv_price)).getText().toString().equals("参考价：129.00"));
        dialogWith(R.id.gdv).dismiss();
        waitFor(() -> goods(2).equals(List.of("g5×1")));
        cell(2, 0).performClick();
        waitFor(() -> ((TextView) dialogWith(R.id.gdv).findViewById(R.id.tv_price)).getText().toString().equals("参考价：39.00"));
    }

    @Test
    public void shipmentDetails() {
        open();
        tab(2);
        waitFor(() -> goods(3).equals(List.of("g7×2")));
        cell(3, 0).performClick();
        waitFor(() -> ((TextView) dialogWith(R.id.tv_express_sn).findViewById(R.id.tv_express_sn)).getText().toString().equals("EX1234567890"));
        Dialog details = dialogWith(R.id.tv_express_sn);
        // The shipped g7 goes to 张三, the default address a1.
        assertEquals("已发货", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张三", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void packAndShipWithoutPostage() {
        open();
        pick();
        // the fourth cell takes a tap where it shows
        touch(cell(1, 3));
        // One of g13's four units picked.
        assertEquals("1/4", ((TextView) cell(1, 3).findViewById(R.id.tv_num)).getText().toString());
        for (int pos = 0; pos < 3; pos++) {
            // A long press picks all units of a cell: g1×2, g3×3 and g12×2 all ship below.
            cell(1, pos).performLongClick();
        }
        confirm();
        // Left after shipping: the three unpicked g13 and the untouched g8.
        waitFor(() -> goods(1).equals(List.of("g13×3", "g8×5")));
        assertTrue(stored(2).containsAll(List.of("g1×2", "g3×3", "g12×2", "g13×1")));
        // The button's text returns to 打包发货 after shipping.
        assertEquals("打包发货", ((TextView) page(1).findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void payPostageThenShip() {
        open();
        pick(1);
        confirm();
        Dialog postage = dialogWith(R.id.tv_content);
        // One unit of g3 alone falls short of the free-postage total, so the dialog offers paying
        // 12.0 or reaching 199.0.
        assertEquals("1.支付12.0元运费进行发货\n2.藏品总价值凑满199.0元再进行发货", ((TextView) postage.findViewById(R.id.tv_content)).getText().toString());
        // The right button chooses to pay the postage.
        postage.findViewById(R.id.tv_right_common_dialog).performClick();
        Dialog pay = dialogWith(R.id.iv_agree);
        agree(pay, true);
        pay.findViewById(R.id.iv_wx).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
        StorageViewModel vm = field(fragment(1), "viewModel");
        // orderSn is set once the pay request has created an order; the test then marks that order
        // paid on the backend before the WeChat answer arrives.
        waitFor(() -> vm.orderSn != null);
        backend.order(vm.orderSn).paid = true;
        weChatAnswers();
        // Paid, the unit ships: g3 goes from 3 to 2 and g3×1 awaits shipment.
        waitFor(() -> goods(1).contains("g3×2"));
        assertTrue(stored(2).contains("g3×1"));
    }

    @Test
    public void addAddressWhileShipping() {
        open();
        pick(0);
        click(R.id.iv3);
        dialogWith(R.id.tv_add).findViewById(R.id.tv_add).performClick();
        Dialog add = dialogWith(R.id.et_name);
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000003");
        ((EditText) add.findViewById(R.id.et_address)).setText("人民路9号");
        add.findViewById(R.id.tv_area).performClick();
        // Confirms the area picker shown in its own dialog.
        shownView(dialogWith(R.id.frame).findViewById(R.id.frame), "确定").performClick();
        add.findViewById(R.id.tv_right_common_dialog).performClick();
        RecyclerView addresses = dialogWith(R.id.tv_add).findViewById(R.id.recyclerView);
        // The address list grows from the two seed addresses to three.
        waitFor(() -> addresses.getAdapter().getItemCount() == 3);
        assertEquals("添加成功", toast());
        assertFalse(add.isShowing());
    }

    @Test
    public void goExchange() {
        open();
        click(R.id.iv4);
        Intent next = started(screen, DXAppreciateActivity.class);
        // The exchange screen opens with pos 3.
        assertEquals(3, next.getIntExtra("pos", 0));
    }

    @Test
    public void choosingQuantities() {
        open();
        pick();
        click(R.id.iv3);
        // Confirming with nothing picked only raises a toast.
        waitToast("未选择商品");
        for (int i = 0; i < 3; i++) {
            cell(1, 0).performClick();
        }
        // g1 has two units, so the third tap is refused and stays at 2/2.
        assertEquals("最大数量", toast());
        assertEquals("2/2", ((TextView) cell(1, 0).findViewById(R.id.tv_num)).getText().toString());
        // Each close tap takes back one unit: 2/2, then 1/2, then nothing picked.
        cell(1, 0).findViewById(R.id.iv_close).performClick();
        assertEquals("1/2", ((TextView) cell(1, 0).findViewById(R.id.tv_num)).getText().toString());
        cell(1, 0).findViewById(R.id.iv_close).performClick();
        // Clears earlier toasts so toast() reads the one raised next.
        ShadowToast.reset();
        click(R.id.iv3);
        assertEquals("未选择商品", toast());
    }

    @Test
    public void unpaidPostageShipsNothing() {
        open();
        pick(1);
        confirm();
        dialogWith(R.id.tv_content).findViewById(R.id.tv_right_common_dialog).performClick();
        Dialog pay = dialogWith(R.id.iv_agree);
        // Pay is refused while the agreement is unticked; ticked but with no payment channel
        // chosen, it fails.
        agree(pay, false);
        pay.findViewById(R.id.tv_sure).performClick();
        waitToast("请同意东西潮玩服务协议");
        agree(pay, true);
        pay.findViewById(R.id.tv_sure).performClick();
        waitToast("支付失败");
        StorageViewModel vm = field(fragment(1), "viewModel");
        assertFalse(backend.order(vm.orderSn).paid);
        // The unpaid order ships nothing: only the seed's g5 awaits shipment.
        assertEquals(List.of("g5×1"), stored(2));
    }

    @Test
    public void shipsToTheCheckedAddress() {
        open();
        pick(0, 1, 2);
        click(R.id.iv3);
        RecyclerView addresses = dialogWith(R.id.tv_add).findViewById(R.id.recyclerView);
        waitFor(() -> addresses.getChildCount() == 2);
        // The second address, 李四, is checked instead of the default.
        addresses.getChildAt(1).performClick();
        assertEquals("李四 上海市上海市浦东新区", receiver());
        waitFor(() -> goods(1).get(0).equals("g1×1"));
        HashMap<String, Object> body = new HashMap<>();
        // The second row awaiting shipment is this shipment; its delivery id fetches the order
        // details, whose receiver must be 李四.
        body.put("id", rows(2).get(1).getDeliveryId());
        body.put("status", "2");
        assertEquals("李四", RetrofitClient.getInstance().create(ShopService.class).postOrderDes(body).blockingFirst().getData().getReceiver_name());
        click(R.id.iv1);
        click(R.id.iv2);
        click(R.id.iv3);
        // The next shipment's check dialog shows the default 张三 again, so the earlier choice does
        // not carry over.
        assertEquals("张三 浙江省杭州市西湖区", receiver());
        // the rest ships before the test ends, so its answer does not reach the next test's seed
        waitFor(() -> goods(1).isEmpty());
    }

    /**
     * Confirms the address dialog's choice twice; the receiver and area the shipment goes to, as
     * the second confirmation reads them out.
     */
    private static String receiver() {
        dialogWith(R.id.tv_add).findViewById(R.id.tv_sure).performClick();
        Dialog check = dialogWith(R.id.tv_area);
        // Name and area are read before confirming, joined by one space, e.g. "李四 上海市上海市浦东新区".
        String receiver = ((TextView) check.findViewById(R.id.tv_name)).getText() + " " + ((TextView) check.findViewById(R.id.tv_area)).getText();
        check.findViewById(R.id.tv_right_common_dialog).performClick();
        return receiver;
    }

    /** Ticks or unticks the pay dialog's agreement (the app remembers a tick). */
    private static void agree(Dialog pay, boolean tick) {
        // A click toggles the tick, so it is clicked only when the state differs from the one
        // wanted.
        if (pay.findViewById(R.id.iv_agree).isSelected() != tick) {
            pay.findViewById(R.id.iv_agree).performClick();
        }
    }

    /** With no address left 'ship' asks for one; the one then added in the dialog is where the goods go. */
    @Test
    public void shipsToAnAddressAddedInTheDialog() {
        open();
        pick(0, 1, 2);
        click(R.id.iv3);
        RecyclerView addresses = dialogWith(R.id.tv_add).findViewById(R.id.recyclerView);
        waitFor(() -> addresses.getChildCount() == 2);
        addresses.getChildAt(1).performClick();
        // Closing the dialog ships nothing; the picks stay.
        dialogWith(R.id.tv_add).findViewById(R.id.iv_close).performClick();
        // the member deletes both addresses in the address screen, then ships again
        for (String id : List.of("a1", "a2")) {
            // Removes both seed addresses on the backend, so the reopened dialog lists none.
            assertTrue(RetrofitClient.getInstance().create(PersonalService.class).deleteAddress(id).blockingFirst().isSuccess());
        }
        click(R.id.iv3);
        Dialog ship = dialogWith(R.id.tv_add);
        ship.findViewById(R.id.tv_sure).performClick();
        // With no address, confirming only asks for one.
        waitToast("请添加收货地址");
        ship.findViewById(R.id.tv_add).performClick();
        Dialog add = dialogWith(R.id.et_name);
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000003");
        ((EditText) add.findViewById(R.id.et_address)).setText("人民路9号");
        add.findViewById(R.id.tv_area).performClick();
        shownView(dialogWith(R.id.frame).findViewById(R.id.frame), "确定").performClick();
        add.findViewById(R.id.tv_right_common_dialog).performClick();
        // The open ship dialog lists the one address just added.
        waitFor(() -> ((RecyclerView) ship.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertTrue(receiver().startsWith("王五 "));
        // The picked unit of g1 has shipped, leaving g1×1.
        waitFor(() -> goods(1).get(0).equals("g1×1"));
    }
}

/*
 * Robolectric tests of the display-case screen for the seeded member, covering case tabs, the
 * value readout, edit mode and drag and drop between the storage strip, the two big slots and the
 * twelve-cell grid. open() logs in, launches and waits for the first case's name and value. edit()
 * must run before any drag, because only edit mode shows the strip and allows long presses.
 * Results are checked both on screen and through shown(), which asks the backend what case c1
 * holds, so each change must reach the server and not only the view. Values follow the seeded
 * prices: g1 129, g3 59, g12 49, g13 19, g8 19.
 */
package cn.dx.tideplay.ui.shop;

import static android.view.DragEvent.ACTION_DRAG_ENDED;
import static android.view.DragEvent.ACTION_DRAG_STARTED;
import static android.view.DragEvent.ACTION_DROP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.network.ShopService;
import cn.dx.tideplay.ui.fragment.DisplayCaseFragment;

import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

/**
 * My display cases (seed: member 13800000001 has case c1 showing g1 and g3, and g1,
 * g3, g12, g13, g8 in the storage box).
 */
public class DisplayCaseJobsTest extends BoxJobTest {
    /**
     * Reassigned by each open() or direct launch; all view helpers read this screen.
     */
    private DisplayCaseActivity screen;

    private void open() {
        login();
        screen = launch(DisplayCaseActivity.class);
        // The value text appears only once the case fragment has loaded, so waiting on it avoids
        // reading an empty fragment.
        waitFor(() -> text(R.id.tv_name).equals("我的第一个展柜") && !value().isEmpty());
    }

    /** The case value the shown fragment reads out. */
    private String value() {
        // Searched by the 藏品价值 prefix under the frame; an empty string means no fragment has shown
        // it yet.
        TextView v = shownView(screen.findViewById(R.id.frame), "藏品价值");
        return v == null ? "" : v.getText().toString();
    }

    private String text(int id) {
        View v = screen.findViewById(id);
        // Returns "" when the view is absent, so a wait can poll before the fragment exists
        // without failing.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    /** The goods of the shown fragment's grid (12 cells) or strip. */
    private List<StorageEntity> data(int id) {
        return data(list(id));
    }

    private View cell(int list, int pos) {
        return row(list(list), pos);
    }

    /** Goods ids case c1 shows, in order, as the backend holds them. */
    private static List<String> shown() {
        // Reads the server's copy of c1 synchronously, so assertions see what was saved, not only
        // what the screen draws.
        return RetrofitClient.getInstance().create(ShopService.class).getShowCaseGoodsList("c1").blockingFirst()
                .getData().getShowCaseItemList().stream().map(StorageEntity::getGoodsId).collect(Collectors.toList());
    }

    /** Enters edit mode and waits for the panel and the strip of my goods. */
    private void edit() {
        screen.findViewById(R.id.ll_display).performClick();
        // Half a second lets the panel's opening animation finish; the wait then needs all five
        // goods both in the adapter and laid out as children, so cells can be found and dragged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> list(R.id.rvImg).getAdapter().getItemCount() == 5 && list(R.id.rvImg).getChildCount() == 5);
    }

    /**
     * Long-presses source and drops what it picked up onto the middle of target (scrolled into
     * view first, as the user would), as the platform delivers a drag to the window.
     */
    private void drag(View source, View target) {
        ShadowWindowManagerGlobal.clearLastDragClipData();
        // Starting the drag must succeed; the clip data it hands to the window manager is taken
        // from the shadow, which is why the stored data is cleared first.
        assertTrue(source.performLongClick());
        ClipData data = ShadowWindowManagerGlobal.getLastDragClipData();
        // Both waits let layout settle, once after the long press and again after scrolling the
        // target into view, so the location read below is current.
        waitFor(() -> !target.getRootView().isLayoutRequested());
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        waitFor(() -> !target.getRootView().isLayoutRequested());
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        // Drops at the target's centre in window coordinates, e.g. a 200×100 cell at (40, 300)
        // gets x 140, y 350.
        float y = at[1] + target.getHeight() / 2f;
        View root = target.getRootView();
        // The three actions are sent to the root in the platform's order; only the drop carries
        // the clip data, as on a device.
        for (int action : new int[]{ACTION_DRAG_STARTED, ACTION_DROP, ACTION_DRAG_ENDED}) {
            root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y)
                    .setClipDescription(data.getDescription()).setClipData(action == ACTION_DROP ? data : null).build());
        }
    }

    /** The name the case shown now has (the other cases' fragments are hidden). */
    private String shownCase() {
        // Only visible case fragments are joined with "|", so two shown at once would yield "a|b"
        // and fail an equality check.
        return screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DisplayCaseFragment && !f.isHidden())
                .map(f -> ((TextView) f.requireView().findViewById(R.id.tv_name)).getText().toString()).collect(Collectors.joining("|"));
    }

    private static void addCase(String name) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("memberId", UserInfoUtil.getUserID());
        body.put("name", name);
        // Goes straight to the backend, so the screen sees the new case only when it loads after
        // this.
        assertTrue(RetrofitClient.getInstance().create(ShopService.class).addShowCase(body).blockingFirst().isSuccess());
    }

    /** Puts goods into case c1 as another device would. */
    private static void show(String goodsId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("memberId", UserInfoUtil.getUserID());
        body.put("currentGoodsId", goodsId);
        body.put("showcaseId", "c1");
        // Adds to c1 behind the screen's back; the case shows it only after a reload, such as
        // switching back to c1.
        assertTrue(RetrofitClient.getInstance().create(ShopService.class).addShowCaseItem(body).blockingFirst().isSuccess());
    }

    @Test
    public void myCasesAsTabs() {
        open();
        // The seed gives this member one case, so one tab.
        assertEquals(1, list(R.id.rv_add).getAdapter().getItemCount());
        assertEquals("我的第一个展柜", shownCase());
    }

    @Test
    public void addCaseByDialog() {
        open();
        screen.findViewById(R.id.tv_add).performClick();
        fill(R.id.edit, "第二展柜", R.id.tv_right_common_dialog);
        waitFor(() -> list(R.id.rv_add).getAdapter().getItemCount() == 2);
    }

    @Test
    public void switchCase() {
        login();
        addCase("第二展柜");
        open();
        cell(R.id.rv_add, 1).performClick();
        // A new case shows 0.00; returning to c1 after g12 was added reloads it, and 129 + 59 + 49
        // = 237.00.
        waitFor(() -> shownCase().equals("第二展柜") && value().equals("藏品价值:0.00"));
        show("g12");
        cell(R.id.rv_add, 0).performClick();
        waitFor(() -> shownCase().equals("我的第一个展柜") && value().equals("藏品价值:237.00"));
    }

    @Test
    public void share() {
        open();
        screen.findViewById(R.id.iv_share).performClick();
        Dialog share = dialogWith(R.id.tv_cancel);
        share.findViewById(R.id.tv_cancel).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void caseContentsAndValue() {
        open();
        // 129 for g1 plus 59 for g3 gives 188.00; the two goods fill the big slots, so all twelve
        // grid cells are empty.
        assertEquals("藏品价值:188.00", value());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_big_shop1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_big_shop2).getVisibility());
        assertEquals(12, data(R.id.recyclerView).size());
        assertTrue(data(R.id.recyclerView).stream().allMatch(e -> e.getId() == null));
        // with the storage box empty the case shows its goods and no hint; the strip of my goods tells
        ((List<?>) field(backend.state, "holdings")).clear();
        open();
        assertNull(shownView(screen.findViewById(R.id.frame), "仓库里还没有商品"));
        screen.findViewById(R.id.ll_display).performClick();
        waitFor(() -> shownView(screen.findViewById(R.id.ll_bottom), "仓库里还没有商品") != null);
    }

    @Test
    public void myGoodsByTimeOrValue() {
        open();
        edit();
        // By time the newest comes first; the two goods already in c1, g3 and g1, carry status 1.
        assertEquals(List.of("g8", "g13", "g12", "g3", "g1"), strip());
        assertEquals(List.of(0, 0, 0, 1, 1), data(R.id.rvImg).stream().map(StorageEntity::getStatus).collect(Collectors.toList()));
        screen.findViewById(R.id.tv_value).performClick();
        // By value it runs from g1 (129) down to g8 (19).
        waitFor(() -> strip().equals(List.of("g1", "g3", "g12", "g13", "g8")));
        screen.findViewById(R.id.tv_time).performClick();
        waitFor(() -> strip().get(0).equals("g8"));
    }

    private List<String> strip() {
        return data(R.id.rvImg).stream().map(StorageEntity::getGoodsId).collect(Collectors.toList());
    }

    @Test
    public void editMode() {
        open();
        edit();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_display).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_close1).getVisibility());
        screen.findViewById(R.id.iv_close_bottom).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_display).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_close1).getVisibility());
    }

    @Test
    public void dragGoodIntoEmptyCell() {
        open();
        edit();
        // Strip cell 2 is g12; dropping it on the first grid cell adds it after the big slots,
        // raising 188 to 237.
        drag(cell(R.id.rvImg, 2).findViewById(R.id.rl_img), cell(R.id.recyclerView, 0));
        waitFor(() -> value().equals("藏品价值:237.00"));
        assertEquals(List.of("g1", "g3", "g12"), shown());
        assertEquals("g12", data(R.id.recyclerView).get(0).getGoodsId());
    }

    @Test
    public void replaceDisplayedGood() {
        open();
        edit();
        // Dropping g12 on the first big slot replaces g1, so the value is 49 + 59 = 108.00 and the
        // server list becomes g12, g3.
        drag(cell(R.id.rvImg, 2).findViewById(R.id.rl_img), screen.findViewById(R.id.ll_big_shop1));
        waitFor(() -> value().equals("藏品价值:108.00"));
        assertEquals(List.of("g12", "g3"), shown());
    }

    @Test
    public void swapTwoDisplayedGoods() {
        open();
        edit();
        // Dragging the second big slot onto the first swaps g1 and g3.
        drag(screen.findViewById(R.id.ll_big_shop2), screen.findViewById(R.id.ll_big_shop1));
        waitFor(() -> shown().equals(List.of("g3", "g1")));
    }

    @Test
    public void removeGood() {
        open();
        edit();
        // The first close icon takes g1 out; g3 moves into the first slot and the second slot's
        // picture hides, leaving 59.00.
        screen.findViewById(R.id.iv_close1).performClick();
        waitFor(() -> value().equals("藏品价值:59.00"));
        assertEquals(List.of("g3"), shown());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_big_shop2).getVisibility());
    }

    @Test
    public void renameCase() {
        open();
        screen.findViewById(R.id.iv_edit).performClick();
        fill(R.id.edit, "新名字", R.id.tv_right_common_dialog);
        // The new name must reach the backend as well as the title.
        waitFor(() -> text(R.id.tv_name).equals("新名字"));
        assertEquals("新名字", RetrofitClient.getInstance().create(ShopService.class).getShowCaseList(UserInfoUtil.getUserID())
                .blockingFirst().getData().getShowcaseList().get(0).getName());
    }

    @Test
    public void toStorageBox() {
        open();
        screen.findViewById(R.id.tv_box).performClick();
        started(screen, StorageBoxActivity.class);
    }

    /** A blank case name keeps the dialog open. */
    @Test
    public void blankCaseNameIsRefused() {
        open();
        screen.findViewById(R.id.tv_add).performClick();
        fill(R.id.edit, "   ", R.id.tv_right_common_dialog);
        // A name of only spaces is refused and the dialog stays up.
        assertTrue(dialogWith(R.id.edit).isShowing());
    }

    @Test
    public void withoutACaseEditingCreatesOne() {
        login("13800000002", "pass1234");
        screen = launch(DisplayCaseActivity.class);
        // A member with no case still gets twelve empty grid cells, but no add button and no big
        // slots.
        waitFor(() -> list(R.id.recyclerView) != null && data(R.id.recyclerView).size() == 12);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_add).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_big_shop1).getVisibility());
        // With no case, edit mode is refused and the name dialog opens instead; it is dismissed,
        // and naming through iv_edit then creates the single case.
        screen.findViewById(R.id.ll_display).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        dialogWith(R.id.edit).dismiss();
        screen.findViewById(R.id.iv_edit).performClick();
        fill(R.id.edit, "小鲸鱼的展柜", R.id.tv_right_common_dialog);
        waitFor(() -> text(R.id.tv_name).equals("小鲸鱼的展柜"));
        assertEquals(1, RetrofitClient.getInstance().create(ShopService.class).getShowCaseList(UserInfoUtil.getUserID())
                .blockingFirst().getData().getShowcaseList().size());
    }

    @Test
    public void dragsThatChangeNothing() {
        open();
        // Outside edit mode a long press on a big slot starts no drag.
        assertFalse(screen.findViewById(R.id.ll_big_shop1).performLongClick());
        edit();
        ShadowWindowManagerGlobal.clearLastDragClipData();
        // Strip cell 3 is g3, already in the case, so it cannot be picked up and no clip data is
        // made.
        assertFalse(cell(R.id.rvImg, 3).findViewById(R.id.rl_img).performLongClick());
        assertNull(ShadowWindowManagerGlobal.getLastDragClipData());
        // Dragging a big-slot good onto an empty grid cell leaves the cell empty and the server
        // order unchanged.
        drag(screen.findViewById(R.id.ll_big_shop1), cell(R.id.recyclerView, 0));
        assertFalse(data(R.id.recyclerView).get(0).isHasGoods());
        assertEquals(List.of("g1", "g3"), shown());
        // the one good left stays where it is when dragged onto the empty second slot
        screen.findViewById(R.id.iv_close2).performClick();
        waitFor(() -> screen.findViewById(R.id.iv_big_shop2).getVisibility() == View.GONE);
        drag(screen.findViewById(R.id.ll_big_shop1), screen.findViewById(R.id.ll_big_shop2));
        assertEquals(List.of("g1"), shown());
    }

    /**
     * g12 and g13 are added before opening, so they sit in grid cells 0 and 1 after g1 and g3 in
     * the big slots.
     */
    @Test
    public void rearrangeInTheGrid() {
        login();
        show("g12");
        show("g13");
        open();
        edit();
        // Dropping grid cell 1 on cell 0 swaps them: server order g1, g3, g13, g12.
        drag(cell(R.id.recyclerView, 1).findViewById(R.id.rl_img), cell(R.id.recyclerView, 0));
        waitFor(() -> "g13".equals(data(R.id.recyclerView).get(0).getGoodsId()));
        assertEquals(List.of("g1", "g3", "g13", "g12"), shown());
        // Dropping big slot one (g1) on grid cell 0 (g13) swaps them across areas: g13, g3, g1,
        // g12.
        drag(screen.findViewById(R.id.ll_big_shop1), cell(R.id.recyclerView, 0));
        waitFor(() -> shown().equals(List.of("g13", "g3", "g1", "g12")));
    }

    /** Edit mode keeps its close icons when the case reloads, as on coming back from another case. */
    @Test
    public void editModeOutlastsAReload() {
        login();
        addCase("第二展柜");
        open();
        edit();
        cell(R.id.rv_add, 1).performClick();
        waitFor(() -> shownCase().equals("第二展柜"));
        show("g12");
        cell(R.id.rv_add, 0).performClick();
        waitFor(() -> shownCase().equals("我的第一个展柜") && value().equals("藏品价值:237.00"));
        // Back on c1 after a reload, both the big-slot and the grid-cell close icons must still
        // show.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_close1).getVisibility());
        assertEquals(View.VISIBLE, cell(R.id.recyclerView, 0).findViewById(R.id.iv_close).getVisibility());
    }
}

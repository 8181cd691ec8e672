/*
 * Checks the address list screen against the backend state: adding an address with the area
 * picker, editing, setting the default, deleting, and the checks the add form makes. `open` logs
 * in and waits until the seed member's two addresses are shown. Each test then works a row button
 * or the add dialog, waits for the toast, and compares `addresses()`, the server's view of the
 * member's rows, with what it expects. The server order is insertion order, and the default flag
 * moves so that at most one address is the default in every check here.
 */
package cn.dx.tideplay.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** The address list. */
public class AddressJobsTest extends ScreenTest {

    /** The seed member's addresses as the server holds them: "name isDefault" each. */
    private static List<String> addresses() {
        // Gives "receiverName isDefault" per row for member m1 only, for example "张三 1" while that
        // address is the default.
        return ((List<?>) field(backend.state, "addresses")).stream().filter(a -> "m1".equals(field(a, "memberId")))
                .map(a -> field(a, "receiverName") + " " + field(a, "isDefault")).collect(Collectors.toList());
    }

    private static AddressListActivity open() {
        login();
        AddressListActivity a = launch(AddressListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The seed member has two addresses, so both rows must be laid out before any test taps
        // them.
        waitFor(() -> list.getChildCount() == 2);
        return a;
    }

    /** A button of row i of the list. */
    private static View row(AddressListActivity a, int i, int id) {
        // `getChildAt` indexes the laid-out row views, which match list positions while every row
        // fits on screen.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(i).findViewById(id);
    }

    @Test
    public void addressIsAddedWithAreaPicker() {
        AddressListActivity a = open();
        assertTrue(hasText(a, "浙江省杭州市西湖区文三路1号"));
        click(a, R.id.tv_add_address);
        Dialog d = dialog();
        type(d, R.id.et_name, "王五");
        type(d, R.id.et_phone, "13700000003");
        type(d, R.id.et_address, "天河路2号");
        click(d, R.id.tv_area);
        View picker = dialog().findViewById(R.id.frame);
        // Turns the picker once; the area asserted below follows from this single turn.
        turn(picker, 0, 1);
        submitPicker(picker);
        assertEquals("广东省广州市越秀区", text(d, R.id.tv_area));
        // Marks the new address as the default. The result shows the server then clears the flag
        // on the old default.
        click(d, R.id.iv_set);
        click(d, R.id.tv_right_common_dialog);
        waitToast("添加成功");
        assertFalse(d.isShowing());
        // Before the add, 张三 was the default, as the edit test's "张三 1" shows.
        assertEquals(List.of("张三 0", "李四 0", "王五 1"), addresses());
        waitFor(() -> hasText(a, "广东省广州市越秀区天河路2号"));
    }

    @Test
    public void addressIsEdited() {
        AddressListActivity a = open();
        row(a, 1, R.id.iv_edit).performClick();
        Dialog d = dialog();
        assertEquals("李四", text(d, R.id.et_name));
        type(d, R.id.et_name, "李四四");
        click(d, R.id.tv_right_common_dialog);
        waitToast("修改成功");
        assertEquals(List.of("张三 1", "李四四 0"), addresses());
        waitFor(() -> hasText(a, "李四四"));
    }

    @Test
    public void defaultIsSetAndAddressDeleted() {
        AddressListActivity a = open();
        // The default row hides its own set-default button, so the button only shows on row 0 once
        // the default moves off it.
        assertFalse(row(a, 0, R.id.tv_set_default).isShown());
        row(a, 1, R.id.tv_set_default).performClick();
        waitFor(() -> row(a, 0, R.id.tv_set_default).isShown());
        assertEquals(List.of("张三 0", "李四 1"), addresses());

        // Row 0 is still 张三 after the default moved, so deleting it leaves only 李四.
        row(a, 0, R.id.tv_delete).performClick();
        waitToast("删除成功");
        assertEquals(List.of("李四 1"), addresses());
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount() == 1);
    }

    @Test
    public void addressFormRefusesMistakes() {
        AddressListActivity a = open();
        click(a, R.id.tv_add_address);
        Dialog d = dialog();
        // Each case gives name, phone, address and the expected toast. No area has been picked
        // yet, so the third case fails on the area check.
        String[][] cases = {
                {"", "13700000003", "天河路2号", "请输入收货人姓名"},
                {"王五", "", "天河路2号", "请输入收货人手机号"},
                {"王五", "13700000003", "天河路2号", "请选择地区"},
        };
        for (String[] c : cases) {
            type(d, R.id.et_name, c[0]);
            type(d, R.id.et_phone, c[1]);
            type(d, R.id.et_address, c[2]);
            click(d, R.id.tv_right_common_dialog);
            assertEquals(c[3], toast());
        }
        click(d, R.id.tv_area);
        // Submitting without turning accepts the picker's first choice, which is enough to get
        // past the area check.
        submitPicker(dialog().findViewById(R.id.frame));
        type(d, R.id.et_address, "");
        click(d, R.id.tv_right_common_dialog);
        assertEquals("请输入详细地址", toast());
        type(d, R.id.et_address, "天河路2号");
        // Ten digits, one short of a mobile number.
        type(d, R.id.et_phone, "1370000000");
        click(d, R.id.tv_right_common_dialog);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(d.isShowing());
        // None of the refused submits reached the server; it still holds the two seed rows.
        assertEquals(2, addresses().size());
    }
}

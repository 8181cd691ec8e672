package cn.dx.tideplay.ui.shop;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.JobTest;
import cn.dx.tideplay.entity.ShopDetailBean;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.network.ShopService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldevel.mvvmsmart.http.RetrofitClient;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

import java.util.HashMap;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the display case and storage box tests.
 */
public abstract class BoxJobTest extends JobTest {
    /** The topmost showing dialog that holds a view with this id, once one shows. */
    protected static Dialog dialogWith(int id) {
        waitFor(() -> shownWith(id) != null);
        return shownWith(id);
    }

    private static Dialog shownWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The goods a list of StorageEntity holds (cells without goods included). */
    @SuppressWarnings("unchecked")
    protected static List<StorageEntity> data(RecyclerView list) {
        return ((BaseQuickAdapter<StorageEntity, ?>) list.getAdapter()).getData();
    }

    /** The view of a list item, once the list shows its current data. */
    protected static View item(RecyclerView list, int pos) {
        waitFor(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text of the shown TextView under root that starts with prefix, or "". */
    protected static String shownText(View root, String prefix) {
        TextView view = shownView(root, prefix);
        return view == null ? "" : view.getText().toString();
    }

    /** The shown TextView under root whose text starts with prefix, or null. */
    protected static TextView shownView(View root, String prefix) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView view = shownView(((ViewGroup) root).getChildAt(i), prefix);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Buys goods in the shop and pays (test code). */
    protected static void buy(String goodsId) {
        ShopDetailBean line = new ShopDetailBean();
        line.setPublishGoodsId(goodsId);
        line.setQuantity(1);
        HashMap<String, Object> body = new HashMap<>();
        body.put("memberId", UserInfoUtil.getUserID());
        body.put("payType", "1");
        body.put("sourceType", "0");
        body.put("detailList", List.of(line));
        backend.order(RetrofitClient.getInstance().create(ShopService.class).postOrder(body).blockingFirst().getData().getOrderSn()).paid = true;
    }

    /** Types text into the showing dialog's field and clicks its button. */
    protected static void fill(int field, String text, int button) {
        Dialog dialog = dialogWith(field);
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(button).performClick();
    }
}

package cn.dx.tideplay.ui.shop;

import android.app.Dialog;
import android.view.View;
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

/**
 * Helpers of the display case and storage box tests.
 */
public abstract class BoxJobTest extends JobTest {

    /** The goods a list of StorageEntity holds (cells without goods included). */
    @SuppressWarnings("unchecked")
    protected static List<StorageEntity> data(RecyclerView list) {
        return ((BaseQuickAdapter<StorageEntity, ?>) list.getAdapter()).getData();
    }

    /** The shown TextView under root whose text starts with prefix, or null. */
    protected static TextView shownView(View root, String prefix) {
        return textViews(root).stream().filter(v -> v.getText().toString().startsWith(prefix)).findFirst().orElse(null);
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

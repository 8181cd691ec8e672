/*
 * Renders one row per prize tier. Each row shows probability text, a tier label and badge chosen
 * by character code, and a nested horizontal DXGoodsCabinetAdapter of that tier's goods. Goods
 * lists shorter than four are padded in place with placeholder beans flagged hasGoods. Taps on
 * real slots pass the goods id to the callback given at construction. Each bind builds a fresh
 * nested adapter and layout manager.
 */
package cn.dx.tideplay.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.CharacterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DXGoodsDetailsAdapter extends BaseQuickAdapter<CharacterBean, BaseViewHolder> {

    /**
     * Receives the goods id of a tapped real slot; padding slots never reach it.
     */
    OnClickCallback onClickCallback;

    public DXGoodsDetailsAdapter(OnClickCallback callback) {
        super(R.layout.item_dx_goods_details);
        onClickCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, CharacterBean item) {
        // Shows the probability value followed by a percent sign, e.g. 12.5 becomes "12.5%".
        helper.setText(R.id.tv_probability, item.getProbability() + "%");
        TextView tvType = helper.getView(R.id.tv_type);
        LinearLayout saleType = helper.getView(R.id.tv_saleType);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        DXGoodsCabinetAdapter adapter = new DXGoodsCabinetAdapter(item.getCharacterCode());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The padding edits the entity's own list, so a later bind of the same item already sees
        // at least four entries and adds nothing. Example: 1 goods gives missing = 3, leaving 4
        // entries.
        List<CharacterBean> goodsList = item.getGoodsList();
        // pad the row with empty slots so at least four are shown
        if (goodsList.size() < 4) {
            int missing = 4 - goodsList.size();
            for (int j = 0; j < missing; j++) {
                CharacterBean emptySlot = new CharacterBean();
                emptySlot.setHasGoods(true);
                goodsList.add(emptySlot);
            }
        }

        // The padded list goes into the fresh adapter in one call, after it is attached to the
        // RecyclerView.
        adapter.addData(goodsList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The lookup uses the same padded list, so the position matches the visible slot; an
            // empty padding slot calls nothing.
            if (!item.getGoodsList().get(position).isHasGoods()) {
                onClickCallback.callback(item.getGoodsList().get(position).getGoodsId());
            }
        });

        // Codes 1 to 5 set both the label and the badge; any other code leaves the label and badge
        // a recycled row last showed.
        switch (item.getCharacterCode()) {
            case 1:
                tvType.setText("一等");
                saleType.setBackgroundResource(R.drawable.icon_dx_type1);
                break;
            case 2:
                tvType.setText("二等");
                saleType.setBackgroundResource(R.drawable.icon_dx_type2);
                break;
            case 3:
                tvType.setText("三等");
                saleType.setBackgroundResource(R.drawable.icon_dx_type3);
                break;
            case 4:
                tvType.setText("四等");
                saleType.setBackgroundResource(R.drawable.icon_dx_type4);
                break;
            case 5:
                tvType.setText("五等");
                saleType.setBackgroundResource(R.drawable.icon_dx_type5);
                break;
        }
    }

    public interface OnClickCallback{
        void callback(String goodsId);
    }
}

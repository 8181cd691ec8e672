/*
 * Shows each top-level category as a title over a three-column grid of its subcategories, built
 * with a fresh GoodsTypeAdapter on every bind. Tapping the entry named exactly "查看全部 >" sends
 * "all" plus the parent category id. Tapping any other entry toggles its check flag, redraws the
 * grid and sends the fixed string "id".
 */
package cn.dx.tideplay.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.AllGoodTypeEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodTypeAllAdapter extends BaseQuickAdapter<AllGoodTypeEntity, BaseViewHolder> {


    OnClickCallback onClickCallback;


    public GoodTypeAllAdapter(OnClickCallback callback) {
        super(R.layout.item_type_all);
        onClickCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGoodTypeEntity item) {
        helper.setText(R.id.tv_title, item.getCategoryName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter();
        recyclerView.setAdapter(goodsTypeAdapter);
        goodsTypeAdapter.setList(item.getSmallCategory());
        goodsTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsTypeEntity clicked = goodsTypeAdapter.getData().get(position);
            // The name must match the literal exactly. Example: a parent with category id 12 sends
            // "all12".
            if (clicked.getCategoryName().equals("查看全部 >")) {
                onClickCallback.callback("all" + item.getCategoryId());
            } else {
                // The toggle flips the entity in item's own subcategory list by the tapped
                // position, and the whole grid is then redrawn so the chip's selected state
                // follows.
                item.getSmallCategory().get(position).setCheck(!item.getSmallCategory().get(position).isCheck());
                goodsTypeAdapter.notifyDataSetChanged();
                onClickCallback.callback("id");
            }


        });
    }

    public interface OnClickCallback {
        void callback(String id);
    }
}

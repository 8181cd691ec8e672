/*
 * Shows groups of selectable options: each row has a heading and a three-column grid drawn by
 * GoodsTypeAdapter. Tapping a grid item flips that item's check flag, redraws only that cell and
 * then notifies the owner through OnClickCallback.
 */
package cn.dx.tideplay.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.SortBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    public SortAdapter(OnClickCallback onClickCallback){
        super(R.layout.item_sort);
        this.onClickCallback = onClickCallback;
    }
    /**
     * Must be non-null, because every item tap in every row calls it.
     */
    OnClickCallback onClickCallback;
    @Override
    protected void convert(BaseViewHolder holder, SortBean sortBean) {
        // A new grid adapter is made on each bind, which ties the grid and its listener to this
        // row's SortBean.
        GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter();
        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(goodsTypeAdapter);
        goodsTypeAdapter.setNewInstance(sortBean.getList());
        // The heading is hidden when the group has no items, so an empty group shows neither a
        // heading nor grid cells.
        if(sortBean.getList().size()>0){
            holder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_key).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_key,sortBean.getWord());

        goodsTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The toggled object is the item handed over from the SortBean, so the selection stays
            // on that item and is still there when the row is bound again.
            goodsTypeAdapter.getData().get(position).setCheck( !goodsTypeAdapter.getData().get(position).isCheck());
            goodsTypeAdapter.notifyItemChanged(position);
            // The callback runs after the flag has changed, so the owner reads the new selection
            // state.
            onClickCallback.callback();
        });
    }

    public  interface OnClickCallback{
        void callback();
    }
}

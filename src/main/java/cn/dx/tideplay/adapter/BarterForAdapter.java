package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.StorageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

/**
 * The member's goods offered in exchange. A picked good is marked and reads "picked/quantity",
 * with a minus button to put one back; otherwise it shows its quantity.
 */
public class BarterForAdapter extends BaseQuickAdapter<StorageEntity, BaseViewHolder> {
    public BarterForAdapter() {
        super(R.layout.item_barter_for);
    }

    @Override
    protected void convert(BaseViewHolder holder, StorageEntity item) {
        ImageView image = holder.getView(R.id.image);
        boolean picked = item.getCheckNum() > 0;
        holder.getView(R.id.relative).setSelected(item.isCheck());
        holder.getView(R.id.iv_minus).setVisibility(picked ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_num, picked ? item.getCheckNum() + "/" + item.getQuantity() : item.getQuantity() + "");
        GlideLoadUtils.loadImage(getContext(), item.getImg(), image);
    }
}

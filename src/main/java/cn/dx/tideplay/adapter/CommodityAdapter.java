/*
 * Binds each shop good to an item_commodity cell. It shows the name, the unit price formatted by
 * Util.getMoneyText, and the image loaded through GlideLoadUtils with a default picture. The like
 * heart is selected only when isLike equals 1.
 */
package cn.dx.tideplay.adapter;

import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

/**
 * Shop goods cell: image, name, unit price and the like heart (selected when liked, isLike 1).
 */
public class CommodityAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    public CommodityAdapter() {
        super(R.layout.item_commodity);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsEntity item) {
        ImageView image = holder.getView(R.id.image);
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_price, Util.getMoneyText(item.getUnitPrice()));
        // Any isLike value other than 1, such as 0, leaves the heart unselected. Because selection
        // is set on every bind, recycled cells do not keep a previous row's liked state.
        holder.getView(R.id.iv_collection).setSelected(item.getIsLike() == 1);
        GlideLoadUtils.loadImage(getContext(), item.getImage(), R.drawable.icon_default_picture, image);
    }
}

/*
 * Binds collected goods into items showing the goods image, name and unit price.
 */
package cn.dx.tideplay.adapter;

import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.GoodsEntity;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class MyCollectionAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    public MyCollectionAdapter() {
        super(R.layout.item_my_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsEntity item) {

        ImageView image = holder.getView(R.id.image);
        holder.setText(R.id.tv_title, item.getGoodName());
        // The unit price passes through Util.getMoneyText before it is displayed, rather than
        // being shown raw.
        holder.setText(R.id.tv_price, Util.getMoneyText(item.getUnitPrice()));

        // The default picture drawable is the placeholder while the image loads.
        GlideLoadUtils.loadImage(getContext(), item.getImage(), R.drawable.icon_default_picture, image);
    }
}

/*
 * Draws one indicator dot per avatar entity, using the checked drawable for items whose check flag
 * is set and the plain one for all others.
 */
package cn.dx.tideplay.adapter;

import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.AvatarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IndicatorAdapter extends BaseQuickAdapter<AvatarEntity, BaseViewHolder> {
    public IndicatorAdapter() {
        super(R.layout.item_indicator);
    }

    @Override
    protected void convert(BaseViewHolder holder, AvatarEntity item) {
        ImageView img = holder.getView(R.id.img);
        // Both branches set a drawable, so a reused view never keeps the previous item's state.
        if (item.isCheck()) {
            img.setBackgroundResource(R.drawable.icon_indicator_check);
        } else {
            img.setBackgroundResource(R.drawable.icon_indicator);
        }
    }
}

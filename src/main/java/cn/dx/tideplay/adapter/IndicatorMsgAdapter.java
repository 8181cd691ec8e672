/*
 * Shows the indicator image only for entities whose check flag is set; the others stay laid out
 * but unseen.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.AvatarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IndicatorMsgAdapter extends BaseQuickAdapter<AvatarEntity, BaseViewHolder> {
    public IndicatorMsgAdapter() {
        super(R.layout.item_msg_indicator);
    }

    @Override
    protected void convert(BaseViewHolder holder, AvatarEntity item) {
        ImageView img = holder.getView(R.id.img);
        if (item.isCheck()) {
            img.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps each item's size, so the row of indicators does not
            // shift as the check moves.
            img.setVisibility(View.INVISIBLE);
        }
    }
}

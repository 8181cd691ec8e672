/*
 * Binds other holes into items showing a count over the hole number, a background image and a
 * check mark for checked items.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.OtherHoleEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class OtherHoleAdapter extends BaseQuickAdapter<OtherHoleEntity, BaseViewHolder> {
    public OtherHoleAdapter() {
        super(R.layout.item_other_hole);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherHoleEntity item) {
        // For example, snum 3 with hole_number 12 shows "3/12".
        holder.setText(R.id.tv_num, item.getSnum() + "/" + item.getHole_number());

        ImageView imgCheck = holder.getView(R.id.imgCheck);
        TextView tv_no_data = holder.getView(R.id.tv_no_data);
        ImageView background_image = holder.getView(R.id.background_image);
        RelativeLayout relative = holder.getView(R.id.relative);

        // The no-data label appears only when snum is zero.
        tv_no_data.setVisibility(item.getSnum() == 0 ? View.VISIBLE : View.GONE);
        imgCheck.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
        // This overload passes no placeholder drawable, unlike the other image loads in these
        // adapters.
        GlideLoadUtils.loadImage(getContext(), item.getBackground_image(), background_image);

    }
}

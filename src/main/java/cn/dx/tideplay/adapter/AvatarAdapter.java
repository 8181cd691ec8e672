/*
 * Shows each preset avatar in an item_avatar cell. The image is loaded through GlideLoadUtils with
 * a default picture, and the tick view is shown only for the entity whose check flag is set.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.AvatarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

/**
 * Preset avatars to choose from; the chosen one shows its tick.
 */
public class AvatarAdapter extends BaseQuickAdapter<AvatarEntity, BaseViewHolder> {
    public AvatarAdapter() {
        super(R.layout.item_avatar);
    }

    @Override
    protected void convert(BaseViewHolder holder, AvatarEntity item) {
        ImageView image = holder.getView(R.id.image);
        // Visibility is set on every bind in both cases, so a recycled cell never keeps the tick
        // of the row it showed before.
        holder.getView(R.id.iv_check).setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
        GlideLoadUtils.loadImage(getContext(), item.getImage(), R.drawable.icon_default_picture, image);
    }
}

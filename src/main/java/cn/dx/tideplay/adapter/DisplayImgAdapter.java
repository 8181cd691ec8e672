/*
 * Binds storage images in a selectable grid. A row shows as selected when the entity is checked,
 * has status 1, or is selected. Selected means the container is marked selected and the dim
 * overlay and tick are visible. Otherwise all three are cleared.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.StorageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class DisplayImgAdapter extends BaseQuickAdapter<StorageEntity, BaseViewHolder> {

    public DisplayImgAdapter() {
        super(R.layout.item_display_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageEntity item) {
        ImageView img = helper.getView(R.id.image);
        ImageView ivchoose = helper.getView(R.id.iv_choose);
        ImageView imgBlack = helper.getView(R.id.imgBlack);
        RelativeLayout rl = helper.getView(R.id.rl_img);
        // The nested branches give the same result as one three-way OR. Example: check false,
        // status 0, select true still shows as selected. Every branch sets all three views, so
        // recycled rows never keep a stale selection.
        if (item.isCheck() || item.getStatus() == 1){
            rl.setSelected(true);
            imgBlack.setVisibility(View.VISIBLE);
            ivchoose.setVisibility(View.VISIBLE);
        }else{
            if (item.isSelect()) {
                rl.setSelected(true);
                imgBlack.setVisibility(View.VISIBLE);
                ivchoose.setVisibility(View.VISIBLE);
            }else{
                rl.setSelected(false);
                imgBlack.setVisibility(View.GONE);
                ivchoose.setVisibility(View.GONE);
            }
        }

        GlideLoadUtils.loadImage(getContext(),item.getImg(),img);
    }
}

/*
 * Binds hole entities into square cells of an 8-column grid. convert sizes each cell from the
 * screen width and hides eight fixed positions so the grid keeps a gap. It picks each visible
 * cell's background from the item's character code, and code 0 is further split on the check flag.
 * setImgBg stores a string in the imgUrl field.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.HoleEntity;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HolePlayAdapter extends BaseQuickAdapter<HoleEntity, BaseViewHolder> {
    String imgUrl;

    public HolePlayAdapter() {
        super(R.layout.item_hole_play);
    }

    @Override
    protected void convert(BaseViewHolder holder, HoleEntity item) {
        ImageView image = holder.getView(R.id.image);
        ImageView ivBg = holder.getView(R.id.iv_bg);


        // The screen width minus 65dp is split eight ways with integer division. On a 1080 px
        // screen at density 3 this gives (1080 - 195) / 8 = 110 px. The same value is used for the
        // height, so every cell is square.
        int width = (CommonUtils.getScreenWidth(getContext()) - Util.dp2px(getContext(), 65)) / 8;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.itemView.setLayoutParams(params);

        // These grid cells are left blank
        int position = holder.getLayoutPosition();
        // The position comes from the holder's layout position, not from the item. INVISIBLE keeps
        // the cell's space so later cells stay in place. The VISIBLE branch is needed because
        // holders are reused across positions.
        if (position == 34 || position == 35 || position == 36 || position == 37 || position == 42 || position == 43 || position == 44 || position == 45) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Codes 1 to 5 each map to one drawable. A code outside 0 to 5 sets nothing, so the
            // cell keeps whatever background its reused view last had.
            switch (item.getCharacterCode()) {
                case 0:
                    if (item.isCheck()) {
                        image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_hole_check));
                    } else {
                        image.setBackground(getContext().getResources().getDrawable(R.drawable.border_stroke_bg));
                    }
                    break;
                case 1:
                    image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_hole_check_lv1));
                    break;
                case 2:
                    image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_hole_check_lv2));
                    break;
                case 3:
                    image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_hole_check_lv3));
                    break;
                case 4:
                    image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_hole_check_lv4));
                    break;
                case 5:
                    image.setBackground(getContext().getResources().getDrawable(R.drawable.icon_hole_check_lv5));
                    break;
            }

        }


    }

    public void setImgBg(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

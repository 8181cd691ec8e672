/*
 * Binds award entities into fixed-ratio tiles. Each bind resizes the tile to a third of the screen
 * width left after an 81dp allowance, then fills the name, formatted price and image. It then
 * picks three background drawables from the entity's character code. Codes 1 to 5 each select a
 * set; any other code sets no backgrounds, so a recycled holder keeps whatever the last bound item
 * used.
 */
package cn.dx.tideplay.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.DXAwardEntity;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class DXAwardAdapter extends BaseQuickAdapter<DXAwardEntity, BaseViewHolder> {

    public DXAwardAdapter() {
        // BaseQuickAdapter inflates item_dx_award for every row, so all views looked up in convert
        // come from that layout.
        super(R.layout.item_dx_award);
    }

    @Override
    protected void convert(BaseViewHolder helper, DXAwardEntity item) {
        ImageView img = helper.getView(R.id.img);
        RelativeLayout tile = helper.getView(R.id.linear);
        ImageView bg = helper.getView(R.id.relative);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // Worked size, assuming dp2px gives 243px for 81dp on a 1080px-wide screen: size = (1080 -
        // 243) / 3 = 279px. Integer division drops the remainder.
        int screenWidth = CommonUtils.getScreenWidth(getContext());
        int margin = Util.dp2px(getContext(), 81);
        int size = (screenWidth - margin) / 3;
        ViewGroup.LayoutParams layoutParams = tile.getLayoutParams();
        layoutParams.width = size;
        // Height is 1.44 times the width, so with width 279 it becomes (int) 401.76 = 401. The
        // tile keeps one aspect ratio on every screen.
        layoutParams.height = (int) (layoutParams.width * 1.44);
        tile.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_title, item.getGoodsName());
        helper.setText(R.id.tv_price, Util.getPriceText(item.getUnitPrice()));
        GlideLoadUtils.loadImage(getContext(), item.getGoodsImage(), img);

        // The price background runs in reverse of the tier: code 2 uses price_bg5, 3 uses bg4, 4
        // uses bg3 and 5 uses bg2. Only code 1 pairs matching numbers.
        switch (item.getCharacterCode()){
            case 1:
                bg.setBackgroundResource(R.drawable.iv_award_bg1);
                tvTitle.setBackgroundResource(R.drawable.iv_award_title_bg1);
                tvPrice.setBackgroundResource(R.drawable.iv_award_price_bg1);
                break;
            case 2:
                bg.setBackgroundResource(R.drawable.iv_award_bg2);
                tvTitle.setBackgroundResource(R.drawable.iv_award_title_bg2);
                tvPrice.setBackgroundResource(R.drawable.iv_award_price_bg5);
                break;
            case 3:
                bg.setBackgroundResource(R.drawable.iv_award_bg3);
                tvTitle.setBackgroundResource(R.drawable.iv_award_title_bg3);
                tvPrice.setBackgroundResource(R.drawable.iv_award_price_bg4);
                break;
            case 4:
                bg.setBackgroundResource(R.drawable.iv_award_bg4);
                tvTitle.setBackgroundResource(R.drawable.iv_award_title_bg4);
                tvPrice.setBackgroundResource(R.drawable.iv_award_price_bg3);
                break;
            case 5:
                bg.setBackgroundResource(R.drawable.iv_award_bg5);
                tvTitle.setBackgroundResource(R.drawable.iv_award_title_bg5);
                tvPrice.setBackgroundResource(R.drawable.iv_award_price_bg2);
                break;
        }
    }
}

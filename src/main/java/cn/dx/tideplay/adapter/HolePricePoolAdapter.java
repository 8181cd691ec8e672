/*
 * Binds prize-pool entries into cards that show a square image, a surplus/total count, the goods
 * name and a retail price. The character code picks a matching set of three backgrounds. A
 * non-null last reward then overrides part of that set, so the switch must run before that check.
 * Visibility is set in both branches because holders are reused.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.CharacterBean;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class HolePricePoolAdapter extends BaseQuickAdapter<CharacterBean, BaseViewHolder> {
    public HolePricePoolAdapter() {
        super(R.layout.item_hole_prize_pool);
    }

    @Override
    protected void convert(BaseViewHolder holder, CharacterBean item) {

        ImageView img = holder.getView(R.id.img);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        ImageView ivType = holder.getView(R.id.iv_type);
        TextView tvFast = holder.getView(R.id.tv_fast);
        LinearLayout linear = holder.getView(R.id.linear);
        RelativeLayout relative = holder.getView(R.id.relative);

        // Fits three images per row after 68dp of padding. On a 1080 px screen at density 3 this
        // is (1080 - 204) / 3 = 292 px, used for both width and height.
        int width = (CommonUtils.getScreenWidth(getContext()) - Util.dp2px(getContext(), 68)) / 3;
        ViewGroup.LayoutParams params = img.getLayoutParams();

        params.height = params.width = width;
        img.setLayoutParams(params);

        // Shows the remaining count over the total, for example 3 and 10 give "3/10".
        tvNum.setText(item.getSurplus() + "/" + item.getTotal());
        tvTitle.setText(item.getGoodName());
        // The price gets a Chinese retail-price prefix and a yuan suffix. It is shown as returned,
        // with no formatting.
        tvPrice.setText("零售价:" + item.getPrice() + "元");

        // The local drawable is the placeholder while the goods image URL loads.
        GlideLoadUtils.loadImage(getContext(), item.getGoodDetailImage(), R.drawable.iv_goods_example, img);

        // Codes 1 to 5 set the outer, goods and type backgrounds together. Any other code leaves
        // all three as the reused view had them.
        switch (item.getCharacterCode()) {
            case 1:
                linear.setBackgroundResource(R.drawable.iv_hole_pool_bg1);
                relative.setBackgroundResource(R.drawable.iv_hole_pool_good_bg1);
                ivType.setBackgroundResource(R.drawable.icon_hole_pool_type1);


                break;
            case 2:
                linear.setBackgroundResource(R.drawable.iv_hole_pool_bg2);
                relative.setBackgroundResource(R.drawable.iv_hole_pool_good_bg2);
                ivType.setBackgroundResource(R.drawable.icon_hole_pool_type2);


                break;
            case 3:
                linear.setBackgroundResource(R.drawable.iv_hole_pool_bg3);
                relative.setBackgroundResource(R.drawable.iv_hole_pool_good_bg3);
                ivType.setBackgroundResource(R.drawable.icon_hole_pool_type3);

                break;
            case 4:
                linear.setBackgroundResource(R.drawable.iv_hole_pool_bg4);
                relative.setBackgroundResource(R.drawable.iv_hole_pool_good_bg4);
                ivType.setBackgroundResource(R.drawable.icon_hole_pool_type4);


                break;
            case 5:
                linear.setBackgroundResource(R.drawable.iv_hole_pool_bg5);
                relative.setBackgroundResource(R.drawable.iv_hole_pool_good_bg5);
                ivType.setBackgroundResource(R.drawable.icon_hole_pool_type5);
                break;

        }

        // Replaces the goods background chosen by the switch and hides the type icon. INVISIBLE
        // keeps the icon's space, so the card layout does not shift.
        if (item.getLastReward() != null) {
            tvFast.setVisibility(View.VISIBLE);
            relative.setBackgroundResource(R.drawable.iv_hole_pool_good_bg0);
            ivType.setVisibility(View.INVISIBLE);

        } else {
            // Resets both views, since a reused holder may come from an item that had a last
            // reward. The goods background stays as the switch set it.
            tvFast.setVisibility(View.INVISIBLE);
            ivType.setVisibility(View.VISIBLE);
        }


    }
}

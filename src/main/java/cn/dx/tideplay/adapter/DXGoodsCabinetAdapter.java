/*
 * Binds character beans into a horizontal strip of cabinet slots, each showing a price and an
 * image. The overlay layout is hidden when hasGoods is true and shown otherwise.
 * DXGoodsDetailsAdapter creates one per tier row and flags its padding slots with hasGoods true.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.CharacterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class DXGoodsCabinetAdapter extends BaseQuickAdapter<CharacterBean, BaseViewHolder> {

    int type;

    public DXGoodsCabinetAdapter(int type) {
        super(R.layout.item_dx_goods_cabinet);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CharacterBean item) {

        ImageView img = helper.findView(R.id.image);
        TextView tvNum = helper.findView(R.id.tv_num);
        LinearLayout ll = helper.findView(R.id.linear);
       // Padding beans added by DXGoodsDetailsAdapter set hasGoods true, so this branch hides the
       // overlay for them.
       if (item.isHasGoods()){
           ll.setVisibility(View.INVISIBLE);
       }else  ll.setVisibility(View.VISIBLE);
        // The price is prefixed with a fullwidth yen sign, e.g. a price of 25 shows "￥25".
        tvNum.setText("￥" + item.getPrice());
        GlideLoadUtils.loadImage(getContext(),item.getImage(),img);
    }
}

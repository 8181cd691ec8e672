/*
 * Category chips sized to fit three per row. Each bind sets the item width to a third of the
 * screen width after a 60dp allowance. The text is marked selected from the entity's check flag.
 */
package cn.dx.tideplay.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeEntity, BaseViewHolder> {


    public GoodsTypeAdapter() {
        super(R.layout.item_goods_screening);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeEntity item) {

        int screenWidth = CommonUtils.getScreenWidth(getContext());
        int margin = Util.dp2px(getContext(), 60);
        // Example, assuming dp2px gives 180px for 60dp on a 1080px-wide screen: (1080 - 180) / 3 =
        // 300px. Only the width changes; the height keeps the layout's value.
        int size = (screenWidth - margin) / 3;

        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = size;
        helper.itemView.setLayoutParams(layoutParams);

        TextView tv = helper.findView(R.id.text);
        tv.setText(item.getCategoryName());
        // Selected state is set on every bind, so a recycled chip clears when its new entity is
        // unchecked.
        tv.setSelected(item.isCheck());
    }
}

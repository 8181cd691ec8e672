/*
 * Numbered selector chips: each row shows its one-based position and a checked or default
 * background picked from the entity's check flag.
 */
package cn.dx.tideplay.adapter;

import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.GoodsTypeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DisplayCaseAddAdapter extends BaseQuickAdapter<GoodsTypeEntity, BaseViewHolder> {

    public DisplayCaseAddAdapter() {
        super(R.layout.item_display_case_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeEntity item) {
        TextView tv = helper.getView(R.id.text);
        // The label is layout position plus one, so the first chip reads "1". It comes from
        // position, not from the entity, so chips renumber only when rebound.
        tv.setText(""+(helper.getLayoutPosition()+1));
        if (item.isCheck()){
            tv.setBackground(getContext().getResources().getDrawable(R.drawable.icon_dispaly_check));
        }else  tv.setBackground(getContext().getResources().getDrawable(R.drawable.icon_display_default));

    }
}

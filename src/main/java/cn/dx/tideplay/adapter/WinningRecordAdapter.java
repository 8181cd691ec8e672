/*
 * Lists winning records as strings, but convert never displays the string and only sets a coloured
 * badge chosen by the row's rank.
 */
package cn.dx.tideplay.adapter;

import android.widget.ImageView;

import cn.dx.tideplay.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WinningRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public WinningRecordAdapter() {
        super(R.layout.item_winning_record);
    }



    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView iv_tag = holder.getView(R.id.iv_type);
        // The rank is one-based and comes from the layout position, so the first row gets index 1
        // and the green badge.
        int index = holder.getLayoutPosition() + 1;
        // Rows past the fifth get no badge, so a view recycled from the top five loses its colour.
        switch (index){
            // Ranks 1 to 5 map to green, blue, purple, yellow and red badges in that order.
            case 1:
                iv_tag.setBackground(getContext().getResources().getDrawable(R.drawable.icon_winning_record_green));
                break;
            case 2:
                iv_tag.setBackground(getContext().getResources().getDrawable(R.drawable.icon_winning_record_blue));

                break;
            case 3:
                iv_tag.setBackground(getContext().getResources().getDrawable(R.drawable.icon_winning_record_purple));

                break;
            case 4:
                iv_tag.setBackground(getContext().getResources().getDrawable(R.drawable.icon_winning_record_yellow));

                break;
            case 5:
                iv_tag.setBackground(getContext().getResources().getDrawable(R.drawable.icon_winning_record_red));
                break;
            default:
                iv_tag.setBackground(null);
                break;
        }
    }
}

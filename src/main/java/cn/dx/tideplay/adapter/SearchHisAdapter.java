/*
 * Shows search-history keywords as short labels, shortening long keywords and showing at most ten
 * rows.
 */
package cn.dx.tideplay.adapter;

import cn.dx.tideplay.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHisAdapter() {
        super(R.layout.item_his_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, String keyword) {
        // Keywords longer than eight characters keep only their first eight plus "...", so a
        // ten-character keyword becomes eight characters and an ellipsis.
        holder.setText(R.id.tv_hot_type, keyword.length() > 8 ? keyword.substring(0, 8) + "..." : keyword);
    }

    @Override
    public int getItemCount() {
        // The backing data may hold more than ten keywords, but only positions 0 to 9 are ever
        // bound.
        if (super.getItemCount() > 10) {
            return 10;
        } else {
            return super.getItemCount();
        }
    }
}

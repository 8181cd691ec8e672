/*
 * Renders a ranked hot-search list in which each row shows its one-based rank and title. The first
 * three ranks get a numbered background drawable and their own text colours, and every later rank
 * gets a transparent background and a shared muted colour.
 */
package cn.dx.tideplay.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.SearchEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHotAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {
    public SearchHotAdapter() {
        super(R.layout.item_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchEntity searchEntity) {
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvTitle = holder.getView(R.id.text);
        LinearLayout linear = holder.getView(R.id.linear);

        // The rank is the position plus one, so position 0 shows "1"; concatenating the empty
        // string turns the int into text.
        tvNum.setText((holder.getPosition()+1)+"");
        holder.setText(R.id.text, searchEntity.getTitle());
        if(holder.getPosition()<3){
            Resources resources = getContext().getResources();
            // Builds a name from iv_search_hot_bg1 to iv_search_hot_bg3 and resolves it at run
            // time, and getIdentifier returns 0 when no drawable has that name.
            String imgName = "iv_search_hot_bg"+(holder.getPosition()+1);
            int drawableId = resources.getIdentifier(imgName, "drawable", getContext().getPackageName());
            linear.setBackgroundResource(drawableId);
            tvNum.setTextColor(Color.parseColor("#FFFFFF"));
            tvTitle.setTextColor(Color.parseColor("#333333"));

        } else{
            // Lower ranks reset the background and both colours explicitly, because a recycled
            // view may still carry a top-three style.
            linear.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            tvNum.setTextColor(Color.parseColor("#EDEDED"));
            tvTitle.setTextColor(Color.parseColor("#EDEDED"));

        }
    }
}

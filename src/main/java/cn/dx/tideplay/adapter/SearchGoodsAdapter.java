/*
 * Binds one search-result goods row: the name goes into the title, the single price goes through
 * Util.getMoneyText, and the image loads from the entity's address. SearchListAdapter uses it as
 * the inner list of each result section.
 */
package cn.dx.tideplay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.SearchEntity;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {
    public SearchGoodsAdapter() {
        super(R.layout.item_search_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchEntity bean) {
        ImageView image = holder.getView(R.id.image);
        holder.setText(R.id.tv_title, bean.getPlaywayName());
        TextView tvPrice = holder.getView(R.id.tv_price);
        // Price formatting is left entirely to Util.getMoneyText, so display rules such as
        // decimals live there.
        tvPrice.setText(Util.getMoneyText(bean.getOncePrice()));
        GlideLoadUtils.loadImage(getContext(), bean.getAddress(), image);
    }
}

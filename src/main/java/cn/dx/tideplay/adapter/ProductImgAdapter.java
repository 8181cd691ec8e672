/*
 * Loads each product image URL string into the single image view of its item.
 */
package cn.dx.tideplay.adapter;

import android.widget.ImageView;

import cn.dx.tideplay.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class ProductImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductImgAdapter() {
        super(R.layout.item_product_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView img = holder.getView(R.id.img);
        // The item itself is the URL, and no placeholder drawable is given.
        GlideLoadUtils.loadImage(getContext(), item, img);

    }
}

/*
 * Lists the goods in a message. Each row shows the goods name, a quantity such as "X3" built from
 * getNum, and the image loaded through Glide with iv_goods_example passed as a default drawable
 * resource.
 */
package cn.dx.tideplay.adapter;

import android.widget.ImageView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.GoodsEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class EmailGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public EmailGoodsAdapter() {
        super(R.layout.item_email_goods);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        ImageView img = helper.getView(R.id.image);
        helper.setText(R.id.tv_title,item.getGoodsName());
        helper.setText(R.id.tv_num,"X"+item.getNum());
        GlideLoadUtils.loadImage(getContext(),item.getImage(),R.drawable.iv_goods_example,img);
    }
}

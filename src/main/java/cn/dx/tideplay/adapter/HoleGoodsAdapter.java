/*
 * Binds goods entities to the same item_dx_goods row as DXGoodsAdapter, but the price is always
 * the unit price followed by "元/抽". The image is loaded from the video address field with a
 * default drawable, and the video view stays hidden on every bind. stop walks the position-keyed
 * video map, resuming players inside the fully visible range and pausing the rest.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.DxGoodsEntity;
import cn.dx.tideplay.widget.video.MultiSampleVideo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

import java.util.HashMap;
import java.util.Map;

import org.libpag.PAGView;

public class HoleGoodsAdapter extends BaseQuickAdapter<DxGoodsEntity, BaseViewHolder> {

    private Map<Integer, PAGView> pagViewMap = new HashMap<>();
    private Map<Integer, MultiSampleVideo> videoMap = new HashMap<>();


    public HoleGoodsAdapter() {
        super(R.layout.item_dx_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, DxGoodsEntity item) {

        helper.setText(R.id.tv_price,item.getUnitPrice()+"元/抽" );
        TextView tvTitle = helper.findView(R.id.title);
        ImageView img = helper.findView(R.id.img);
        MultiSampleVideo video = helper.findView(R.id.jz_video);
        // Loads from getVideoAddress alone; getImage is not consulted here.
        GlideLoadUtils.loadImage(getContext(), item.getVideoAddress(), R.drawable.iv_goods_example,img);
        tvTitle.setText(item.getName());
        img.setVisibility(View.VISIBLE);
        video.setVisibility(View.GONE);
    }

    /**
     * Indices 0 to size-1 serve as keys, and the range is inclusive at both ends. Example: first 1
     * and last 3 resume players 1 to 3 and pause the others found.
     */
    public void stop(int firstCompletelyVisibleItemPosition, int lastCompletelyVisibleItemPosition) {
        for (int i = 0; i < videoMap.size(); i++) {
            MultiSampleVideo view = videoMap.get(i);
            if (view != null) {
                if (i >= firstCompletelyVisibleItemPosition && i <= lastCompletelyVisibleItemPosition) {
                    view.onVideoResume();
                } else {
                    view.onVideoPause();
                }
            }

        }
    }
}

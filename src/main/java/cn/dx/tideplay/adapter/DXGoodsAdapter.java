/*
 * Binds goods entities into item_dx_goods rows with a price label, a title and a still image, and
 * hides the row's video view on every bind. The label prefers an exchange marker, then the once
 * price, then the unit price. The adapter keeps maps from position to PAG view and to video
 * player. stop and stopAll walk the video map by index to resume or pause players.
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

import org.libpag.PAGFile;
import org.libpag.PAGText;
import org.libpag.PAGView;

public class DXGoodsAdapter extends BaseQuickAdapter<DxGoodsEntity, BaseViewHolder> {

    int type = 0;
    /**
     * Both maps are keyed by adapter position; stop and stopAll look players up in videoMap by
     * integer keys starting at 0.
     */
    private Map<Integer, PAGView> pagViewMap = new HashMap<>();
    private Map<Integer, MultiSampleVideo> videoMap = new HashMap<>();


    public DXGoodsAdapter() {
        super(R.layout.item_dx_goods);
    }

    public DXGoodsAdapter(int type) {
        super(R.layout.item_dx_goods);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DxGoodsEntity item) {
        // Any non-null exchange price shows the fixed "兑换" label whatever the numbers are.
        // Otherwise a once price of 9.9 gives "9.9元/抽", and a null once price falls back to the
        // unit price.
        String price = "";
        if (item.getExchange_price()!=null){
            price = "兑换";
        }else {
            if (item.getOncePrice()==null){
                price = item.getUnitPrice()+"元/抽";
            }else {
                price = item.getOncePrice()+"元/抽";
            }
        }
        helper.setText(R.id.tv_price,price );
        TextView tvTitle = helper.findView(R.id.title);
        MultiSampleVideo video = helper.findView(R.id.jz_video);
        ImageView img = helper.findView(R.id.img);
        // When a video address exists it is handed to Glide as the picture source; otherwise the
        // cover image is used. iv_goods_example is passed as a default drawable resource.
        GlideLoadUtils.loadImage(getContext(), item.getVideoAddress() == null ?item.getImage(): item.getVideoAddress(), R.drawable.iv_goods_example,img);
        tvTitle.setText(item.getName());
        // Both visibilities are set on every bind, so a recycled row never keeps a video view from
        // an earlier item.
        img.setVisibility(View.VISIBLE);
        video.setVisibility(View.GONE);
    }

    /**
     * Swaps the text of the PAG file's first text layer for the given string through getTextData
     * and replaceText. It returns unchanged when the file or view is null or the file has no text
     * layers.
     */
    void testEditText(PAGFile file, PAGView pagView, String price) {
        if (file == null || pagView == null || file.numTexts() <= 0) {
            return;
        }
        PAGText textData = file.getTextData(0);
        textData.text = price;
        file.replaceText(0, textData);
    }

    /**
     * Indices 0 to size-1 are looked up as keys, so only players stored under consecutive
     * positions from 0 are visited, and missing keys are skipped. Example: with keys 0 to 5, first
     * 2 and last 4, players 2 to 4 resume and 0, 1 and 5 pause.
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

    /**
     * Pauses each player under keys 0 to size-1. There is no null check here, so every such key
     * must map to a player.
     */
    public void stopAll() {
        for (int i = 0; i < videoMap.size(); i++) {
            MultiSampleVideo view = videoMap.get(i);
            view.onVideoPause();
        }
    }

}

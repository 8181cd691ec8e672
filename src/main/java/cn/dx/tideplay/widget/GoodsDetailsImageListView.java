/*
 * Shows a list of image addresses as a vertical stack of full-width ImageViews, each loaded
 * through GlideLoadUtils. Each call to setImgDatas rebuilds all children from scratch.
 */
package cn.dx.tideplay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

import java.util.List;

/**
 * 商品详情图：图片按顺序竖排，宽度铺满，高度随图片比例
 */
public class GoodsDetailsImageListView extends LinearLayout {

    public GoodsDetailsImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the shown images with one ImageView per address.
     */
    public void setImgDatas(List<String> imgDatas) {
        // The children are cleared before the null check, so a null list empties the view instead
        // of keeping the old images.
        removeAllViews();
        if (imgDatas == null) {
            return;
        }
        for (String url : imgDatas) {
            ImageView imageView = new ImageView(getContext());
            // With adjustViewBounds and a WRAP_CONTENT height, each view's height follows its
            // image's aspect ratio at full width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            GlideLoadUtils.loadImage(getContext(), url, imageView);
        }
    }
}

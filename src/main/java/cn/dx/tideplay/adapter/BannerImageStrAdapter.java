package cn.dx.tideplay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.utils.GlideLoadUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner of images given by their urls.
 */
public class BannerImageStrAdapter extends BannerAdapter<String, BannerImageStrAdapter.ImageHolder> {
    public BannerImageStrAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(parent);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        holder.show(data);
    }

    /**
     * One full-size page of item_banner_image; BannerImageAdapter uses it too.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageHolder(ViewGroup parent) {
            super(View.inflate(parent.getContext(), R.layout.item_banner_image, null));
            // Inflated without a parent, so each page is made to fill the banner here.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image = itemView.findViewById(R.id.image);
        }

        void show(String url) {
            GlideLoadUtils.loadImage(image.getContext(), url, image);
        }
    }
}

/*
 * Feeds BannerEntity items to the banner by reusing BannerImageStrAdapter's ImageHolder, so each
 * page is the same full-size image view as in the url banner. Each page is bound by loading that
 * entity's image url.
 */
package cn.dx.tideplay.adapter;

import android.view.ViewGroup;

import cn.dx.tideplay.entity.BannerEntity;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner of the section's banners, showing each one's image.
 */
public class BannerImageAdapter extends BannerAdapter<BannerEntity, BannerImageStrAdapter.ImageHolder> {
    public BannerImageAdapter(List<BannerEntity> banners) {
        super(banners);
    }

    @Override
    public BannerImageStrAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerImageStrAdapter.ImageHolder(parent);
    }

    @Override
    public void onBindView(BannerImageStrAdapter.ImageHolder holder, BannerEntity data, int position, int size) {
        // Only the image field of the banner entity is read here.
        holder.show(data.getImage());
    }
}

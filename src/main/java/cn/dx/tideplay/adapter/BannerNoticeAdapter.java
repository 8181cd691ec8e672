/*
 * Builds bulletin pages for the banner. onCreateHolder inflates item_banner_notice and sizes it to
 * fill the page, and NoticeHolder looks up its three views once. onBindView then fills in each
 * notice's title and time range, and loads its image with a default picture.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.NoticeEntity;

import com.weldevel.mvvmsmart.utils.GlideLoadUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Bulletin board pages: each notice's image, title and its start-end time.
 */
public class BannerNoticeAdapter extends BannerAdapter<NoticeEntity, BannerNoticeAdapter.NoticeHolder> {
    public BannerNoticeAdapter(List<NoticeEntity> notices) {
        super(notices);
    }

    @Override
    public NoticeHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_banner_notice, null);
        // Inflated without a parent, so each page is made to fill the banner here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new NoticeHolder(view);
    }

    @Override
    public void onBindView(NoticeHolder holder, NoticeEntity data, int position, int size) {
        holder.tv_title.setText(data.getTitle());
        // The two times are joined exactly as given with a hyphen. For example, "10:00" and
        // "12:00" give "10:00-12:00".
        holder.tv_time.setText(data.getLaunchTime() + "-" + data.getUnderTime());
        GlideLoadUtils.loadImage(holder.image.getContext(), data.getImage(), R.drawable.icon_default_picture, holder.image);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter. Its views are
     * found once here, so binding a page does not search the view tree again.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_title;
        TextView tv_time;

        public NoticeHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}

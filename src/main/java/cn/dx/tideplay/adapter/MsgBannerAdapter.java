/*
 * Supplies the banner pages for emails, inflating item_msg for each page and binding the title,
 * read state and layout sizes. Every size comes from one width, the screen width minus 160dp. The
 * read state picks one of two panels: relative1 for read mail, which also shows recipient, date
 * and attachment, or relative for unread mail. The view holder finds its views once, so onBindView
 * only sets values on them.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.EmailEntity;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

import com.weldevel.mvvmsmart.http.UserInfoUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MsgBannerAdapter extends BannerAdapter<EmailEntity, MsgBannerAdapter.BannerViewHolder> {
    public MsgBannerAdapter(List<EmailEntity> emails) {
        super(emails);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_msg, null);
        // Inflated with a null parent, so the page gets no layout params. MATCH_PARENT makes each
        // page fill the banner.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置宽高

        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, EmailEntity data, int position, int size) {
        holder.text.setText(data.getTitle());
        holder.title.setText(data.getTitle());
        holder.iv_red.setVisibility(data.getReadState() == 1 ? View.GONE : View.VISIBLE);
        holder.iv_red1.setVisibility(data.getReadState() == 1 ? View.GONE : View.VISIBLE);
        // On a 1080 px screen at density 3 this is 1080 - 480 = 600 px wide. The outer layout is
        // then 600 * 2.15 = 1290 px tall.
        int width = CommonUtils.getScreenWidth(holder.text.getContext()) - Util.dp2px(holder.text.getContext(), 160);
        ViewGroup.LayoutParams params = holder.linear.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 2.15);
        holder.linear.setLayoutParams(params);


        // Read state 1 selects the read panel and any other value selects the unread one. Each
        // branch sets both visibilities, since banner holders are reused.
        if (data.getReadState() == 1) {

            holder.relative1.setVisibility(View.VISIBLE);
            holder.relative.setVisibility(View.GONE);
            ViewGroup.LayoutParams params1 = holder.relative1.getLayoutParams();
            params1.width = width;
            params1.height = (int) (width * 2.15);
            holder.relative1.setLayoutParams(params1);

            holder.tv_name.setText(UserInfoUtil.getLoginUser().getNickName() + "收");
            holder.tv_time.setText(data.getPublishDate());
            // The attachment icon shows only for accessory 1, and its selected state marks receive
            // state 3.
            holder.iv_attachment.setVisibility(data.getAccessory() == 1 ? View.VISIBLE : View.GONE);
            holder.iv_attachment.setSelected(data.getReceiveState() == 3);

            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) holder.tv_name.getLayoutParams();
            // The margins scale with the panel height. With a width of 600, the name sits 1290 /
            // 4.74 = 272 px from the top and the time 1290 / 5.38 = 239 px from the bottom, after
            // truncation. Both casts need a RelativeLayout parent.
            p.setMargins(Util.dp2px(holder.tv_name.getContext(), 60), (int) ((width * 2.15) / 4.74), 0, 0);
            RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) holder.tv_time.getLayoutParams();
            p1.setMargins(0, 0, Util.dp2px(holder.tv_time.getContext(), 17), (int) ((width * 2.15) / 5.38));


        } else {
            holder.relative.setVisibility(View.VISIBLE);
            holder.relative1.setVisibility(View.GONE);

            ViewGroup.LayoutParams params1 = holder.relative.getLayoutParams();
            params1.width = width;
            // The unread panel is exactly twice the width, for example 1200 px for a width of 600.
            // This is shorter than the outer layout's 2.15 ratio.
            params1.height = width * 2;
            holder.relative.setLayoutParams(params1);
        }

    }

    /**
     * Holds the views of one item_msg page so each bind skips the lookups.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout linear;
        RelativeLayout relative;
        RelativeLayout relative1;
        ImageView iv_red;
        ImageView iv_red1;
        TextView text;
        TextView title;
        TextView tv_time;
        TextView tv_name;
        ImageView iv_attachment;

        public BannerViewHolder(View view) {
            super(view);
            linear = view.findViewById(R.id.linear);
            relative = view.findViewById(R.id.relative);
            relative1 = view.findViewById(R.id.relative1);
            iv_red = view.findViewById(R.id.iv_red);
            iv_red1 = view.findViewById(R.id.iv_red1);
            text = view.findViewById(R.id.text);
            title = view.findViewById(R.id.title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_name = view.findViewById(R.id.tv_name);
            iv_attachment = view.findViewById(R.id.iv_attachment);
        }
    }
}

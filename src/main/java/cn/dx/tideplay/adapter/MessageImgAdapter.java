/*
 * Binds image messages into wide rows whose sizes all come from one width, the screen width minus
 * 4dp. The container, the item view and the inner image are resized in that order from the same
 * value.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.MessageEntity;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class MessageImgAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
    public MessageImgAdapter() {
        super(R.layout.item_message_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageEntity item) {
        ImageView image = holder.getView(R.id.image);
        ImageView iv_red = holder.getView(R.id.iv_red);
        RelativeLayout relative = holder.getView(R.id.relative);
        // Any read state other than 1 shows the red unread dot.
        iv_red.setVisibility(item.getReadState() == 1 ? View.GONE : View.VISIBLE);
        GlideLoadUtils.loadImage(getContext(), item.getImage(), R.drawable.icon_default_picture, image);
        // On a 1080 px screen at density 3 this is 1080 - 12 = 1068 px. The container height then
        // becomes 1068 / 1.69 = 631 px after truncation.
        int width = CommonUtils.getScreenWidth(getContext()) - Util.dp2px(getContext(), 4);
        ViewGroup.LayoutParams params = relative.getLayoutParams();
        params.width = width;
        params.height = (int) (width / 1.69);
        relative.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = holder.itemView.getLayoutParams();
        // The item view is 62dp wider than the container.
        params1.width = width + Util.dp2px(getContext(), 62);
        holder.itemView.setLayoutParams(params1);

        // The cast needs the image's parent to be a RelativeLayout. With a width of 1068 the image
        // is 875 x 371 px, with a 55 px left margin and a 121 px bottom margin.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) image.getLayoutParams();
        p.width = (int) (width / 1.22);
        p.height = (int) (width / 2.875);
        p.setMargins((int) (width / 19.3), 0, 0, (int) (width / 8.76));
        image.setLayoutParams(p);

    }
}

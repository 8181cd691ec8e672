/*
 * Binds email entities into list rows showing the title, the publish date and the logged-in user's
 * nickname as recipient, plus the read and attachment states.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.EmailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

public class MessageEmailAdapter extends BaseQuickAdapter<EmailEntity, BaseViewHolder> {
    public MessageEmailAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmailEntity item) {
        LinearLayout linear = holder.getView(R.id.linear);
        ImageView iv_read = holder.getView(R.id.iv_read);
        ImageView iv_red = holder.getView(R.id.iv_red);

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishDate());
        // The nickname comes from the stored login user and is followed by the Chinese character
        // for "receive".
        holder.setText(R.id.tv_user, UserInfoUtil.getLoginUser().getNickName() + "收");
        // The row is selected only when the mail has an attachment (accessory 1) and its receive
        // state is not 3.
        linear.setSelected(item.getReceiveState() != 3 && item.getAccessory() == 1);
        // Read state 1 shows the read icon and hides the red dot; any other value does the
        // reverse, so exactly one of the two is visible.
        iv_read.setVisibility(item.getReadState() == 1 ? View.VISIBLE : View.GONE);
        iv_red.setVisibility(item.getReadState() == 1 ? View.GONE : View.VISIBLE);
    }
}

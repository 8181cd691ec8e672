/*
 * Binds emails into list items with the same item_msg layout and the same sizing and read-state
 * rules as the banner adapter. Views come from BaseQuickAdapter's lookup instead of a custom
 * holder. The width is the screen width minus 160dp. Read state 1 picks the read panel with
 * recipient, date and attachment, and any other value picks the unread panel.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.EmailEntity;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.http.UserInfoUtil;

public class MsgEmailAdapter extends BaseQuickAdapter<EmailEntity, BaseViewHolder> {
    public MsgEmailAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmailEntity item) {
        RelativeLayout linear = holder.getView(R.id.linear);
        RelativeLayout relative = holder.getView(R.id.relative);
        RelativeLayout relative1 = holder.getView(R.id.relative1);
        ImageView iv_red = holder.getView(R.id.iv_red);
        ImageView iv_red1 = holder.getView(R.id.iv_red1);
        TextView text = holder.getView(R.id.text);
        TextView title = holder.getView(R.id.title);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_attachment = holder.getView(R.id.iv_attachment);

        text.setText(item.getTitle());
        title.setText(item.getTitle());

        // Both red dots are set before the branch, so the hidden panel's dot also matches the read
        // state.
        iv_red.setVisibility(item.getReadState() == 1 ? View.GONE : View.VISIBLE);
        iv_red1.setVisibility(item.getReadState() == 1 ? View.GONE : View.VISIBLE);


        int width = CommonUtils.getScreenWidth(text.getContext()) - Util.dp2px(text.getContext(), 160);
        ViewGroup.LayoutParams params = linear.getLayoutParams();
        params.width = width;
        // The outer height is 2.15 times the width, for example 1290 px for a width of 600 px.
        params.height = (int) (width * 2.15);
        linear.setLayoutParams(params);

        if (item.getReadState() == 1) {

            relative1.setVisibility(View.VISIBLE);
            relative.setVisibility(View.GONE);
            ViewGroup.LayoutParams params1 = relative1.getLayoutParams();
            params1.width = width;
            params1.height = (int) (width * 2.15);
            relative1.setLayoutParams(params1);

            tv_name.setText(UserInfoUtil.getLoginUser().getNickName() + "收");
            tv_time.setText(item.getPublishDate());
            // The attachment is shown only for accessory 1 and is selected when the receive state
            // is 3.
            iv_attachment.setVisibility(item.getAccessory() == 1 ? View.VISIBLE : View.GONE);
            iv_attachment.setSelected(item.getReceiveState() == 3);

            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
            // The name's top margin is the outer height over 4.74, for example 272 px for a width
            // of 600. The time's bottom margin uses 5.38, for example 239 px.
            p.setMargins(Util.dp2px(tv_name.getContext(), 60), (int) ((width * 2.15) / 4.74), 0, 0);
            RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) tv_time.getLayoutParams();
            p1.setMargins(0, 0, Util.dp2px(tv_time.getContext(), 17), (int) ((width * 2.15) / 5.38));


        } else {
            relative.setVisibility(View.VISIBLE);
            relative1.setVisibility(View.GONE);

            ViewGroup.LayoutParams params1 = relative.getLayoutParams();
            params1.width = width;
            // The unread panel is twice as tall as it is wide.
            params1.height = width * 2;
            relative.setLayoutParams(params1);
        }
    }
}

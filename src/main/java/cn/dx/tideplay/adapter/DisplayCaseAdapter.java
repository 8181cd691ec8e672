/*
 * Binds storage slots of a display case and makes each slot a drag-and-drop target. The image area
 * shows only for slots holding goods, and the close icon only when that slot is also checked. A
 * base picture repeats every four positions. A drop copies image, rarity and tag from the dragged
 * intent into the slot entity, refreshes that row, and reports the source and target positions to
 * the constructor's callback.
 */
package cn.dx.tideplay.adapter;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.StorageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class DisplayCaseAdapter extends BaseQuickAdapter<StorageEntity, BaseViewHolder> {


    /**
     * Called after every applied drop with the dragged item's "pos" extra and this slot's layout
     * position.
     */
    DisplayCaseAdapter.OnCheckImgPosCallback mCallBack;

    public DisplayCaseAdapter(OnCheckImgPosCallback callBack) {
        super(R.layout.item_display_case);
        mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageEntity item) {
        ImageView bottom = helper.findView(R.id.iv_bottom);
        ImageView ivClose = helper.findView(R.id.iv_close);
        ImageView img = helper.getView(R.id.image);
        LinearLayout slot = helper.getView(R.id.relative);
        LinearLayout rl_img = helper.getView(R.id.rl_img);
        if (item.isHasGoods()){
            rl_img.setVisibility(View.VISIBLE);
        }else  rl_img.setVisibility(View.GONE);
        ivClose.setBackgroundResource(R.drawable.icon_display_colse);
        if (item.isCheck() && item.isHasGoods()){
            ivClose.setVisibility(View.VISIBLE);
        }else  ivClose.setVisibility(View.GONE);


        GlideLoadUtils.loadImage(getContext(), item.getImg(), img);

        // Position modulo 4 picks one of four base pictures. Example: position 6 gives 2, which
        // selects icon_storage3, so bases cycle in groups of four.
        int position = helper.getPosition() % 4;

        if (position == 0) {
            bottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage1));
        } else if (position == 1) {
            bottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage2));
        } else if (position == 2) {
            bottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage3));
        } else if (position == 3) {
            bottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage4));
        }

        // The listener is set again on every bind, replacing the previous one, so the lambda
        // captures the item and holder currently bound to this view.
        slot.setOnDragListener((v, event) -> {
            switch (event.getAction()){
                case DragEvent.ACTION_DRAG_STARTED:
                    // Returning true on DRAG_STARTED registers this view for the drag. Only
                    // plain-text clips are accepted, so other drags never reach DROP here.
                    if(event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)){
                        return true;
                    }else   return false;
                // Returning true keeps the view receiving the later events of the drag.
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                case DragEvent.ACTION_DRAG_ENDED:
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;
                case DragEvent.ACTION_DROP:
                    // Reads extras from the first clip item's intent: img, goodRarity (default 1),
                    // tag (default 0) and, below, pos (default 0).
                    ClipData.Item clipItem = event.getClipData().getItemAt(0);
                    String imgUrl = clipItem.getIntent().getStringExtra("img");
                    int goodRarity = clipItem.getIntent().getIntExtra("goodRarity",1);
                    int tag = clipItem.getIntent().getIntExtra("tag",0);
                    // A drop with a non-zero tag onto a slot whose id is null is consumed with no
                    // change. Example: tag 3 onto a slot with null id returns true and sets
                    // nothing; tag 0 always applies.
                    if (tag != 0) {
                        if (item.getId() == null){
                            return true;
                        }
                    }
                    item.setGoodRarity(goodRarity);
                    item.setHasGoods(true);
                    item.setImg(imgUrl);
                    item.setTag(tag);
                    // Uses the layout position at drop time, not the position at bind time,
                    // because rows can move after binding.
                    notifyItemChanged(helper.getLayoutPosition());
                    //发送当前选中位置fragment进行刷新
                    mCallBack.callback(clipItem.getIntent().getIntExtra("pos",0),helper.getLayoutPosition());
                    return true;
            }
            return false;
        });
    }

    public interface OnCheckImgPosCallback {
        void callback(int previousPosition, int positionNow);
    }
}

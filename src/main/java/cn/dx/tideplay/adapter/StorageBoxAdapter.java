/*
 * Draws storage-box grid cells from StorageEntity flags: whether the slot holds goods, whether it
 * is checked, and whether it is selected with a partial count. It also loads the item image and
 * picks one of four bottom line drawables from the cell's position.
 */
package cn.dx.tideplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.StorageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class StorageBoxAdapter extends BaseQuickAdapter<StorageEntity, BaseViewHolder> {
    public StorageBoxAdapter() {
        super(R.layout.item_storage_box);
    }


    @Override
    protected void convert(BaseViewHolder holder, StorageEntity storageEntity) {
        TextView tvNum = holder.findView(R.id.tv_num);
        ImageView imageView = holder.findView(R.id.image);
        ImageView ivBox = holder.findView(R.id.iv_box);
        ImageView ivClose = holder.findView(R.id.iv_close);
        ImageView ivBottom = holder.findView(R.id.iv_bottom);
        RelativeLayout rlBox = holder.findView(R.id.rl_box);
        RelativeLayout rlImg = holder.findView(R.id.rl_img);
        // When hasGoods is true both layouts are made invisible rather than gone, so the cell
        // keeps its size in the grid.
        rlBox.setVisibility(storageEntity.isHasGoods() ? View.INVISIBLE : View.VISIBLE);
        rlImg.setVisibility(storageEntity.isHasGoods() ? View.INVISIBLE : View.VISIBLE);
        // The close icon shows only for a checked slot that holds no goods; every other case hides
        // it.
        if(!storageEntity.isHasGoods()&&storageEntity.isCheck()){
            ivClose.setVisibility(View.VISIBLE);
        }else{
            ivClose.setVisibility(View.GONE);
        }
        ivBox.setSelected(storageEntity.isSelect());
        // A selected entity with a positive checkNum unselects the box icon and shows the count as
        // checkNum/num, so 2 out of 5 shows "2/5". With checkNum 0 the icon stays selected and
        // only num is shown.
        if(storageEntity.isSelect()){
            if(storageEntity.getCheckNum()>0){
                ivBox.setSelected(false);
                tvNum.setText(storageEntity.getCheckNum() +"/"+ storageEntity.getNum());
            }else{
                tvNum.setText(storageEntity.getNum()+"");
                ivBox.setSelected(true);
            }
        }else{
            // Unselected rows keep the icon state set above, which is false, and show num alone.
            tvNum.setText(storageEntity.getNum()+"");
        }



        GlideLoadUtils.loadImage(getContext(), storageEntity.getImg(), imageView);
        // The position modulo 4 cycles through the four line drawables, so position 6 gives 2 and
        // uses the third drawable, and position 4 starts the cycle again with the first.
        if(holder.getPosition()%4==0){
            ivBottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage_line1));
        }else if(holder.getPosition()%4==1){
            ivBottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage_line2));
        }else if(holder.getPosition()%4==2){
            ivBottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage_line3));
        }else if(holder.getPosition()%4==3){
            ivBottom.setBackground(getContext().getResources().getDrawable(R.drawable.icon_storage_line4));
        }
    }
}

/*
 * Shows each classification entity's title as a single text row in item_list_status; convert binds
 * only the title, and clicks are left to the owner of the adapter.
 */
package cn.dx.tideplay.adapter;

import cn.dx.tideplay.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldevel.mvvmsmart.http.ClassificationEntity;

public class DialogListTypeAdapter extends BaseQuickAdapter<ClassificationEntity, BaseViewHolder> {

    public DialogListTypeAdapter() {
        super(R.layout.item_list_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationEntity item) {
        helper.setText(R.id.tv_status, item.getTitle());
    }
}

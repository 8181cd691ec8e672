/*
 * Binds each shipping address row to item_address: the check icon's selected state follows the
 * entity's check flag, and name, phone and the joined address text come from AddressListAdapter's
 * shared helper.
 */
package cn.dx.tideplay.adapter;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.AddressEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Addresses to ship to, one of them checked.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressEntity item) {
        holder.getView(R.id.iv_check).setSelected(item.isCheck());
        AddressListAdapter.showAddress(holder, item);
    }
}

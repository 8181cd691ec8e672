package cn.dx.tideplay.adapter;

import android.view.View;

import cn.dx.tideplay.R;
import cn.dx.tideplay.entity.AddressEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The member's addresses with edit, set-default and delete buttons; the default one is marked
 * and has no set-default button.
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public AddressListAdapter() {
        super(R.layout.item_address_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressEntity item) {
        showAddress(holder, item);
        boolean isDefault = item.getIsDefault() == 1;
        holder.getView(R.id.tv_default).setVisibility(isDefault ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_set_default).setVisibility(isDefault ? View.GONE : View.VISIBLE);
    }

    /**
     * Name, phone and the full address (province, city, region, detail) of an address row.
     */
    static void showAddress(BaseViewHolder holder, AddressEntity item) {
        holder.setText(R.id.tv_name, item.getReceiverName());
        holder.setText(R.id.tv_phone, item.getReceiverPhone());
        holder.setText(R.id.tv_address, item.getReceiverProvince() + item.getReceiverCity()
                + item.getReceiverRegion() + item.getReceiverDetailAddress());
    }
}

/*
 * Lists the user's saved addresses and lets each row be edited, set as default or deleted, with
 * new ones added through a dialog. Every change goes through the view model, whose addressList
 * LiveData refills the adapter when it emits. Add and edit share one flow: the dialog callback
 * stores its result in viewModel.addressEntity before addAddress or updateAddress is called, so
 * the view model must read that field rather than take an argument. The dialog field holds
 * whichever add or edit dialog was opened last, and isAddSuccess closes it.
 */
package cn.dx.tideplay.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.AddressListAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityAddressListBinding;
import cn.dx.tideplay.entity.AddressEntity;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.vm.AddressListViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;

public class AddressListActivity extends BaseActivity<ActivityAddressListBinding, AddressListViewModel> {

    /**
     * Shared by the add and edit handlers, so it holds only the most recently opened dialog;
     * isAddSuccess dismisses that one.
     */
    MaterialDialog dialog;

    //状态栏管理
    private StatusBarColorManager mStatusBarColorManager;

    AddressListAdapter addressListAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_address_list;
    }

    @Override
    public int initVariableId() {
        return BR.addressListViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.relative.getLayoutParams();
        // Pushes the header below the status bar; with a 72 px status bar the top margin becomes
        // 92 px.
        lp.setMargins(0, BarUtils.getStatusBarHeight() + 20, 0, 0);

        addressListAdapter = new AddressListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(addressListAdapter);
        // Only these three child ids reach the child-click listener below; taps elsewhere in a row
        // are not routed to it.
        addressListAdapter.addChildClickViewIds(R.id.iv_edit, R.id.tv_set_default, R.id.tv_delete);
        addressListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_edit) {
                dialog = DialogUtil.showAddAddressDialog(this, (AddressEntity) adapter.getData().get(position), result -> {
                    viewModel.addressEntity = (AddressEntity) result;
                    // The id comes from the entity at the clicked position, not from the dialog
                    // result, so the edit always targets the row that was tapped.
                    viewModel.updateAddress(((AddressEntity) adapter.getData().get(position)).getId());
                });
            } else if (view.getId() == R.id.tv_set_default) {
                viewModel.setDefaultAddress(((AddressEntity) adapter.getData().get(position)).getId());
            } else if (view.getId() == R.id.tv_delete) {
                viewModel.deleteAddress(((AddressEntity) adapter.getData().get(position)).getId());
            }
        });
        viewModel.addressList.observe(this, addressEntities -> {
            // Clears the current rows before setList installs the emitted list, so each emission
            // replaces the list instead of appending to it.
            addressListAdapter.getData().clear();
            addressListAdapter.setList(addressEntities);
        });
        binding.ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvAddAddress.setOnClickListener(v -> {
            dialog = DialogUtil.showAddAddressDialog(this, null, result -> {
                viewModel.addressEntity = (AddressEntity) result;
                viewModel.addAddress();
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only a true value acts; false leaves the dialog open so the user can correct the input.
        viewModel.isAddSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                //关闭弹窗
                dialog.dismiss();
            }
        });
        //初始化获取地址列表数据
        viewModel.getAddressList();
    }
}

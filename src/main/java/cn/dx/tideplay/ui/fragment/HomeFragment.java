/*
 * Home tab: it binds fragment_home to HomeViewModel and wires two buttons, one opening
 * ShopListActivity and one opening DisplayCaseActivity. Each click is also reported to Sensors
 * auto-tracking.
 */
package cn.dx.tideplay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseFragment;
import cn.dx.tideplay.databinding.FragmentHomeBinding;
import cn.dx.tideplay.ui.shop.DisplayCaseActivity;
import cn.dx.tideplay.ui.shop.ShopListActivity;
import cn.dx.tideplay.vm.HomeViewModel;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return BR.homeViewModel;
    }

    @Override
    public void initViewObservable() {
        // The base setup runs first, so the binding is ready before listeners are attached to it.
        super.initViewObservable();

        binding.btShop.setOnClickListener(view->{startActivity(ShopListActivity.class);SensorsDataAutoTrackHelper.trackViewOnClick(view);});
        binding.btStorageBox.setOnClickListener(view->{startActivity(DisplayCaseActivity.class);SensorsDataAutoTrackHelper.trackViewOnClick(view);});
    }
}

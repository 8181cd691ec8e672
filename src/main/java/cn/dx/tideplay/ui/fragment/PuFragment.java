/*
 * Binds the fragment_pu layout to PuViewModel; initViewObservable only defers to the base class,
 * adding nothing.
 */
package cn.dx.tideplay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseFragment;
import cn.dx.tideplay.databinding.FragmentPuBinding;
import cn.dx.tideplay.vm.PuViewModel;

import com.weldevel.mvvmsmart.BR;

public class PuFragment extends BaseFragment<FragmentPuBinding, PuViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pu;
    }

    @Override
    public int initVariableId() {
        return BR.puViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}

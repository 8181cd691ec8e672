/*
 * Message tab: it binds the fragment_msg layout to MsgViewModel and adds no behavior of its own
 * beyond the base class setup.
 */
package cn.dx.tideplay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseFragment;
import cn.dx.tideplay.databinding.FragmentMsgBinding;
import cn.dx.tideplay.vm.MsgViewModel;

import com.weldevel.mvvmsmart.BR;

public class MsgFragment extends BaseFragment<FragmentMsgBinding, MsgViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_msg;
    }

    @Override
    public int initVariableId() {
        return BR.msgViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}

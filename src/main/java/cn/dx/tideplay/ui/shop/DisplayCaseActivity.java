/*
 * Shows a user's display cases as a horizontal row of tabs, with one DisplayCaseFragment per case
 * stacked in a single frame. The view model loads the case list. Its observer fills the tab
 * adapter, checks the first tab, reserves a null slot in fragmentList for each case and shows
 * position 0. Tapping a tab moves the check mark and calls showFragment. That method creates each
 * fragment the first time its case is shown, and after that only hides and shows existing ones.
 * The activity registers with EventBus while setting up its views and unregisters on destroy.
 */
package cn.dx.tideplay.ui.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.DisplayCaseAddAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityDisplayCaseBinding;
import cn.dx.tideplay.event.ShowCaseNameEvent;
import cn.dx.tideplay.ui.fragment.DisplayCaseFragment;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.vm.DisplayCaseViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DisplayCaseActivity extends BaseActivity<ActivityDisplayCaseBinding, DisplayCaseViewModel> {
    private StatusBarColorManager mStatusBarColorManager;
    /**
     * Kept parallel to the adapter's data: index i holds the fragment for case i, or null until
     * that case is first shown.
     */
    List<DisplayCaseFragment> fragmentList = new ArrayList<>();
    DisplayCaseAddAdapter addAdapter;
    /**
     * Position of the fragment now on screen; -1 means none has been shown yet, which lets
     * showFragment skip the hiding pass the first time.
     */
    private int rvPos = -1;
    private FragmentManager mFragmentManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_display_case;
    }

    @Override
    public int initVariableId() {
        return BR.displayCaseViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        EventBus.getDefault().register(this);
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        hideBottomUIMenu();
        ((RelativeLayout.LayoutParams)binding.ryTop.getLayoutParams()).setMargins(0, BarUtils.getStatusBarHeight()+20,0,0);
        viewModel.getShowCaseList();
        binding.ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.rvAdd.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        addAdapter = new DisplayCaseAddAdapter();
        binding.rvAdd.setAdapter(addAdapter);
        // Clears every check flag, then checks only the tapped item and redraws all rows, so
        // exactly one tab appears selected.
        addAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < addAdapter.getData().size(); i++) {
                addAdapter.getData().get(i).setCheck(false);
            }
            addAdapter.getData().get(position).setCheck(true);
            addAdapter.notifyDataSetChanged();
            showFragment(position);
        });
        binding.tvAdd.setOnClickListener(v -> {
            DialogUtil.showAddShowCaseDialog(this, content -> viewModel.addShowCase(content));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivShare.setOnClickListener(v -> {
            DialogUtil.showShareDialog(this, s -> {});
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mFragmentManager = getSupportFragmentManager();
        // A null list still appends one slot and shows position 0. That fragment then gets an
        // empty id and name, because showFragment reads the null list value.
        viewModel.caseList.observe(this, list -> {
            if(list != null){
                addAdapter.getData().clear();
                if(list.size() > 0){
                    list.get(0).setCheck(true);
                }
                addAdapter.setNewInstance(list);
                // One null placeholder per case keeps fragmentList indexes in step with adapter
                // positions, which showFragment relies on.
                for (int i = 0; i < addAdapter.getData().size(); i++) {
                    fragmentList.add(null);
                }
                showFragment(0);
            }else{
                fragmentList.add(null);
                showFragment(0);
            }

        });
    }

    private void showFragment(int position) {
        // Tapping the tab that is already visible returns before any transaction is begun.
        if (position == rvPos) {
            return;
        }
        DisplayCaseFragment fragment = fragmentList.get(position);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //隐藏当前的fragment
        if(rvPos != -1){
            // Hides every fragment created so far except the target, not just the one at rvPos;
            // empty slots are skipped.
            for (int i = 0; i < addAdapter.getData().size(); i++) {
                if(i != position){
                    DisplayCaseFragment fragmentHide = fragmentList.get(i);
                    if (fragmentHide != null) {
                        transaction.hide(fragmentHide);
                    }
                }
            }
        }

        // On the first visit, builds the fragment with the case id, name and position as
        // arguments, stores it in its slot and adds it to R.id.frame. On later visits it just
        // shows the fragment and calls onLoadData to reload its content.
        if (fragment == null) {
            fragment = new DisplayCaseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", viewModel.caseList.getValue() == null ? "" : viewModel.caseList.getValue().get(position).getId());
            bundle.putString("name", viewModel.caseList.getValue() == null ? "" : viewModel.caseList.getValue().get(position).getName());
            bundle.putInt("pos", position);
            fragment.setArguments(bundle);
            fragmentList.set(position,fragment);
            transaction.add(R.id.frame,  fragment);
        } else {
            transaction.show(fragment);
            fragment.onLoadData();
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved; the trade-off is that this change can be lost on restore.
        transaction.commitAllowingStateLoss();
        this.rvPos = position;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ShowCaseNameEvent event){

    }
}

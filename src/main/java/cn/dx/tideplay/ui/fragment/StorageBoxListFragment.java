/*
 * Switches between three StorageBoxFragment tabs held in frame_store under tags "0", "1" and "2".
 * A tab is created on its first selection and afterwards shown or hidden in a single transaction.
 * mIndex records the visible tab, so a repeat click does nothing and only that tab needs hiding.
 * After recreation, the child manager's restored tabs are picked up by tag instead of being added
 * again.
 */
package cn.dx.tideplay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseFragment;
import cn.dx.tideplay.databinding.FragmentStorageBoxListBinding;
import cn.dx.tideplay.vm.StorageBoxListViewModel;
import cn.dx.tideplay.widget.MorePopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;

public class StorageBoxListFragment extends BaseFragment<FragmentStorageBoxListBinding, StorageBoxListViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_storage_box_list;
    }

    @Override
    public int initVariableId() {
        return BR.storageBoxListViewModel;
    }


    /**
     * Each tab field stays null until its tab is first selected or it is restored by tag.
     */
    private StorageBoxFragment storageBoxFragment1;
    private StorageBoxFragment storageBoxFragment2;
    private StorageBoxFragment storageBoxFragment3;
    MorePopupWindow popupWindow;
    private FragmentManager mFragmentManager;
    /**
     * -1 means no tab is shown yet, so the first showFragment(0) gets past the same-index guard.
     */
    private int mIndex = -1;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 初始化FragmentManager
        mFragmentManager = getChildFragmentManager();
        // 重建时子FragmentManager已恢复各tab，按tag取回，不再重复添加
        storageBoxFragment1 = (StorageBoxFragment) mFragmentManager.findFragmentByTag("0");
        storageBoxFragment2 = (StorageBoxFragment) mFragmentManager.findFragmentByTag("1");
        storageBoxFragment3 = (StorageBoxFragment) mFragmentManager.findFragmentByTag("2");
        //第一次启动时选中第0个tab
        showFragment(0);
        binding.tvSaleType.setOnClickListener(view -> {
            showFragment(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvSaleType1.setOnClickListener(view -> {
            showFragment(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvSaleType2.setOnClickListener(view -> {
            showFragment(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }


    /**
     * A click on the current tab returns at once; otherwise the visible tab is hidden, the target
     * tab is added or shown, the three labels' selected states are set, and the transaction is
     * committed.
     */
    private void showFragment(int index) {
        if (index == mIndex) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (storageBoxFragment1 == null) {

                    storageBoxFragment1 = new StorageBoxFragment();
                    Bundle bundle = new Bundle();
                    // This fragment must have arguments, or getArguments() returns null here.
                    // status defaults to 1, and saleType falls back to 0, 1 or 2 per tab only when
                    // the arguments lack it; with saleType 5 in the arguments, all three tabs get
                    // 5.
                    bundle.putInt("status", getArguments().getInt("status",1));
                    bundle.putInt("saleType", getArguments().getInt("saleType", 0));
                    storageBoxFragment1.setArguments(bundle);
                    // Tag "0" matches the findFragmentByTag lookup, which lets a recreated
                    // fragment find this tab again.
                    transaction.add(R.id.frame_store, storageBoxFragment1, "0");
                } else {
                    transaction.show(storageBoxFragment1);
                }
                binding.tvSaleType.setSelected(true);
                binding.tvSaleType1.setSelected(false);
                binding.tvSaleType2.setSelected(false);
                break;
            case 1:
                if (storageBoxFragment2 == null) {
                    storageBoxFragment2 = new StorageBoxFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", getArguments().getInt("status",1));
                    bundle.putInt("saleType", getArguments().getInt("saleType", 1));
                    storageBoxFragment2.setArguments(bundle);
                    transaction.add(R.id.frame_store, storageBoxFragment2, "1");
                } else {
                    transaction.show(storageBoxFragment2);
                }
                binding.tvSaleType.setSelected(false);
                binding.tvSaleType1.setSelected(true);
                binding.tvSaleType2.setSelected(false);
                break;
            case 2:
                if (storageBoxFragment3 == null) {

                    storageBoxFragment3 = new StorageBoxFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", getArguments().getInt("status",1));
                    bundle.putInt("saleType", getArguments().getInt("saleType", 2));
                    storageBoxFragment3.setArguments(bundle);
                    transaction.add(R.id.frame_store, storageBoxFragment3, "2");
                } else {
                    transaction.show(storageBoxFragment3);
                }
                binding.tvSaleType.setSelected(false);
                binding.tvSaleType1.setSelected(false);
                binding.tvSaleType2.setSelected(true);
                break;
            // An index outside 0 to 2 only hides the current tab; mIndex still takes that index,
            // so no tab is visible until another valid one is chosen.
            default:
                break;
        }
        // Commits even after state has been saved, accepting that this change may be lost if the
        // state is restored.
        transaction.commitAllowingStateLoss();
        // Set after the commit, so the next call's guard and hideFragment both see the new tab.
        mIndex = index;
    }


    private void hideFragment(FragmentTransaction transaction) {
        // Only the current tab can be visible, so hiding that one is enough. Before the first tab
        // is shown (-1), only tabs restored after a recreation can be there.
        switch (mIndex) {
            case -1:
                // 重建后恢复的其他tab可能仍在显示，先隐藏，只显示第0个
                if (storageBoxFragment2 != null) {
                    transaction.hide(storageBoxFragment2);
                }
                if (storageBoxFragment3 != null) {
                    transaction.hide(storageBoxFragment3);
                }
                break;
            case 0:
                if (storageBoxFragment1 != null) {
                    transaction.hide(storageBoxFragment1);
                }
                break;
            case 1:
                if (storageBoxFragment2 != null) {
                    transaction.hide(storageBoxFragment2);
                }
                break;
            case 2:
                if (storageBoxFragment3 != null) {
                    transaction.hide(storageBoxFragment3);
                }
                break;
            // For an index outside -1 to 2 there is no known visible tab, so nothing is hidden.
            default:
                break;
        }
    }
}

/*
 * Shows the shop storage screen as three tabs, each a StorageBoxFragment given a "status" argument
 * from 1 to 3 that follows tab order. The fragments are built once into mFragments and handed to
 * FragmentTabAdapter on the ViewPager. The TabLayout is then linked to the pager and the tab texts
 * are set. Selecting a page tells that page's fragment to reload its data.
 */
package cn.dx.tideplay.ui.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.FragmentTabAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityStorageBoxBinding;
import cn.dx.tideplay.ui.fragment.StorageBoxFragment;
import cn.dx.tideplay.vm.StorageBoxViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 商城仓库
 * */
public class StorageBoxActivity extends BaseActivity<ActivityStorageBoxBinding, StorageBoxViewModel> {

    private StatusBarColorManager mStatusBarColorManager;
    List<String> mTitles;


    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_storage_box;
    }

    @Override
    public int initVariableId() {
        return BR.storageBoxViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK,true,false);
        hideBottomUIMenu();

        // setMargins takes pixels, so the top bar sits the status bar height plus 20 px from the
        // top.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.ryTop.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + 20, 0,0);

        mTitles = new ArrayList<>();
        mTitles.add("待打包");
        mTitles.add("待发货");
        mTitles.add("已发货");

        // Index plus one gives the status, e.g. index 0 gives status 1 for the first title.
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("status", i+1);//status订单状态 1：待打包，2：待发货，3：已发货
            StorageBoxFragment boxFragment = new StorageBoxFragment();
            boxFragment.setArguments(mBundle);
            mFragments.add(boxFragment);
        }

        FragmentTabAdapter mTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mFragments);
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // kept.
        binding.viewPager.setOffscreenPageLimit(0);
        binding.viewPager.setAdapter(mTabAdapter);
        // Linking rebuilds the tabs from the adapter, so the texts are set afterwards; getTabAt(i)
        // relies on the adapter holding as many pages as mTitles has titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < mTitles.size(); i++) {
            binding.tabLayout.getTabAt(i).setText(mTitles.get(i));
        }

        binding.ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast relies on every entry in mFragments being a StorageBoxFragment, as
                // built above.
                StorageBoxFragment fragment = (StorageBoxFragment) mFragments.get(position);
                //刷新界面数据
                if (fragment != null) {
                    fragment.getData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}

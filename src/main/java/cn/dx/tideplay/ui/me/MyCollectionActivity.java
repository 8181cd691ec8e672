/*
 * Shows a paged vertical list of liked goods with pull-to-refresh and load-more. Pages from the
 * view model's likeList are appended to the adapter, with page 1 replacing the list, and
 * finishLoadData tells the refresh layout which loading state to end. Tapping a row's like icon
 * hands the entry to setLikeGoods, and tapping the row body opens the shop details screen with the
 * entry's shopsId.
 */
package cn.dx.tideplay.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.MyCollectionAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityMyCollectionBinding;
import cn.dx.tideplay.ui.shop.ShopDetailsActivity;
import cn.dx.tideplay.vm.MyCollectionViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;

public class MyCollectionActivity extends BaseActivity<ActivityMyCollectionBinding, MyCollectionViewModel> {
    private StatusBarColorManager mStatusBarColorManager;
    MyCollectionAdapter myCollectionAdapter;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        App.item_source = "我喜欢";
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true,false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.relative.getLayoutParams();
        // setMargins takes pixels, so the title row sits 20 px below the status bar height.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight()+20,0,0);
        myCollectionAdapter = new MyCollectionAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(myCollectionAdapter);
        viewModel.likeList.observe(this,goodsEntities -> {
            // On page 1 the old rows are dropped, so that page replaces the list instead of
            // extending it.
            if (viewModel.pageNum == 1){
                myCollectionAdapter.getData().clear();
            }
            myCollectionAdapter.addData(goodsEntities);
            // Load-more turns off once the fetched pages cover the total. For example, page 3 with
            // size 10 and total 25 gives 30 >= 25. A total of 0 turns it off after page 1.
            if (viewModel.pageNum*viewModel.pageSize>= viewModel.total){
                binding.refreshLayout.setEnableLoadMore(false);
            }
        });
        // Child clicks reach the listener below only for these registered view ids.
        myCollectionAdapter.addChildClickViewIds(R.id.iv_like, R.id.linear);
        myCollectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_like){
                viewModel.setLikeGoods(myCollectionAdapter.getData().get(position));
            }
            else if (view.getId() == R.id.linear){
                Intent intent = new Intent(MyCollectionActivity.this, ShopDetailsActivity.class);
                intent.putExtra("id",myCollectionAdapter.getData().get(position).getShopsId());
                startActivity(intent);
            }
        });
        // true ends the pull-to-refresh animation and false ends the load-more footer, so each
        // request must report which kind it was.
        viewModel.finishLoadData.observe(this,aBoolean -> {
            if (aBoolean){
                binding.refreshLayout.finishRefresh();
            }
            else {
                binding.refreshLayout.finishLoadMore();
            }
        });
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks the view model for the next page, which arrives through the likeList
                // observer.
                viewModel.loadData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list locally (and the rows shown with it) before reloading and
                // re-enables load-more, which a previous last page may have turned off.
                myCollectionAdapter.getData().clear();
                myCollectionAdapter.notifyDataSetChanged();
                viewModel.refreshData();
                binding.refreshLayout.setEnableLoadMore(true);
            }
        });

        binding.ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // First page request when the screen opens.
        viewModel.getLikeList();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }
    @Override
    public int initVariableId() {
        return BR.myCollectionViewModel;
    }
}

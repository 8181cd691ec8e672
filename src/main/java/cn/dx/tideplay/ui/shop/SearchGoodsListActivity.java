/*
 * Shows one category of search results as a paged list that can be pulled to refresh, loaded
 * further at the bottom and re-sorted by hot, newest or price. The term, its source label and an
 * integer type come from the intent. The type picks the title, the detail screen a row opens, and
 * the item_type sent with a SearchResultClick analytics event. Sort taps and refreshes set fields
 * on the view model and call refreshData. Pages come back through goodsList, where page 1 replaces
 * the rows and later pages append. finishLoadData says which pull animation to end.
 */
package cn.dx.tideplay.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.SearchGoodsAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivitySearchGoodsListBinding;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.entity.SearchEntity;
import cn.dx.tideplay.vm.SearchGoodsListViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodsListActivity extends BaseActivity<ActivitySearchGoodsListBinding, SearchGoodsListViewModel> {

    //搜索结果
    SearchGoodsAdapter searchGoodsAdapter;
    private StatusBarColorManager mStatusBarColorManager;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_goods_list;
    }

    @Override
    public int initVariableId() {
        return BR.searchGoodsListViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Sets the same shared static source label that SearchGoodsActivity sets.
        App.item_source="搜索";
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        //刘海屏
        binding.llTop.setPadding(0,BarUtils.getStatusBarHeight()+10,0,0);

        // These three extras are written by SearchGoodsActivity's more link. search and
        // key_word_type are also copied into every click event below.
        viewModel.search=getIntent().getStringExtra("searchText");
        viewModel.key_word_type=getIntent().getStringExtra("key_word_type");

        // A missing type falls back to 0, the shop branch. Any value outside 0 to 3 leaves the
        // title unset and gives the rows no click listener.
        viewModel.type=getIntent().getIntExtra("type",0);
        searchGoodsAdapter = new SearchGoodsAdapter();
        if (viewModel.type==0){
            binding.tvTitle.setText("商铺");
            // Shop rows log the click with the row's 0-based position as result_rank, so the first
            // row is rank 0, then open ShopDetailsActivity with the row id. A JSONException only
            // skips the event; the screen still opens.
            searchGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("key_word",viewModel.search);//("搜索词")
                    jsonObject.put("key_word_type",viewModel.key_word_type);//("搜索词、热词、历史词")
                    jsonObject.put("result_rank",position);//("商品在搜索结果的排名")
                    jsonObject.put("item_id",searchGoodsAdapter.getData().get(position).getId());//("商品id")
                    jsonObject.put("item_name",searchGoodsAdapter.getData().get(position).getPlaywayName());//("商品名称")
                    jsonObject.put("item_type","商铺商品");//("玩法名称，如：共享、易拍，寄售等，拼接'商品'字符")
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, ShopDetailsActivity.class);
                intent.putExtra("id", searchGoodsAdapter.getData().get(position).getId());

                startActivity(intent);
            });
        }else if (viewModel.type==1){
            binding.tvTitle.setText("东西赏");
            // Same event and rank rule with item_type 东西赏, opening DXAppreciateDetailsActivity
            // with the row id.
            searchGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("key_word",viewModel.search);//("搜索词")
                    jsonObject.put("key_word_type",viewModel.key_word_type);//("搜索词、热词、历史词")
                    jsonObject.put("result_rank",position);//("商品在搜索结果的排名")
                    jsonObject.put("item_id",searchGoodsAdapter.getData().get(position).getId());//("商品id")
                    jsonObject.put("item_name",searchGoodsAdapter.getData().get(position).getPlaywayName());//("商品名称")
                    jsonObject.put("item_type","东西赏");//("玩法名称，如：共享、易拍，寄售等，拼接'商品'字符")
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(this, DXAppreciateDetailsActivity.class);
                intent.putExtra("id", searchGoodsAdapter.getData().get(position).getId());

                startActivity(intent);
            });
        }else if (viewModel.type==2){
            binding.tvTitle.setText("洞洞乐");
            // Same event with item_type 洞洞乐, opening HolePlayActivity with the tapped row's id.
            searchGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("key_word",viewModel.search);//("搜索词")
                    jsonObject.put("key_word_type",viewModel.key_word_type);//("搜索词、热词、历史词")
                    jsonObject.put("result_rank",position);//("商品在搜索结果的排名")
                    jsonObject.put("item_id",searchGoodsAdapter.getData().get(position).getId());//("商品id")
                    jsonObject.put("item_name",searchGoodsAdapter.getData().get(position).getPlaywayName());//("商品名称")
                    jsonObject.put("item_type","洞洞乐");//("玩法名称，如：共享、易拍，寄售等，拼接'商品'字符")
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, HolePlayActivity.class);
                intent.putExtra("id", searchGoodsAdapter.getData().get(position).getId());

                startActivity(intent);
            });
        }else if (viewModel.type==3){
            binding.tvTitle.setText("以物易物");
            // Same event with item_type 以物易物, opening BarterForBarterDetailsActivity with the
            // tapped row's id.
            searchGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("key_word",viewModel.search);//("搜索词")
                    jsonObject.put("key_word_type",viewModel.key_word_type);//("搜索词、热词、历史词")
                    jsonObject.put("result_rank",position);//("商品在搜索结果的排名")
                    jsonObject.put("item_id",searchGoodsAdapter.getData().get(position).getId());//("商品id")
                    jsonObject.put("item_name",searchGoodsAdapter.getData().get(position).getPlaywayName());//("商品名称")
                    jsonObject.put("item_type","以物易物");//("玩法名称，如：共享、易拍，寄售等，拼接'商品'字符")
                    SensorsDataAPI.sharedInstance().track("SearchResultClick", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, BarterForBarterDetailsActivity.class);
                intent.putExtra("id", searchGoodsAdapter.getData().get(position).getId());

                startActivity(intent);
            });
        }
        // Hot is the starting sort, so its tab is highlighted before the first load.
        binding.tvHot.setSelected(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(searchGoodsAdapter);
        // True means a refresh finished and false a load-more; each value ends only the matching
        // animation of the refresh layout.
        viewModel.finishLoadData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();

                }
            }
        });

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks the view model for the next page. It arrives through goodsList and is
                // appended, not swapped in.
                viewModel.loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refreshData();
                // The old rows go at once, and the view is told, so none is left to tap until the
                // goodsList observer adds the fresh page.
                searchGoodsAdapter.setList(null);

                // Turns load-more back on because a refresh starts from the top. The goodsList
                // observer switches it off again if the first page already holds every row.
                binding.refreshLayout.setEnableLoadMore(true);
            }
        });
        viewModel.goodsList.observe(this, new Observer<List<SearchEntity>>() {
            @Override
            public void onChanged(List<SearchEntity> shopItems) {
                // pageNum 1 marks a first page, whether from a refresh or a sort tap, so the old
                // rows are dropped before the new ones are added. Any later page is appended to
                // what is shown.
                if (viewModel.pageNum == 1) {
                    searchGoodsAdapter.getData().clear();
                }
                searchGoodsAdapter.addData(shopItems);
                // Stops load-more once every row has been fetched. With pageSize 10 and total 25,
                // page 2 gives 20 < 25 and stays enabled. Page 3 gives 30 ≥ 25 and disables it.
                // A sort's first page turns it back on while rows remain.
                if ((viewModel.pageNum * viewModel.pageSize) >= viewModel.total) {
                    binding.refreshLayout.setEnableLoadMore(false);

                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }

            }
        });
        //点击价格
        binding.llPrice.setOnClickListener(view -> {
            // Each price tap flips isAsc. From asc it becomes desc with the arrow selected; from
            // anything else it becomes asc with the arrow cleared. After newest, which sets desc,
            // the first price tap sorts ascending.
            binding.llPrice.setSelected(true);
            viewModel.orderByColumn="unitPrice";
            if (viewModel.isAsc.equals("asc")) {
                viewModel.isAsc = "desc";
                binding.ivPriceAsc.setSelected(true);
            } else {
                viewModel.isAsc = "asc";
                binding.ivPriceAsc.setSelected(false);
            }

            // Price views stay selected while the other tabs and the filter are cleared.
            // refreshData then reloads the list in the new order.
            binding.tvPrice.setSelected(true);
            binding.tvNewGoods.setSelected(false);
            binding.tvHot.setSelected(false);
            binding.llFilter.setSelected(false);
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //点击热度
        binding.tvHot.setOnClickListener(view -> {
            binding.tvHot.setSelected(true);
            binding.tvNewGoods.setSelected(false);
            binding.llPrice.setSelected(false);
            binding.tvPrice.setSelected(false);
            binding.ivPriceAsc.setSelected(false);
            binding.llFilter.setSelected(false);
            // Hot sends an empty orderByColumn and leaves isAsc as it was, so a later price tap
            // flips from that value.
            viewModel.orderByColumn="";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvNewGoods.setOnClickListener(view -> {
            binding.tvNewGoods.setSelected(true);
            binding.tvHot.setSelected(false);
            binding.llPrice.setSelected(false);
            binding.tvPrice.setSelected(false);
            binding.ivPriceAsc.setSelected(false);
            binding.llFilter.setSelected(false);
            // Newest sorts by publishDate descending, so the latest goods come first. Setting
            // isAsc to desc also decides what the next price tap flips to.
            viewModel.orderByColumn="publishDate";
            viewModel.isAsc="desc";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llFilter.setOnClickListener(view -> {
            List<GoodsTypeEntity> list = new ArrayList<>();
            for (int i = 1; i < 7; i++) {
                GoodsTypeEntity goodsTypeEntity = new GoodsTypeEntity();
                goodsTypeEntity.setName("类型" + i);
                if (i == 6) {
                    goodsTypeEntity.setName("查看全部 >");
                }
                list.add(goodsTypeEntity);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The first load runs last, after every observer and listener is set, so its page reaches
        // the adapter and the refresh layout.
        viewModel.refreshData();
    }
}

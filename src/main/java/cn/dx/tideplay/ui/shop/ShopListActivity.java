/*
 * Shows a shop screen: a banner carousel with a dot indicator, a two-column grid of goods with
 * pull-to-refresh and paging, sort tabs, and two bottom-sheet filter dialogs. Every user choice
 * (sort column and direction, price bounds, category ids) is written into fields on
 * ShopListViewModel and then applied through refreshData(). The results come back through LiveData
 * observers that fill the adapters and update the count labels. Both dialogs hand their category
 * picks to the view model the same way: checked ids are joined with commas into typeIds. The
 * summary dialog's "view all" entry loads a finer list, and its arrival opens the second,
 * letter-indexed dialog.
 */
package cn.dx.tideplay.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.BannerImageAdapter;
import cn.dx.tideplay.adapter.CommodityAdapter;
import cn.dx.tideplay.adapter.GoodTypeAllAdapter;
import cn.dx.tideplay.adapter.IndicatorAdapter;
import cn.dx.tideplay.adapter.SortAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityShopListBinding;
import cn.dx.tideplay.entity.AllGoodTypeEntity;
import cn.dx.tideplay.entity.AvatarEntity;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.entity.SortBean;
import cn.dx.tideplay.ui.InformationDetailsActivity;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.ShopListViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzj.sidebar.SideBarLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListActivity extends BaseActivity<ActivityShopListBinding, ShopListViewModel> {

    /**
     * Built anew on each bannerList emission and handed to the banner view.
     */
    BannerImageAdapter bannerImageAdapter;
    /**
     * Holds one AvatarEntity per banner, and its check flag marks the current page.
     */
    IndicatorAdapter indicatorAdapter;
    CommodityAdapter commodityAdapter;
    SortAdapter sortAdapter;
    /**
     * The groups shown in the letter-indexed dialog, in the same order as the list passed in. The
     * sidebar and the scroll listener map a group's position to its letter through this list, so
     * it must stay in step with the adapter.
     */
    List<SortBean> mList ;
    /**
     * Replaced each time the summary filter dialog opens. Its click callback reads the checked
     * categories back through this field.
     */
    GoodTypeAllAdapter adapter;
    /**
     * Set only once the matching dialog has been built, and never cleared afterwards. The
     * goodsList observer checks them for null and rewrites their "view N goods" text on every
     * result, including after the dialog is gone.
     */
    TextView tv_sure,tv_sure_all;
    /**
     * Either -1, meaning no scroll has been seen since the last idle state, or the latest
     * RecyclerView scroll state of the letter-indexed dialog.
     */
    int mScrollState = -1;
    private StatusBarColorManager mStatusBarColorManager;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shop_list;

    }

    @Override
    public int initVariableId() {
        return BR.shopListViewModel;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This value is read back as banner_location when a banner click is tracked below.
        App.item_source = "店铺";
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        hideBottomUIMenu();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.lvTopSearch.getLayoutParams();
        // Pushes the search bar below the status bar, plus 15 pixels. The params object is changed
        // in place.
        params.setMargins(0, BarUtils.getStatusBarHeight()+15, 0, 0);


        //商品列表适配器
        commodityAdapter = new CommodityAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(commodityAdapter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        commodityAdapter.addChildClickViewIds(R.id.iv_collection,R.id.linear);
        // Two child views react to clicks: the heart toggles the like, and any other registered
        // child (the card body) opens the goods details.
        commodityAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_collection) {
                // A like state of 1 becomes 2, and any other value becomes 1. The item is changed
                // and redrawn first, and the new state is then sent to the view model, so the
                // heart shows the change at once.
                int state = commodityAdapter.getData().get(position).getIsLike();
                 if (state==1){
                     state=2;
                 }else {
                     state=1;
                 }
                commodityAdapter.getData().get(position).setIsLike(state);
                commodityAdapter.notifyItemChanged(position);
                viewModel.setLikeGoods(commodityAdapter.getData().get(position),state);
            }else {
                Intent intent = new Intent(this, ShopDetailsActivity.class);
                intent.putExtra("id", commodityAdapter.getData().get(position).getId());
                startActivity(intent);
            }

        });


        //指示器适配器
        indicatorAdapter = new IndicatorAdapter();
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvIndicator.setAdapter(indicatorAdapter);

        //轮播图
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every dot and then checks the one at the selected page. This relies on
                // the indicator list having one entry per banner, which the bannerList observer
                // builds.
                for (int i = 0; i < indicatorAdapter.getData().size(); i++) {
                     indicatorAdapter.getData().get(i).setCheck(false);
                }
                indicatorAdapter.getData().get(position).setCheck(true);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //轮播图视图
         viewModel.bannerList.observe(this, bannerEntities -> {
             //轮播图
             bannerImageAdapter = new BannerImageAdapter(bannerEntities);
             binding.banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);
             //指示器
             List<AvatarEntity> indicatorList = new ArrayList<>();
             // Builds one dot per banner with only the first checked, to match the banner's first
             // page. Three banners give dots [on, off, off].
             for (int i = 0; i < bannerEntities.size(); i++) {
                 AvatarEntity avatarEntity = new AvatarEntity();
                 if (i == 0) {
                     avatarEntity.setCheck(true);
                 } else {
                     avatarEntity.setCheck(false);
                 }
                 indicatorList.add(avatarEntity);
             }
             indicatorAdapter.setNewInstance(indicatorList);
             // Re-registered on each emission, so clicks always see the latest banner data.
             binding.banner.setOnBannerListener((data, position) -> {
                 BannerEntity bannerEntity = (BannerEntity) data;
                 if (bannerEntity == null) {
                     return;
                 }
                 try {
                     JSONObject properties = new JSONObject();
                     properties.put("banner_location", App.item_source);
                     // The content type is used as an index into App.bannerContentTypeList to get
                     // the type label that is tracked.
                     properties.put("banner_type", App.bannerContentTypeList.get(bannerEntity.getContentType()));
                     properties.put("banner_title", bannerEntity.getTitle());
                     properties.put("banner_id", bannerEntity.getId());
                     properties.put("url", bannerEntity.getContentUrl());
                     properties.put("banner_rank", position);
                     SensorsDataAPI.sharedInstance().track("BannerClick", properties);
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
                 // Tracking always runs first. Then type 1 opens goods details and uses contentUrl
                 // as the goods id, type 0 opens an information page with the banner's content,
                 // and type 3 opens contentUrl as a link in an external viewer. Any other type
                 // only tracks.
                 if (bannerEntity.getContentType() == 1) {
                     Intent intent = new Intent(this, ShopDetailsActivity.class);
                     intent.putExtra("id", bannerEntity.getContentUrl());
                     startActivity(intent);
                 } else if (bannerEntity.getContentType() == 0) {
                     Intent intent = new Intent(this, InformationDetailsActivity.class);
                     intent.putExtra("content",bannerEntity.getContent());
                     startActivity(intent);
                 } else if (bannerEntity.getContentType()==3){
                     Uri uri = Uri.parse(bannerEntity.getContentUrl());
                     Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                     startActivity(intent);
                 }

             });
         });

        //数据加载完成视图

        viewModel.finishLoadData.observe(this, aBoolean -> {
            // True ends the pull-to-refresh animation and false ends the load-more animation, so
            // the view model picks which indicator to stop.
            if (aBoolean) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        });

        //刷新布局
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page comes back through goodsList, whose observer appends it because
                // pageNum is then above 1.
                viewModel.loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter list is cleared and the view told, and the first-page response
                // repaints it. Load-more is switched back on because the last page of an earlier
                // load may have switched it off.
                viewModel.refreshData();
                commodityAdapter.setList(null);
                binding.refreshLayout.setEnableLoadMore(true);
            }
        });

        //商品列表
        viewModel.goodsList.observe(this, goodsEntities -> {
            // The filter dialog's confirm label shows the total match count, for example "查看25件商品"
            // for 25. A total of 0 resets it to "确认" and shows a no-match toast.
            if (tv_sure != null) {
                if (viewModel.total == 0) {
                    tv_sure.setText("确认");
                    ToastUtils.showShort("暂无匹配商品，换个选项试试");
                } else {
                    tv_sure.setText("查看" + viewModel.total + "件商品");

                }
            }
            if (tv_sure_all!=null){
                if (viewModel.total == 0) {
                    tv_sure_all.setText("确认");
                    ToastUtils.showShort("暂无匹配商品，换个选项试试");
                } else {
                    tv_sure_all.setText("查看" + viewModel.total + "件商品");

                }
            }
            // Page 1 replaces the grid instead of appending to it. This covers every refresh from
            // the sort tabs and the filters, which do not clear the adapter themselves.
            if (viewModel.pageNum == 1) {
                commodityAdapter.getData().clear();
            }
            commodityAdapter.addData(goodsEntities);
            // Stops load-more once the pages fetched cover the total. For example, page 3 of size
            // 10 against a total of 25 gives 30 >= 25. A sort's or filter's first page turns it
            // back on while goods remain.
            if (viewModel.pageNum * viewModel.pageSize >= viewModel.total) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
        });

        //滚动监听
        binding.scrollerLayout.setOnVerticalScrollChangeListener((v, scrollX, scrollY, oldScrollY) -> {
            Log.e("sssssss", oldScrollY + "");

        });

        //ScrollerLayout 组件状态监听
        binding.scrollerLayout.setOnStickyChangeListener((headerView, stickyView) -> {
            // When headerView is null the type bar gets a solid dark background. When stickyView
            // is null it goes transparent. Other combinations leave the color as it is.
            if (headerView == null) {
                binding.llType.setBackgroundColor(Color.parseColor("#3C393E"));
            } else if (stickyView == null) {
                binding.llType.setBackgroundColor(Color.parseColor("#00000000"));
            }
        });

        binding.llSearch.setOnClickListener(view -> {
            try {
                JSONObject properties = new JSONObject();
                properties.put("page_title", "商铺页面");
                SensorsDataAPI.sharedInstance().track("SearchClick", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(SearchGoodsActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Each tap flips the direction, starting from whatever the view model holds. After the hot
        // or new tab (both "desc") the first tap gives "asc" with the arrow unselected, and a
        // second tap gives "desc" with the arrow selected.
        binding.llPrice.setOnClickListener(view -> {
            binding.llPrice.setSelected(true);
            viewModel.orderByColumn = "unitPrice";
            if (viewModel.isAsc.equals("asc")) {
                viewModel.isAsc = "desc";
                binding.ivPriceAsc.setSelected(true);
            } else {
                viewModel.isAsc = "asc";
                binding.ivPriceAsc.setSelected(false);
            }
            binding.tvPrice.setSelected(true);
            binding.tvNewGoods.setSelected(false);
            binding.tvHot.setSelected(false);
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Clears every other tab's selection, including the price arrow, so only one sort shows as
        // active.
        binding.tvHot.setOnClickListener(view -> {
            binding.tvHot.setSelected(true);
            binding.tvNewGoods.setSelected(false);
            binding.llPrice.setSelected(false);
            binding.tvPrice.setSelected(false);
            binding.ivPriceAsc.setSelected(false);

            // Hot and new goods both force descending: the most sold first, the newest first.
            viewModel.orderByColumn = "buyCount";
            viewModel.isAsc = "desc";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvNewGoods.setOnClickListener(view -> {
            binding.tvNewGoods.setSelected(true);
            binding.tvHot.setSelected(false);
            binding.llPrice.setSelected(false);
            binding.tvPrice.setSelected(false);
            binding.ivPriceAsc.setSelected(false);
            viewModel.orderByColumn = "publishDate";
            viewModel.isAsc = "desc";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Only marks the hot tab as selected. Its listener does not run, so the first refreshData
        // below uses whatever sort fields the view model starts with.
        binding.tvHot.setSelected(true);
        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Banners, the category tree used by the filter dialog, and the first goods page are
        // requested one after another. Each result arrives through its own observer registered
        // above.
        viewModel.getBanner();
        viewModel.getAllGoodType();
        viewModel.refreshData();
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // Passes the footer's drag offset to the scroller as its sticky offset while
                // load-more is being pulled.
                binding.scrollerLayout.setStickyOffset(offset);
            }
        });
        binding.ivFilter.setOnClickListener(view -> {
            // The filter dialog opens only once the category list has loaded and is not empty.
            // Otherwise the tap is only tracked.
            if (viewModel.goodsTypeList.getValue()!=null&&viewModel.goodsTypeList.getValue().size()>0){
                showGoodsScreeningDialog(this,viewModel.goodsTypeList.getValue());

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewModel.goodsTypeByBigList.observe(this,allGoodTypeEntities -> {
            showAllScreeningDialog(this,allGoodTypeEntities);
        });
    }


    /**
     * Opens the summary filter: price presets, free price fields and up to five categories per
     * group. The presets and category picks refresh the goods at once while the dialog stays open,
     * and the goodsList observer updates the count on tv_sure. Confirm applies the typed prices as
     * well and closes the dialog.
     */
    public void showGoodsScreeningDialog(Context context, List<AllGoodTypeEntity> list) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_goods_screening, false)
                .cancelable(true)
                .build();
        adapter = new GoodTypeAllAdapter(key -> {
            // A key containing "all" comes from a "view all" entry. Everything after its first
            // three characters goes to getAllGoodTypeByBig. That result arrives through
            // goodsTypeByBigList and opens the letter-indexed dialog, so this dialog is closed
            // first.
            if (key.contains("all")){
                viewModel.getAllGoodTypeByBig(key.substring(3));
                dialog.dismiss();
            }else if (key.equals("id")){
                // Joins the ids of every checked small category with leading commas, then drops
                // the first comma. Checked ids 3 and 7 give ",3,7" and then "3,7". With nothing
                // checked typeIds becomes empty, which removes the category filter.
                String id = "";
                for (int i=0;i<adapter.getData().size();i++){
                    for (int j=0;j<adapter.getData().get(i).getSmallCategory().size();j++){
                        if (adapter.getData().get(i).getSmallCategory().get(j).isCheck()){
                            id+=","+adapter.getData().get(i).getSmallCategory().get(j).getCategoryId();
                        }
                    }
                }
                if (!id .isEmpty()) {
                    viewModel.typeIds = id.substring(1);
                }else {
                    viewModel.typeIds= "";
                }
                viewModel.refreshData();
            }

        });
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        TextView tv_rest = (TextView) dialog.findViewById(R.id.tv_rest);
        tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_price_1 = (TextView) dialog.findViewById(R.id.tv_price_1);
        TextView tv_price_2 = (TextView) dialog.findViewById(R.id.tv_price_2);
        TextView tv_price_3 = (TextView) dialog.findViewById(R.id.tv_price_3);

        EditText tv_start = (EditText) dialog.findViewById(R.id.tv_start);
        EditText tv_end = (EditText) dialog.findViewById(R.id.tv_end);
        // Prefills the fields from the view model. -1 means no bound and shows as empty.
        tv_start.setText(viewModel.ltPrice==-1?"":""+viewModel.ltPrice);
        tv_end.setText(viewModel.gtPrice==-1?"":""+viewModel.gtPrice);

        tv_start.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that Util.isNumeric rejects loses its last character. The setText call runs
                // this watcher again, so characters keep being dropped until the text passes.
                if (!Util.isNumeric(s.toString())){
                    tv_start.setText(s.toString().substring(0,s.toString().length()-1));
                }
            }
        });
        tv_end.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Util.isNumeric(s.toString())){
                    tv_end.setText(s.toString().substring(0,s.toString().length()-1));
                }
            }
        });
        // The presets set the bounds and the fields together and refresh at once. They are 0 to
        // 99, 101 to 200, and 200 with no upper bound, where gtPrice -1 means no upper bound.
        tv_price_1.setOnClickListener(view -> {
            tv_price_1.setSelected(true);
            tv_price_2.setSelected(false);
            tv_price_3.setSelected(false);
            viewModel.gtPrice = 99;
            viewModel.ltPrice = 0;
            tv_start.setText("0");
            tv_end.setText("99");
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_price_2.setOnClickListener(view -> {
            tv_price_1.setSelected(false);
            tv_price_2.setSelected(true);
            tv_price_3.setSelected(false);
           viewModel.gtPrice = 200;
            viewModel.ltPrice = 101;
            tv_start.setText("101");
            tv_end.setText("200");
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_price_3.setOnClickListener(view -> {
            tv_price_1.setSelected(false);
            tv_price_2.setSelected(false);
            tv_price_3.setSelected(true);
            viewModel.gtPrice = -1;
            viewModel.ltPrice = 200;
            tv_start.setText("200");
            tv_end.setText("");
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Copies each group and keeps at most five real small categories. When a group has six or
        // more, a sixth entry labelled "查看全部 >" is added and the rest are left out. Eight
        // categories give five plus the label, and three categories give three with no label.
        List<AllGoodTypeEntity> entities = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            AllGoodTypeEntity allGoodTypeEntity = new AllGoodTypeEntity();
            List<GoodsTypeEntity> small = new ArrayList<>();
            for (int j=0;j<list.get(i).getSmallCategory().size();j++){
                if (j<=5){
                    if (j==5){
                        GoodsTypeEntity goodsTypeEntity = new GoodsTypeEntity();
                        goodsTypeEntity.setCategoryName("查看全部 >");
                        small.add(goodsTypeEntity);
                    }else {
                        small.add(list.get(i).getSmallCategory().get(j));
                    }
                }
            }
            allGoodTypeEntity.setSmallCategory(small);
            allGoodTypeEntity.setCategoryId(list.get(i).getCategoryId());
            allGoodTypeEntity.setCategoryName(list.get(i).getCategoryName());
            entities.add(allGoodTypeEntity);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(entities);
        // Confirm gathers the checked ids the same way as the callback. It parses each price field
        // as a double and truncates it, so "99.9" becomes 99, and an empty field becomes -1.
        // typeIds is only overwritten when at least one category is checked, so an empty pick
        // keeps the earlier value.
        tv_sure.setOnClickListener(view -> {
            String id = "";
            for (int i=0;i<adapter.getData().size();i++){
                for (int j=0;j<adapter.getData().get(i).getSmallCategory().size();j++){
                    if (adapter.getData().get(i).getSmallCategory().get(j).isCheck()){
                        id+=","+adapter.getData().get(i).getSmallCategory().get(j).getCategoryId();
                    }
                }
            }
            viewModel.ltPrice = tv_start.getText().toString().isEmpty()?-1:(int) Double.parseDouble(tv_start.getText().toString());
            viewModel.gtPrice = tv_end.getText().toString().isEmpty()?-1:(int)Double.parseDouble(tv_end.getText().toString());
            if (!id .isEmpty()) {
                viewModel.typeIds = id.substring(1);
            }
            viewModel.refreshData();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Reset clears the presets, the fields, both bounds and every category check, and
        // refreshes with no filters. The dialog stays open.
        tv_rest.setOnClickListener(view -> {
            tv_price_1.setSelected(false);
            tv_price_2.setSelected(false);
            tv_price_3.setSelected(false);
            tv_start.setText("");
            tv_end.setText("");
            viewModel.gtPrice = -1;
            viewModel.ltPrice = -1;
            for (int i=0;i<adapter.getData().size();i++){
                for (int j=0;j<adapter.getData().get(i).getSmallCategory().size();j++){
                    adapter.getData().get(i).getSmallCategory().get(j).setCheck(false);
                }
            }
            viewModel.typeIds = "";
            viewModel.refreshData();
            adapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Shows the dialog as a full-width sheet anchored to the bottom, with its own animation
        // and background.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_goods_screening_bg);
        if (dialog != null) {
            dialog.show();
        }

    }

    /**
     * Opens the full category dialog: groups of categories, each under its initial letter, with a
     * side bar to jump between letters. Each check change rebuilds typeIds through the SortAdapter
     * callback and refreshes at once. Confirm therefore only closes the dialog, and reset clears
     * every check and the category filter.
     */
    public void showAllScreeningDialog(Context context, List<AllGoodTypeEntity> list) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_all_screening, false)
                .cancelable(true)
                .build();
        // Runs on every check change. It joins the checked category ids across all groups with
        // commas, for example "4,9", or clears typeIds when none are checked, and then reloads
        // page 1.
        sortAdapter = new SortAdapter(() -> {
            String id = "";
            for (int i=0;i<sortAdapter.getData().size();i++){
                for (int j=0;j<sortAdapter.getData().get(i).getList().size();j++){
                    if (sortAdapter.getData().get(i).getList().get(j).isCheck()){
                        id+=","+sortAdapter.getData().get(i).getList().get(j).getCategoryId();
                    }
                }
            }
            if (!id .isEmpty()) {
                viewModel.typeIds = id.substring(1);
            }else {
                viewModel.typeIds= "";
            }
            viewModel.refreshData();
        });

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_rest = (TextView) dialog.findViewById(R.id.tv_rest);
        tv_sure_all = (TextView) dialog.findViewById(R.id.tv_sure);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        SideBarLayout sideBarLayout = (SideBarLayout) dialog.findViewById(R.id.sidebar);

        mList = new ArrayList<>();

        // One SortBean per group, in the order given, holds a new list with the same category
        // objects and the group's initial. The adapter therefore reads and sets the check flags on
        // the same entities that the reset loop clears.
        String[] initials = new String[list.size()];
        for (int i=0;i<list.size();i++){
            initials[i] = list.get(i).getInitials();
            SortBean sortBean = new SortBean();

            List<GoodsTypeEntity> goodsTypeEntities = new ArrayList<>();
            for (int j=0;j<list.get(i).getList().size();j++){
                goodsTypeEntities.add(list.get(i).getList().get(j));
            }
            sortBean.setList(goodsTypeEntities);
            sortBean.setWord(initials[i]);
            mList.add(sortBean);
        }

        //设置右侧触摸监听
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Scrolls to the first group whose letter equals the touched one. A letter with no
                // group does nothing.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(word)) {
                        //滚动RecyclerView到索引位置
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
        //为RecyclerView添加滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //赋值新状态
                mScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不是静止状态
                if (mScrollState != -1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int position = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    }
                    // 赋值改变文本索引
                    sideBarLayout.OnItemScrollUpdateText(mList.get(position).getWord());
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(sortAdapter);
        // Nested scrolling is turned off on this list.
        recyclerView.setNestedScrollingEnabled(false);
        sortAdapter.setNewInstance(mList);
        iv_close.setOnClickListener(view -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Selections were already applied by the adapter callback, so confirm only closes the
        // dialog. Its label still shows the latest count through the goodsList observer.
        tv_sure_all.setOnClickListener(view -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_rest.setOnClickListener(view -> {
            for (SortBean sortBean: mList){
                for (GoodsTypeEntity goodsTypeEntity:sortBean.getList()){
                    goodsTypeEntity.setCheck(false);
                }
            }
            sortAdapter.notifyDataSetChanged();


            // Clears only the category filter. The price bounds set in the summary dialog are
            // kept.
            viewModel.typeIds = "";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_goods_screening_bg);
        if (dialog != null) {
            dialog.show();
        }

    }

}

/*
 * Drives a goods listing screen that switches between three modes, kept in viewModel.pos as 1, 2
 * or 3, each with its own banner carousel, looping-once PAG animation and detail screen.
 * initViewObservable wires LiveData observers, click handlers and scroll listeners, then fires the
 * first category, banner and list loads. Every mode switch, sort tab, price preset and category
 * pick writes the shared filter fields on the view model (typeIds, ltPrice, gtPrice,
 * orderByColumn, isAsc) and then calls refreshData. The goodsList observer replaces or extends the
 * list depending on pageNum. Two bottom-sheet dialogs edit the same filter fields: a trimmed
 * category and price picker, and a full index-letter category list.
 */
package cn.dx.tideplay.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.BannerImageAdapter;
import cn.dx.tideplay.adapter.DXGoodsAdapter;
import cn.dx.tideplay.adapter.GoodTypeAllAdapter;
import cn.dx.tideplay.adapter.IndicatorAdapter;
import cn.dx.tideplay.adapter.SortAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityDxAppreciateBinding;
import cn.dx.tideplay.entity.AllGoodTypeEntity;
import cn.dx.tideplay.entity.AvatarEntity;
import cn.dx.tideplay.entity.BannerEntity;
import cn.dx.tideplay.entity.GoodsTypeEntity;
import cn.dx.tideplay.entity.SortBean;
import cn.dx.tideplay.ui.InformationDetailsActivity;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.DXAppreciateViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;
import cn.dx.tideplay.widget.video.manager.CustomManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzj.sidebar.SideBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGScaleMode;
import org.libpag.PAGText;
import org.libpag.PAGView;

/**
 * Screen for the three goods modes; pos decides which detail activity, banner set, animation and
 * sort column apply.
 */
public class DXAppreciateActivity extends BaseActivity<ActivityDxAppreciateBinding,DXAppreciateViewModel> {

    /**
     * Replaced with a new instance on every bannerList emission.
     */
    BannerImageAdapter bannerImageAdapter;
    /**
     * Holds one entry per banner, with exactly one checked to mark the current page.
     */
    IndicatorAdapter indicatorAdapter;
    /**
     * Fed by the goodsList observer and read by position in the child-click handler, so its data
     * order must match what is shown.
     */
    DXGoodsAdapter dxGoodsAdapter;
    /**
     * Created in initViewObservable; sets a black status bar.
     */
    private StatusBarColorManager mStatusBarColorManager;

    /**
     * Layout resource for this screen, bound through ActivityDxAppreciateBinding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dx_appreciate;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.dXAppreciateViewModel;
    }

    /**
     * Forwards the pause to CustomManager.onPauseAll so whatever it manages pauses along with the
     * screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CustomManager.onPauseAll();
    }

    /**
     * Mirrors onPause by resuming everything CustomManager holds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CustomManager.onResumeAll();
    }

    /**
     * Sets up window colours, the three animations, all observers and click handlers, and ends
     * with the first loads once everything that consumes their results is registered.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        // 导航栏颜色，Android 5.0以上的设备才可以设置Navbar颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNavigationBarColor only exists from API 21, hence the version check.
            getWindow().setNavigationBarColor(Color.parseColor("#602720"));
        }
        hideBottomUIMenu();
        // Pushes the top search bar below the status bar by its height plus 15.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.lvTopSearch.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + 15, 0, 0);

        // The starting mode comes from the "pos" extra and falls back to 1 when the caller sets
        // none.
        viewModel.pos = getIntent().getIntExtra("pos",1);

        indicatorAdapter = new IndicatorAdapter();

        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.rvIndicator.setAdapter(indicatorAdapter);

        dxGoodsAdapter = new DXGoodsAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        binding.recyclerView.setAdapter(dxGoodsAdapter);
        // A result with pageNum 1 replaces the shown list; any later page is appended to it.
        viewModel.goodsList.observe(this,dxGoodsEntities -> {
            if (viewModel.pageNum == 1){
                dxGoodsAdapter.getData().clear();
            }
            dxGoodsAdapter.addData(dxGoodsEntities);
        });
        // Only taps on these two child views open an item; the target screen depends on the
        // current mode, and other pos values do nothing.
        dxGoodsAdapter.addChildClickViewIds(R.id.relative,R.id.view);
        dxGoodsAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Each branch records the mode's source label in App.item_source before starting the
            // detail screen, passing the tapped item's id.
            if (viewModel.pos == 1) {
                App.item_source = "东西赏";
                Intent intent = new Intent(DXAppreciateActivity.this, DXAppreciateDetailsActivity.class);
                intent.putExtra("id", dxGoodsAdapter.getData().get(position).getId());
                startActivity(intent);
            }else if (viewModel.pos == 2) {
                App.item_source = "洞洞乐";
                Intent intent = new Intent(DXAppreciateActivity.this, HolePlayActivity.class);
                intent.putExtra("id", dxGoodsAdapter.getData().get(position).getId());
                startActivity(intent);
            }else if(viewModel.pos == 3) {
                App.item_source = "以物易物";
                Intent intent = new Intent(DXAppreciateActivity.this, BarterForBarterDetailsActivity.class);
                intent.putExtra("id", dxGoodsAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // One PAGView per mode, each filling its container so the whole background area shows the
        // animation.
        PAGView pagView1 = new PAGView(this);
        PAGView pagView2 = new PAGView(this);
        PAGView pagView3 = new PAGView(this);
        pagView1.setScaleMode(PAGScaleMode.Zoom);
        pagView2.setScaleMode(PAGScaleMode.Zoom);
        pagView3.setScaleMode(PAGScaleMode.Zoom);
        pagView1.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        pagView2.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        pagView3.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.backgroundView1.addView(pagView1);
        binding.backgroundView2.addView(pagView2);
        binding.backgroundView3.addView(pagView3);

        // The asset names are used as they stand; PAGFile.Load can return null, which testEditText
        // tolerates.
        PAGFile pagFile1 = PAGFile.Load(getAssets(), "iv_animation_2.pag");
        PAGFile pagFile2 = PAGFile.Load(getAssets(), "iv_animation_1.pag");
        PAGFile pagFile3 = PAGFile.Load(getAssets(), "iv_animation_3.pag");
        // Blanks the first text layer of each file before it becomes a view's composition.
        testEditText(pagFile1,pagView1);
        testEditText(pagFile2,pagView2);
        testEditText(pagFile3,pagView3);
        pagView1.setComposition(pagFile1);
        pagView2.setComposition(pagFile2);
        pagView3.setComposition(pagFile3);
        // A repeat count of 1 plays each animation once rather than looping.
        pagView1.setRepeatCount(1);
        pagView2.setRepeatCount(1);
        pagView3.setRepeatCount(1);
        // Only the animation of the starting mode plays; the other two stay idle until their area
        // is tapped.
        if (viewModel.pos == 1) {
            pagView1.play();
        }else if (viewModel.pos == 2) {
            pagView2.play();
        }else if (viewModel.pos == 3) {
            pagView3.play();
        }


        // Each banner emission rebuilds the carousel adapter and indicator data, and installs the
        // click and page listeners again.
        viewModel.bannerList.observe(this,bannerEntities -> {
            bannerImageAdapter = new BannerImageAdapter(bannerEntities);
            binding.banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);

            // Builds one indicator entry per banner, checking only index 0 so the dot matches the
            // carousel's first page; an empty banner list gives an empty indicator.
            List<AvatarEntity> avatarEntityList = new ArrayList<>();
            for (int i = 0; i < bannerEntities.size(); i++) {
                AvatarEntity avatarEntity = new AvatarEntity();
                avatarEntity.setCheck(i == 0);

                avatarEntityList.add(avatarEntity);
            }
            indicatorAdapter.setNewInstance(avatarEntityList);
            // A tap sends a BannerClick analytics event, then routes by content type; a null
            // banner is ignored before anything is tracked.
            binding.banner.setOnBannerListener((data, position) -> {
                BannerEntity bannerEntity = (BannerEntity) data;
                if (bannerEntity == null) {
                    return;
                }
                // Sets the source label for the current mode so the analytics event carries it as
                // banner_location.
                if (viewModel.pos == 1) {
                    App.item_source = "东西赏";
                } else if (viewModel.pos == 2) {
                    App.item_source = "洞洞乐";
                } else if (viewModel.pos == 3) {
                    App.item_source = "以物易物";
                }
                // The event is built before navigation; a JSONException only skips the event and
                // the tap still navigates.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("banner_location",App.item_source);
                    // banner_type is the entry of App.bannerContentTypeList at the index given by
                    // the banner's content type, so that list must have an entry for every type a
                    // banner can carry.
                    jsonObject.put("banner_type",App.bannerContentTypeList.get(bannerEntity.getContentType()));
                    jsonObject.put("banner_title",bannerEntity.getTitle());
                    jsonObject.put("banner_id",bannerEntity.getId());
                    jsonObject.put("url",bannerEntity.getContentUrl());
                    jsonObject.put("banner_rank",position);
                    SensorsDataAPI.sharedInstance().track("BannerClick", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Type 1 opens the current mode's detail screen, using the banner's content URL as
                // the item id; type 0 shows the banner's inline content; type 3 opens a URL; any
                // other type is only tracked.
                if (bannerEntity.getContentType() == 1) {
                    if (viewModel.pos == 1) {
                        Intent intent = new Intent(DXAppreciateActivity.this, DXAppreciateDetailsActivity.class);
                        intent.putExtra("id", bannerEntity.getContentUrl());
                        startActivity(intent);
                    }else if (viewModel.pos == 2){
                        Intent intent = new Intent(DXAppreciateActivity.this, HolePlayActivity.class);
                        intent.putExtra("id", bannerEntity.getContentUrl());
                        startActivity(intent);
                    }else if (viewModel.pos == 3){
                        Intent intent = new Intent(DXAppreciateActivity.this, BarterForBarterDetailsActivity.class);
                        intent.putExtra("id", bannerEntity.getContentUrl());
                        startActivity(intent);
                    }
                } else if (bannerEntity.getContentType() == 0) {
                    // Passes the banner's content body, not its URL, to the information screen.
                    Intent intent = new Intent(DXAppreciateActivity.this, InformationDetailsActivity.class);
                    intent.putExtra("content", bannerEntity.getContent());
                    startActivity(intent);
                } else if (bannerEntity.getContentType() == 3) {
                    Uri uri = Uri.parse(bannerEntity.getContentUrl());		// 指定待打开的URL
                    // Hands the URL to whatever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            });
            // Keeps the indicator in step with the carousel page.
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Unchecks every entry, then checks the selected position, so exactly one dot
                    // is marked; for 4 banners on page 2, only index 2 ends up checked.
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
        });

        // Marks the first mode's label as selected initially, matching the default pos of 1.
        binding.llDx.setSelected(true);
        binding.ivBack.setOnClickListener(view -> {finish();SensorsDataAutoTrackHelper.trackViewOnClick(view);});
        // Switches to mode 3; the other two mode areas below follow the same steps for their own
        // mode.
        binding.backgroundView3.setOnClickListener(view -> {
            // When Util.isFastClick() returns false, the tap is only tracked and otherwise
            // ignored; every exit path still reports the click.
            if (!Util.isFastClick()){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Tapping the mode already shown does nothing, so its animation is not restarted and
            // its data is not reloaded.
            if (viewModel.pos == 3){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Plays this mode's animation, then stops and rewinds the other two to progress 0 so
            // they start from the beginning next time.
            pagView3.play();
            pagView2.stop();
            pagView1.stop();
            pagView2.setProgress(0);
            pagView1.setProgress(0);
            binding.llDx.setVisibility(View.VISIBLE);
            binding.llHole.setVisibility(View.VISIBLE);
            // The active mode's label is made INVISIBLE rather than GONE, keeping its layout
            // space, while the other two labels stay visible.
            binding.llBarter.setVisibility(View.INVISIBLE);
            viewModel.pos = 3;
            binding.llDx.setSelected(false);
            binding.llHole.setSelected(false);
            binding.llBarter.setSelected(true);

            // The sort tabs return to the first tab, matching the sort fields reset just below.
            binding.tvSaleType.setSelected(true);
            binding.tvSaleType1.setSelected(false);
            binding.tvSaleType2.setSelected(false);

            viewModel.typeIds = "";
            viewModel.ltPrice = -1;
            viewModel.gtPrice = -1;
            // Mode 3 sorts by publishDate on reset, while modes 1 and 2 reset orderByColumn to an
            // empty string.
            viewModel.orderByColumn = "publishDate";
            viewModel.isAsc = "asc";

            // pos and the filter fields are already updated before these three calls reload
            // categories, the mode's banners (mode number as a string) and the list.
            viewModel.getAllGoodType();
            viewModel.getBanner("3");
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Switches to mode 2; unlike the mode 3 handler, it sets App.item_source before the
        // fast-click and same-mode checks.
        binding.backgroundView2.setOnClickListener(view -> {
            App.item_source = "洞洞乐";
            if (!Util.isFastClick()){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (viewModel.pos == 2){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            pagView2.play();
            pagView3.stop();
            pagView1.stop();
            pagView3.setProgress(0);
            pagView1.setProgress(0);
            binding.llDx.setVisibility(View.VISIBLE);
            binding.llHole.setVisibility(View.INVISIBLE);
            binding.llBarter.setVisibility(View.VISIBLE);
            viewModel.pos = 2;
            binding.llDx.setSelected(false);
            binding.llHole.setSelected(true);
            binding.llBarter.setSelected(false);

            binding.tvSaleType.setSelected(true);
            binding.tvSaleType1.setSelected(false);
            binding.tvSaleType2.setSelected(false);

            viewModel.typeIds = "";
            viewModel.ltPrice = -1;
            viewModel.gtPrice = -1;
            viewModel.orderByColumn = "";
            viewModel.isAsc = "asc";

            viewModel.getAllGoodType();
            viewModel.getBanner("2");
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Switches to mode 1, setting its source label first, as the mode 2 handler does.
        binding.backgroundView1.setOnClickListener(view -> {
            App.item_source = "东西赏";
            if (!Util.isFastClick()){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (viewModel.pos == 1){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            pagView1.play();
            pagView2.stop();
            pagView3.stop();
            pagView2.setProgress(0);
            pagView3.setProgress(0);
            // Hides mode 1's own label and shows the other two, following the same pattern as the
            // other mode handlers.
            binding.llDx.setVisibility(View.INVISIBLE);
            binding.llHole.setVisibility(View.VISIBLE);
            binding.llBarter.setVisibility(View.VISIBLE);
            viewModel.pos = 1;
            binding.llDx.setSelected(true);
            binding.llHole.setSelected(false);
            binding.llBarter.setSelected(false);

            binding.tvSaleType.setSelected(true);
            binding.tvSaleType1.setSelected(false);
            binding.tvSaleType2.setSelected(false);

            viewModel.typeIds = "";
            viewModel.ltPrice = -1;
            viewModel.gtPrice = -1;
            viewModel.orderByColumn = "";
            viewModel.isAsc = "asc";

            viewModel.getAllGoodType();
            viewModel.getBanner("1");
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Only when scrolling comes to rest does it pass the first and last visible positions to
        // the adapter's stop method.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取第一个可见view的位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    // The layout manager can be null, in which case nothing is sent.
                    if (layoutManager != null) {
                        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                        //获取最后一个可见view的位置
                        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                        dxGoodsAdapter.stop(firstItemPosition,lastItemPosition);
                    }
                }
            }
        });

        // The first sort tab starts selected; its handler sorts by publishDate ascending.
        binding.tvSaleType.setSelected(true);
        binding.tvSaleType.setOnClickListener(view -> {
            binding.tvSaleType.setSelected(true);
            binding.tvSaleType1.setSelected(false);
            binding.tvSaleType2.setSelected(false);
            viewModel.orderByColumn = "publishDate";
            viewModel.isAsc = "asc";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Sorts by buyCount ascending and selects only this tab.
        binding.tvSaleType1.setOnClickListener(view -> {
            binding.tvSaleType.setSelected(false);
            binding.tvSaleType1.setSelected(true);
            binding.tvSaleType2.setSelected(false);
            viewModel.orderByColumn = "buyCount";
            viewModel.isAsc = "asc";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Price tab toggles its direction on each tap; it sorts by exchangePrice in mode 3 and
        // oncePrice in the other modes.
        binding.tvSaleType2.setOnClickListener(view -> {

            if (viewModel.pos == 3) {
                viewModel.orderByColumn = "exchangePrice";
            }else {
                viewModel.orderByColumn = "oncePrice";
            }

            // The direction is read from the shared isAsc, which the other tabs set to asc, so the
            // first price tap after them gives desc and marks the tab selected; a second tap
            // returns to asc and deselects it.
            if (viewModel.isAsc.equals("asc")) {
                viewModel.isAsc = "desc";
                binding.tvSaleType2.setSelected(true);
            }else {
                viewModel.isAsc = "asc";
                binding.tvSaleType2.setSelected(false);
            }
            binding.tvSaleType.setSelected(false);
            binding.tvSaleType1.setSelected(false);
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Sends a SearchClick event whose page_title is the current mode's label, falling back to
        // mode 1's label, then opens the search screen even if building the event failed.
        binding.llSearch.setOnClickListener(view -> {
            try {
                String pageTitle = "东西赏";
                if (viewModel.pos == 2){
                    pageTitle = "洞洞乐";
                }else if (viewModel.pos == 3) {
                    pageTitle = "以物易物";
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("page_title",pageTitle);
                SensorsDataAPI.sharedInstance().track("SearchClick", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(SearchGoodsActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The picker opens only when the category list has at least one entry.
        binding.llFilter.setOnClickListener(view -> {
            if (viewModel.goodsTypeList.getValue().size() > 0) {
                showGoodsScreeningDialog(this, viewModel.goodsTypeList.getValue());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Each new value of goodsTypeByBigList opens the full category dialog, which the picker
        // requests through getAllGoodTypeByBig.
        viewModel.goodsTypeByBigList.observe(this, allGoodTypeEntities -> {
            showAllScreeningDialog(this,allGoodTypeEntities);
        });

        // The first loads run last, once every observer and listener above is registered.
        viewModel.refreshData();
        viewModel.getAllGoodType();
        viewModel.getBanner(viewModel.pos + "");
    }

    /**
     * Kept as a field because the callback passed to its own constructor reads adapter.getData();
     * a local variable could not be referenced in its own initializer.
     */
    GoodTypeAllAdapter adapter;
    TextView tv_sure;
    /**
     * Builds the bottom-sheet filter with a trimmed category grid and price range, and edits the
     * view model's filter fields.
     */
    public void showGoodsScreeningDialog(Context context, List<AllGoodTypeEntity> allGoodTypeEntityList) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_goods_screening, false)
                .cancelable(true)
                .build();
        // A message containing "all" asks for the full category list with the text after its first
        // three characters, so "all7" passes "7", and closes this dialog; the message "id"
        // rebuilds typeIds from the checked subcategories and refreshes at once.
        adapter = new GoodTypeAllAdapter(msg -> {
            if (msg.contains("all")) {
                viewModel.getAllGoodTypeByBig(msg.substring(3));
                materialDialog.dismiss();
            }else if (msg.equals("id")){
                // Every checked id is prefixed with a comma and the first comma is then dropped,
                // so checked ids 3 and 8 give ",3,8" and then "3,8"; none checked clears typeIds.
                String type = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    for (int j = 0; j < adapter.getData().get(i).getSmallCategory().size(); j++) {
                        if (adapter.getData().get(i).getSmallCategory().get(j).isCheck()) {
                            type += "," + adapter.getData().get(i).getSmallCategory().get(j).getCategoryId();
                        }
                    }
                }
                if (!type.isEmpty()){
                    viewModel.typeIds = type.substring(1);
                }else {
                    viewModel.typeIds = "";
                }
                viewModel.refreshData();
            }
        });
        RecyclerView recyclerView = (RecyclerView) materialDialog.findViewById(R.id.recyclerView);

        TextView tv_rest = (TextView) materialDialog.findViewById(R.id.tv_rest);
        tv_sure = (TextView) materialDialog.findViewById(R.id.tv_sure);
        TextView tv_price_1 = (TextView) materialDialog.findViewById(R.id.tv_price_1);
        TextView tv_price_2 = (TextView) materialDialog.findViewById(R.id.tv_price_2);
        TextView tv_price_3 = (TextView) materialDialog.findViewById(R.id.tv_price_3);
        EditText tv_start = (EditText) materialDialog.findViewById(R.id.tv_start);
        EditText tv_end = (EditText) materialDialog.findViewById(R.id.tv_end);
        // -1 marks an absent bound, which shows as an empty field; ltPrice fills the start field
        // and gtPrice the end field.
        tv_start.setText(viewModel.ltPrice == -1 ? "" : viewModel.ltPrice + "");
        tv_end.setText(viewModel.gtPrice == -1 ? "" : viewModel.gtPrice + "");
        // Price presets set both bounds, mirror them in the fields and refresh at once: 0 to 99,
        // 101 to 200, or 200 upward with no upper bound (gtPrice -1).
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
            // gtPrice -1 leaves the upper end open, so the end field is cleared.
            viewModel.gtPrice = -1;
            viewModel.ltPrice = 200;
            tv_start.setText("200");
            tv_end.setText("");
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Copies each category with at most six subcategory slots: the first five real ones, plus
        // a "view all" entry with no id in place of the sixth when there are six or more. With 8
        // subcategories this gives 5 plus the entry, with 5 it gives just the 5.
        List<AllGoodTypeEntity> list = new ArrayList<>();
        for (int i = 0; i < allGoodTypeEntityList.size(); i++) {
            AllGoodTypeEntity allGoodTypeEntity = new AllGoodTypeEntity();
            List<GoodsTypeEntity> smallCategory = new ArrayList<>();
            // Indexes above 5 are skipped, so the loop only ever fills slots 0 to 5.
            for (int j = 0; j < allGoodTypeEntityList.get(i).getSmallCategory().size(); j++) {
                if (j <= 5) {
                    if (j == 5) {
                        GoodsTypeEntity entity = new GoodsTypeEntity();
                        entity.setCategoryName("查看全部 >");
                        smallCategory.add(entity);
                    }else {
                        smallCategory.add(allGoodTypeEntityList.get(i).getSmallCategory().get(j));
                    }
                }
            }
            allGoodTypeEntity.setSmallCategory(smallCategory);
            // The copy keeps the category's id and name and swaps only the subcategory list.
            allGoodTypeEntity.setCategoryId(allGoodTypeEntityList.get(i).getCategoryId());
            allGoodTypeEntity.setCategoryName(allGoodTypeEntityList.get(i).getCategoryName());
            list.add(allGoodTypeEntity);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(list);

        // Confirm reads the typed bounds and the checked subcategories, refreshes and closes.
        tv_sure.setOnClickListener(view -> {
            String type = "";
            for (int i = 0; i < adapter.getData().size(); i++) {
                for (int j = 0; j < adapter.getData().get(i).getSmallCategory().size(); j++) {
                    if (adapter.getData().get(i).getSmallCategory().get(j).isCheck()) {
                        type += "," + adapter.getData().get(i).getSmallCategory().get(j).getCategoryId();
                    }
                }
            }
            // A field without a digit (empty, or a lone dot or minus) means -1, meaning no bound.
            // Other text is parsed as a double and truncated toward zero, so "99.9" becomes 99.
            viewModel.ltPrice = !tv_start.getText().toString().matches(".*\\d.*") ? -1 : (int) Double.parseDouble(tv_start.getText().toString());
            viewModel.gtPrice = !tv_end.getText().toString().matches(".*\\d.*") ? -1 : (int) Double.parseDouble(tv_end.getText().toString());
            // With nothing checked, typeIds keeps its current value here.
            if (!type.isEmpty()){
                viewModel.typeIds = type.substring(1);
            }
            viewModel.refreshData();
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Reset clears the presets, both fields, both bounds and every check, then refreshes the
        // list and redraws the grid; the dialog stays open.
        tv_rest.setOnClickListener(view -> {
            tv_price_1.setSelected(false);
            tv_price_2.setSelected(false);
            tv_price_3.setSelected(false);
            tv_start.setText("");
            tv_end.setText("");
            viewModel.gtPrice = -1;
            viewModel.ltPrice = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                for (int j = 0; j < adapter.getData().get(i).getSmallCategory().size(); j++) {
                    adapter.getData().get(i).getSmallCategory().get(j).setCheck(false);
                }
            }
            viewModel.typeIds = "";
            viewModel.refreshData();
            adapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Shows the dialog as a full-width sheet anchored to the bottom with its own animation and
        // background.
        Window window = materialDialog.getWindow();
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_goods_screening_bg);
        if (materialDialog != null) {
            materialDialog.show();
        }
    }

    /**
     * Field for the same reason as adapter: its constructor callback reads sortAdapter.getData().
     */
    SortAdapter sortAdapter;
    TextView tv_sure_all;
    /**
     * One group per index letter, shared with the sidebar and scroll listeners so both map between
     * letters and list positions.
     */
    List<SortBean> mList;
    /**
     * Last scroll state of the full-category list; -1 means scroll callbacks are not forwarded to
     * the sidebar. It is a field, so it persists between openings of the dialog.
     */
    int mScrollState = -1;
    /**
     * Builds the full category dialog with a letter sidebar; picks apply at once, so confirm only
     * closes it.
     */
    public void showAllScreeningDialog(Context context, List<AllGoodTypeEntity> allGoodTypeEntityList) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_all_screening, false)
                .cancelable(true)
                .build();
        // Any change to the checks rebuilds typeIds the same comma-joined way as the picker,
        // clearing it when none is checked, and refreshes the list.
        sortAdapter = new SortAdapter(() -> {
            String type = "";
            for (int i = 0; i < sortAdapter.getData().size(); i++) {
                for (int j = 0; j < sortAdapter.getData().get(i).getList().size(); j++) {
                    if (sortAdapter.getData().get(i).getList().get(j).isCheck()) {
                        type += "," + sortAdapter.getData().get(i).getList().get(j).getCategoryId();
                    }
                }
            }
            if (!type.isEmpty()){
                viewModel.typeIds = type.substring(1);
            }else {
                viewModel.typeIds = "";
            }
            viewModel.refreshData();
        });
        ImageView iv_close = (ImageView) materialDialog.findViewById(R.id.iv_close);
        TextView tv_rest = (TextView) materialDialog.findViewById(R.id.tv_rest);
        tv_sure_all = (TextView) materialDialog.findViewById(R.id.tv_sure);
        RecyclerView recyclerView = (RecyclerView) materialDialog.findViewById(R.id.recyclerView);
        SideBarLayout sidebar = (SideBarLayout) materialDialog.findViewById(R.id.sidebar);
        mList = new ArrayList<>();
        //获取所有数据
        String[] word = new String[allGoodTypeEntityList.size()];
        // Each category becomes one SortBean that keeps its index letter and a copy of its
        // subcategory list.
        for (int i = 0; i < allGoodTypeEntityList.size(); i++) {
            word[i] = allGoodTypeEntityList.get(i).getInitials();
            SortBean bean = new SortBean();
            List<GoodsTypeEntity> goodsTypeEntities = new ArrayList<>();
            for (int j = 0; j < allGoodTypeEntityList.get(i).getList().size(); j++) {
                goodsTypeEntities.add(allGoodTypeEntityList.get(i).getList().get(j));
            }
            bean.setList(goodsTypeEntities);
            bean.setWord(word[i]);
            mList.add(bean);
        }
        // 设置右侧菜单栏布局，用于监控选中事件
        sidebar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Scrolls to the first group whose letter matches the touched one; a letter with
                // no group leaves the list where it is.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });

        // Keeps the sidebar highlight on the letter of the first visible group while the user
        // scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the state so onScrolled knows a scroll is under way.
                mScrollState = newState;
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // ScrollState 不为-1，才刷新，否则不刷新。
                if (mScrollState != -1) {
                    // Falls back to position 0 if the layout manager is not linear; the highlight
                    // comes from the group at the first visible position.
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    int firstItem = 0;
                    if (manager instanceof LinearLayoutManager) {
                        firstItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    }
                    //侧边索引项高亮
                    sidebar.OnItemScrollUpdateText(mList.get(firstItem).getWord());
                    //滑动停止，把 ScrollState 置为-1.
                    if (mScrollState == 0) {
                        mScrollState = -1;
                    }

                }

            }
        });
        // Nested scrolling is turned off just below so the list scrolls by itself inside the
        // sheet.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(sortAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        sortAdapter.setNewInstance(mList);
        iv_close.setOnClickListener(view -> {
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Confirm only closes the dialog, because every pick was already applied through the
        // adapter callback.
        tv_sure_all.setOnClickListener(view -> {
            materialDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Reset unchecks every subcategory in every group, redraws, clears typeIds and refreshes,
        // leaving the dialog open.
        tv_rest.setOnClickListener(view -> {
            for (SortBean sortBean : mList) {
                for (GoodsTypeEntity goodsTypeEntity : sortBean.getList()) {
                    goodsTypeEntity.setCheck(false);
                }
            }
            sortAdapter.notifyDataSetChanged();
            viewModel.typeIds = "";
            viewModel.refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        Window window = materialDialog.getWindow();
        window.setWindowAnimations(R.style.TransDialogAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.shape_goods_screening_bg);
        if (materialDialog != null) {
            materialDialog.show();
        }
    }
    /**
     * Sets the first text layer of a PAG file to an empty string when the file has any text
     * layers, so that layer shows no text; a null file or view, or a file with no text layers, is
     * left untouched.
     */
    void testEditText(PAGFile file, PAGView pagView) {
        if (file != null && pagView != null) {
            if (file.numTexts() > 0) {
                PAGText textData = file.getTextData(0);
                textData.text = "";
                file.replaceText(0, textData);
            }
        }

    }
}

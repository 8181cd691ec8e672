/*
 * Shows the notice board as a paged banner with a row of indicator dots under it.
 * initViewObservable wires everything in order: it styles the status bar, observes the view
 * model's notice list, attaches page and button listeners, then asks the view model to load the
 * notices. Each non-empty list rebuilds the banner adapter and creates one indicator entry per
 * notice, and page changes move the single checked indicator. Tapping a banner page sends a
 * CampaignDetail analytics event, then opens an item detail screen, an information page or an
 * external link, chosen by the notice's content type.
 */
package cn.dx.tideplay.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dx.tideplay.App;
import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.BannerNoticeAdapter;
import cn.dx.tideplay.adapter.IndicatorAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityNoticeBinding;
import cn.dx.tideplay.entity.AvatarEntity;
import cn.dx.tideplay.entity.NoticeEntity;
import cn.dx.tideplay.ui.InformationDetailsActivity;
import cn.dx.tideplay.ui.shop.BarterForBarterDetailsActivity;
import cn.dx.tideplay.ui.shop.DXAppreciateDetailsActivity;
import cn.dx.tideplay.ui.shop.HolePlayActivity;
import cn.dx.tideplay.ui.shop.ShopDetailsActivity;
import cn.dx.tideplay.vm.NoticeViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends BaseActivity<ActivityNoticeBinding, NoticeViewModel> {
    /**
     * Created once in initViewObservable; its data is refilled on each non-empty notice list and
     * read back by the page listener to move the checked dot.
     */
    IndicatorAdapter indicatorAdapter;
    private StatusBarColorManager mStatusBarColorManager;
    /**
     * Replaced with a new instance each time a non-empty notice list arrives.
     */
    BannerNoticeAdapter bannerImageAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_notice;
    }

    @Override
    public int initVariableId() {
        return BR.noticeViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Sets the shared campaign source so the CampaignDetail event sent on a banner tap reports
        // the notice board as its source.
        App.item_source="公告栏";
        mStatusBarColorManager = new StatusBarColorManager(this);
        //设置进入App状态栏为在APP的颜色
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        hideBottomUIMenu();
        ((LinearLayout.LayoutParams)binding.ivBack.getLayoutParams()).setMargins(0, BarUtils.getStatusBarHeight()+15,0,0);
        indicatorAdapter = new IndicatorAdapter();
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvIndicator.setAdapter(indicatorAdapter);
        viewModel.noticeList.observe(this, noticeEntities -> {
            // An empty list leaves the banner without an adapter and hides the previous and next
            // arrows.
            if (noticeEntities.size() == 0) {
                binding.ivLeft.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.GONE);
            }else {
                bannerImageAdapter = new BannerNoticeAdapter(noticeEntities);
                // Ties the banner to this activity's lifecycle.
                binding.banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);
                List<AvatarEntity> avatarEntityList = new ArrayList<>();
                // Builds one indicator entry per notice with only the first checked, matching the
                // banner starting on page 0; for example three notices give checked, unchecked,
                // unchecked.
                for (int i = 0; i < noticeEntities.size(); i++) {
                    AvatarEntity avatarEntity = new AvatarEntity();
                    avatarEntity.setCheck(i == 0);
                    avatarEntityList.add(avatarEntity);
                }
                indicatorAdapter.setNewInstance(avatarEntityList);
                binding.banner.setOnBannerListener((data, position) -> {
                    // Reads the live list rather than the captured one; position is taken as an
                    // index into it.
                    if (viewModel.noticeList.getValue()!=null&&viewModel.noticeList.getValue().size()>0){
                        try {
                            JSONObject obj=new JSONObject();
                            obj.put("campaign_source",App.item_source);
                            obj.put("campaign_title",((NoticeEntity)data).getTitle());
                            obj.put("campaign_start",((NoticeEntity)data).getLaunchTime());
                            obj.put("campaign_end",((NoticeEntity)data).getUnderTime());
                            // The display location is used as an index into the shared list, so
                            // location 2 reads its third entry as the campaign type.
                            obj.put("campaign_type", App.displayLocationList.get(((NoticeEntity)data).getDisplayLocation()));
                            SensorsDataAPI.sharedInstance().track("CampaignDetail",obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Content type 1 opens an item detail screen picked by display location 0
                        // to 3, each given the notice's contentUrl under the "id" extra; type 0
                        // passes the notice's content to the information page; type 3 opens
                        // contentUrl through any app handling ACTION_VIEW. Any other type only
                        // records the analytics event.
                        if (viewModel.noticeList.getValue().get(position).getContentType() == 1) {
                            //商品详情
                            Intent intent = new Intent();
                            if (viewModel.noticeList.getValue().get(position).getDisplayLocation() == 0) {
                                intent.setClass(this, ShopDetailsActivity.class);
                            } else if (viewModel.noticeList.getValue().get(position).getDisplayLocation() == 1) {
                                //打开赏物详情页面
                                intent.setClass(this, DXAppreciateDetailsActivity.class);
                            } else if (viewModel.noticeList.getValue().get(position).getDisplayLocation() == 2) {
                                //洞玩详情页面
                                intent.setClass(this, HolePlayActivity.class);
                            } else if (viewModel.noticeList.getValue().get(position).getDisplayLocation() == 3) {
                                //打开物物详情页
                                intent.setClass(this, BarterForBarterDetailsActivity.class);
                            }
                            intent.putExtra("id", viewModel.noticeList.getValue().get(position).getContentUrl());
                            startActivity(intent);
                        } else if (viewModel.noticeList.getValue().get(position).getContentType() == 0) {
                            //跳转资讯详情页
                            Intent intent = new Intent(this, InformationDetailsActivity.class);
                            intent.putExtra("content", viewModel.noticeList.getValue().get(position).getContent());
                            startActivity(intent);
                        } else if (viewModel.noticeList.getValue().get(position).getContentType() == 3) {
                            //外链,跳转链接
                            Uri uri = Uri.parse(viewModel.noticeList.getValue().get(position).getContentUrl());
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                });
            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears every indicator and then checks the one at the selected page, so exactly
                // one stays checked; notifyDataSetChanged redraws all dots.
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
        // 公告栏详情页数据接口
        viewModel.getNoticeList();

        binding.ivBack.setOnClickListener(view -> {
            finish();SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivLeft.setOnClickListener(view -> {
            // Moves the banner one page back or forward from its current item.
            binding.banner.setCurrentItem(binding.banner.getCurrentItem() - 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.ivRight.setOnClickListener(view -> {
            binding.banner.setCurrentItem(binding.banner.getCurrentItem() + 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}

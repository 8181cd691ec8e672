/*
 * Plays a reveal animation for the awards of one lottery order, then lists them all in a grid. The
 * order id comes from the intent, and the view model loads that order's awards into awardList,
 * which feeds a three-column grid. The background frame animation runs once. After the sum of its
 * frame durations, a handler shows the first award card. Each Next tap replays the animation and
 * reveals the next award after the same delay, with showNum counting the awards revealed. When no
 * awards remain, or Skip is tapped, the lottery panel gives way to the award grid, and pending
 * reveals are dropped on destroy.
 */
package cn.dx.tideplay.ui.shop;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.DXAwardAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityHoleLotteryBinding;
import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.vm.DXAppreciateLotteryViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

public class HoleLotteryActivity extends BaseActivity<ActivityHoleLotteryBinding, DXAppreciateLotteryViewModel> {
    private StatusBarColorManager mStatusBarColorManager;
    AnimationDrawable animationDrawable;
    /**
     * Length in milliseconds of one pass of the frame animation, summed from its frames below;
     * used as the delay before each reveal.
     */
    int duration=0;
    /**
     * Index of the next award to reveal, which also equals the number of awards revealed so far.
     */
    int showNum;
    /**
     * Posts the delayed reveals; onDestroy clears its queue.
     */
    Handler handler = new Handler();
    DXAwardAdapter awardAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_hole_lottery;
    }

    @Override
    public int initVariableId() {
        return BR.dXAppreciateLotteryViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setNavigationBarColor(Color.parseColor("#602720"));
        }
        // The image view's background must be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable)binding.image.getBackground();
        String orderId = getIntent().getStringExtra("orderId");
        viewModel.getOrderItem(orderId);
        CommonUtils.getScreenWidth(this);
        awardAdapter = new DXAwardAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        binding.recyclerView.setAdapter(awardAdapter);
        viewModel.awardList.observe(this, dxAwardEntities -> {
            awardAdapter.setList(dxAwardEntities);
        });
        // Skip hides the reveal panel and shows the full award grid at once.
        binding.tvSkip.setOnClickListener(v -> {
            binding.llLottery.setVisibility(View.GONE);
            binding.llAward.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvNext.setOnClickListener(v -> {
            // While awards remain, hides the current card, replays the animation and reveals award
            // showNum after duration ms. Example with 3 awards: showNum is 1 after the first
            // reveal, so one tap reveals award 1 and sets showNum to 2. The next tap reveals award
            // 2, and the tap after that shows the grid.
            if(showNum < viewModel.awardList.getValue().size()){
                binding.llGoods.setVisibility(View.GONE);
                // Stopping the animation first lets the posted start play it again from the
                // beginning.
                animationDrawable.stop();
                binding.image.post(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.start();
                    }
                });
                handler.postDelayed(new Runnable() {
                    public void run() {
                        binding.llGoods.setVisibility(View.VISIBLE);
                        // The list is checked again once the delay ends; if it is empty or all
                        // awards are shown, the grid replaces the reveal panel.
                        if(viewModel.awardList.getValue().size() > 0 && showNum < viewModel.awardList.getValue().size()){
                            changeImgBg(viewModel.awardList.getValue().get(showNum).getCharacterCode());
                            binding.tvGoodsName.setText(viewModel.awardList.getValue().get(showNum).getGoodsName());
                            GlideLoadUtils.loadImage(HoleLotteryActivity.this, viewModel.awardList.getValue().get(showNum).getGoodsImage(), R.drawable.iv_goods_example, binding.imageGoods);
                            showNum++;
                        }else{
                            binding.llLottery.setVisibility(View.GONE);
                            binding.llAward.setVisibility(View.VISIBLE);
                        }
                    }
                }, duration);
            }else{
                binding.llLottery.setVisibility(View.GONE);
                binding.llAward.setVisibility(View.VISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        animationDrawable = (AnimationDrawable)binding.image.getBackground();
        binding.image.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });
        // Adds up each frame's duration; for example, 10 frames of 100 ms give 1000 ms, so every
        // reveal waits for one full pass.
        for (int i = 0; i <animationDrawable.getNumberOfFrames(); i++) {
            duration += animationDrawable.getDuration(i);
        }
        handler = new Handler();
        // First reveal, after one animation pass: it fills the card only when the list is
        // non-empty, and showNum goes from 0 to 1.
        handler.postDelayed(new Runnable() {
            public void run() {
                binding.llGoods.setVisibility(View.VISIBLE);
                if(viewModel.awardList.getValue().size() > 0){
                    changeImgBg(viewModel.awardList.getValue().get(showNum).getCharacterCode());
                    binding.tvGoodsName.setText(viewModel.awardList.getValue().get(showNum).getGoodsName());
                    GlideLoadUtils.loadImage(HoleLotteryActivity.this, viewModel.awardList.getValue().get(0).getGoodsImage(), R.drawable.iv_goods_example, binding.imageGoods);
                    showNum++;
                }
            }
        }, duration);

        binding.tvSure.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Maps a character code from 1 to 5 to matching drawables for the card background and the type
     * badge; any other code leaves both unchanged.
     */
    final void  changeImgBg(int type){
        switch (type) {
            case 1:
                binding.rlGoodsBg.setBackground(getResources().getDrawable(R.drawable.iv_lottery_goods_bg1));
                binding.ivGoodsType.setBackground(getResources().getDrawable(R.drawable.icon_lottery_goods_type1));
                break;
            case 2:
                binding.rlGoodsBg.setBackground(getResources().getDrawable(R.drawable.iv_lottery_goods_bg2));
                binding.ivGoodsType.setBackground(getResources().getDrawable(R.drawable.icon_lottery_goods_type2));
                break;
            case 3:
                binding.rlGoodsBg.setBackground(getResources().getDrawable(R.drawable.iv_lottery_goods_bg3));
                binding.ivGoodsType.setBackground(getResources().getDrawable(R.drawable.icon_lottery_goods_type3));
                break;
            case 4:
                binding.rlGoodsBg.setBackground(getResources().getDrawable(R.drawable.iv_lottery_goods_bg4));
                binding.ivGoodsType.setBackground(getResources().getDrawable(R.drawable.icon_lottery_goods_type4));

                break;
            case 5:
                binding.rlGoodsBg.setBackground(getResources().getDrawable(R.drawable.iv_lottery_goods_bg5));
                binding.ivGoodsType.setBackground(getResources().getDrawable(R.drawable.icon_lottery_goods_type5));
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending reveal so that none runs against the views after the activity is
        // destroyed.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}

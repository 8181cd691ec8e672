/*
 * Shows a draw result as a chain of PAG animations in one PAGView, then reveals a grid of awards.
 * lotteryPos counts finished animations. The intro is followed by a colour animation chosen by
 * viewModel.maxLv, which plays at both the first and the second end, and then a card animation
 * chosen by how many awards there are. Playback starts when awardList emits, and that observer
 * also plays a level sound and fills the grid. The skip button, and the end that comes after the
 * card step, both swap the lottery layout for the award layout.
 */
package cn.dx.tideplay.ui.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.DXAwardAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityDxAppreciateLotteryBinding;
import cn.dx.tideplay.utils.Util;
import cn.dx.tideplay.vm.DXAppreciateLotteryViewModel;
import cn.dx.tideplay.widget.SoundPlayer;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.weldevel.mvvmsmart.BR;

import org.libpag.PAGFile;
import org.libpag.PAGScaleMode;
import org.libpag.PAGView;

/**
 * 赏鉴功能
 */
public class DXAppreciateLotteryActivity extends BaseActivity<ActivityDxAppreciateLotteryBinding, DXAppreciateLotteryViewModel> {
    DXAwardAdapter awardAdapter;
    String path;
    int lotteryPos = 0;
    boolean isPlay;
    /**
     * Created with the activity at field initialisation and released in onDestroy.
     */
    SoundPlayer soundPlayer = new SoundPlayer(DXAppreciateLotteryActivity.this);

    private StatusBarColorManager mStatusBarColorManager;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dx_appreciate_lottery;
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
        String orderId = getIntent().getStringExtra("orderId");
        // The order id comes from the "orderId" extra set by the details screen, and the reply
        // fills maxLv, listMaxLv and awardList.
        viewModel.getOrderItem(orderId);

        PAGView pagView = new PAGView(this);
        pagView.setScaleMode(PAGScaleMode.Zoom);
        pagView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.backgroundView1.addView(pagView);
        PAGFile pagFile = PAGFile.Load(getAssets(), "chouka_1080_part1.pag");
        pagView.setComposition(pagFile);
        // With a single play, onAnimationEnd fires once per animation, and that callback drives
        // the chain.
        pagView.setRepeatCount(1);
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // Trace: the intro ends with pos 1, giving the colour animation; that ends with
                // pos 2, giving the colour again; that ends with pos 3, giving the card; and that
                // ends with pos 4, which shows the awards.
                lotteryPos++;
                if (lotteryPos == 2 || lotteryPos == 1) {
                    // A maxLv outside 1 to 5 leaves path at its previous value, which is null
                    // before any assignment.
                    if (viewModel.maxLv == 1) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_yellow.pag");
                    } else if (viewModel.maxLv == 2) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_red.pag");
                    } else if (viewModel.maxLv == 3) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_orange.pag");
                    } else if (viewModel.maxLv == 4) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_purple.pag");
                    } else if (viewModel.maxLv == 5) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_blue.pag");
                    }
                    pagView.setPath(path);
                    pagView.play();
                } else if (lotteryPos == 3) {
                    // A null list, or a size other than 5 or 10, falls back to the single-card
                    // animation; for example, 10 awards picks card10.
                    if (viewModel.awardList.getValue() == null) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_card1.pag");
                    } else if (viewModel.awardList.getValue().size() == 5) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_card5.pag");
                    } else if (viewModel.awardList.getValue().size() == 10) {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_card10.pag");
                    } else {
                        path = Util.getAssetFilePath(DXAppreciateLotteryActivity.this, "chouka_1080_card1.pag");
                    }
                    pagView.setPath(path);
                    pagView.play();
                } else {
                    binding.llLottery.setVisibility(View.GONE);
                    binding.llAward.setVisibility(View.VISIBLE);
                    pagView.stop();
                }
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
        awardAdapter = new DXAwardAdapter();
        // Three columns, so 10 awards fill four rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(awardAdapter);
        viewModel.awardList.observe(this, awardEntities -> {
            // At pos 3 the sound is chosen from listMaxLv, otherwise from maxLv; level 1 plays
            // grade2 and any other level plays grade1.
            if (lotteryPos == 3) {
                if (viewModel.listMaxLv == 1) {
                    soundPlayer.play(R.raw.grade2);
                } else {
                    soundPlayer.play(R.raw.grade1);
                }
            } else {
                if (viewModel.maxLv == 1) {
                    soundPlayer.play(R.raw.grade2);
                } else {
                    soundPlayer.play(R.raw.grade1);
                }
            }
            // Each emission restarts pagView, and the first emission is what starts the intro
            // animation.
            pagView.play();
            awardAdapter.setList(awardEntities);
        });


        binding.tvSkip.setOnClickListener(view -> {
            // Changes only visibility; lotteryPos and pagView are left as they are.
            binding.llLottery.setVisibility(View.GONE);
            binding.llAward.setVisibility(View.VISIBLE);
        });
        binding.tvNext.setOnClickListener(view -> {

        });

        hideBottomUIMenu();

        binding.tvSure.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound player's resources when the screen is destroyed.
        soundPlayer.release();
    }
}

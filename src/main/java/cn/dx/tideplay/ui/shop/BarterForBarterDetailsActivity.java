/*
 * Lets the user pick owned items from a four-column grid to trade for a target item. The target's
 * price comes from the view model. Each tap on an item's cell adds one unit of its unit price to a
 * running total, and each minus tap takes one away. The progress bar animates to the new
 * percentage, and the exchange button's label switches once 100% is reached. The label also acts
 * as the screen's state. "兑换" opens the selection panel, "马上兑换" submits one goods id per selected
 * unit, and close resets every selection.
 */
package cn.dx.tideplay.ui.shop;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.dx.tideplay.R;
import cn.dx.tideplay.adapter.BarterForAdapter;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityBarterForBarterDetailsBinding;
import cn.dx.tideplay.entity.StorageEntity;
import cn.dx.tideplay.utils.DialogUtil;
import cn.dx.tideplay.vm.BarterForBarterDetailsViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;
import com.weldevel.mvvmsmart.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarterForBarterDetailsActivity extends BaseActivity<ActivityBarterForBarterDetailsBinding, BarterForBarterDetailsViewModel> {
    BarterForAdapter barterForAdapter;
    private StatusBarColorManager mStatusBarColorManager;
    boolean isExchange;
    /**
     * Running sum of unit prices for all selected units. It is compared directly with
     * viewModel.price, so it is in the same units. Close sets it back to zero.
     */
    double checkPrice;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_barter_for_barter_details;
    }

    @Override
    public int initVariableId() {
        return BR.barterForBarterDetailsViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        hideBottomUIMenu();
        // The id must be stored before the requests below, which are sent by the view model.
        viewModel.id = getIntent().getStringExtra("id");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.lvTopSearch.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + 15, 0, 0);

        barterForAdapter = new BarterForAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(barterForAdapter);

        //更新不需要动画
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        barterForAdapter.addChildClickViewIds(R.id.relative, R.id.iv_minus);
        barterForAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StorageEntity storageEntity = barterForAdapter.getData().get(position);
            if (storageEntity == null) return;
            // The cast comes before the division, so a price of 550 gives 5.5 and not 5. Dividing
            // the total by this value gives a percentage of the target.
            double price = (double) viewModel.price / 100;
            if (R.id.relative == view.getId()) {
                if (storageEntity.getCheckNum() < storageEntity.getQuantity()) {
                    // Start and end are the percentages before and after adding one unit. For
                    // example, with a target of 500 and a total of 250, price is 5, start is 50,
                    // and a unit price of 100 makes end 70.
                    double start = checkPrice / price;
                    double end = (checkPrice + barterForAdapter.getData().get(position).getUnitPrice()) / price;
                    if (storageEntity.isCheck()) {
                        // An add is refused only once the total has reached the target, so one add
                        // can overshoot. With a target of 500, a total of 450 and a unit price of
                        // 100, the total becomes 550 and end is 110, which shows as 100%.
                        if (checkPrice >= viewModel.price) {
                            ToastUtils.showShort("已经达到兑换要求");
                        } else {
                            storageEntity.setCheckNum(storageEntity.getCheckNum() + 1);
                            setLineProgress(start, end);
                            checkPrice += barterForAdapter.getData().get(position).getUnitPrice();
                        }
                    } else {
                        if (checkPrice < viewModel.price) {
                            setLineProgress(start, end);
                            storageEntity.setCheck(true);
                            storageEntity.setCheckNum(storageEntity.getCheckNum() + 1);
                            checkPrice += barterForAdapter.getData().get(position).getUnitPrice();
                        } else {
                            ToastUtils.showShort("已经达到兑换要求");
                        }
                    }
                    barterForAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort("最大数量");
                }
            } else if (R.id.iv_minus == view.getId()) {
                if (storageEntity.getCheckNum() > 0) {
                    setLineProgress(checkPrice / price, (checkPrice - barterForAdapter.getData().get(position).getUnitPrice()) / price);
                    checkPrice -= barterForAdapter.getData().get(position).getUnitPrice();

                    storageEntity.setCheckNum(storageEntity.getCheckNum() - 1);
                    // The check flag clears when the count reaches zero, which drops the item from
                    // the list submitted by the exchange button.
                    storageEntity.setCheck(storageEntity.getCheckNum() != 0);
                    barterForAdapter.notifyItemChanged(position);
                }
            }
        });

        viewModel.gainGoodsList.observe(this, storageEntities -> {
            barterForAdapter.getData().clear();
            barterForAdapter.setNewInstance(storageEntities);
        });

        viewModel.detailImage.observe(this, strings -> {
            binding.gdv.setImgDatas(strings);
        });

        binding.llAward.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvSure.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.tvExchange.setSelected(true);
        binding.tvExchange.setOnClickListener(view -> {
            if (binding.tvExchange.getText().equals("马上兑换")) {
                List<String> idList = new ArrayList<>();
                // Each checked item's goods id is added once per selected unit. Two units of A and
                // one of B give [A, A, B].
                for (int i = 0; i < barterForAdapter.getData().size(); i++) {
                    if (barterForAdapter.getData().get(i).isCheck()) {
                        for (int i1 = 0; i1 < barterForAdapter.getData().get(i).getCheckNum(); i1++) {
                            idList.add(barterForAdapter.getData().get(i).getGoodsId());
                        }
                    }
                }
                viewModel.postReceiveGood(idList);
            } else if (binding.tvExchange.getText().equals("兑换")) {
                binding.llGoodsList.setVisibility(View.GONE);
                binding.llExchange.setVisibility(View.VISIBLE);
                binding.tvExchange.setText("还差一点，马上去搜集吧");
                binding.tvExchange.setSelected(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivDescription.setOnClickListener(view -> {
            showDialog();
            viewModel.getTextConfig();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The description dialog opens when the text requested by the description button arrives.
        viewModel.descriptionText.observe(this, s -> {
            DialogUtil.showDXAppreciateDialog(BarterForBarterDetailsActivity.this, s);
        });

        binding.ivClose.setOnClickListener(view -> {
            binding.llGoodsList.setVisibility(View.VISIBLE);
            binding.llExchange.setVisibility(View.GONE);
            // The bar goes to zero and every item's selection is cleared together with the total,
            // so later percentages start from nothing.
            setLineProgress(0, 0);
            checkPrice = 0;
            for (int i = 0; i < barterForAdapter.getData().size(); i++) {
                barterForAdapter.getData().get(i).setCheck(false);
                barterForAdapter.getData().get(i).setCheckNum(0);
            }
            barterForAdapter.notifyDataSetChanged();
            binding.tvExchange.setText("兑换");
            binding.tvExchange.setSelected(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The loading dialog is shown before both requests.
        showDialog();
        viewModel.getExchangeGoodsInfo();
        viewModel.getGainGoodsList();
        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Start and end are percentages of the target price. At 100 or more the button is enabled and
     * the label reads 100%. Otherwise the value is shown with two decimals, for example 37.5 as
     * "37.50%".
     */
    private void setLineProgress(double start, double end) {
        if (end >= 100) {
            binding.tvExchange.setText("马上兑换");
            binding.tvExchange.setSelected(true);
            binding.tvPercentage.setText("100%");
        } else {
            binding.tvExchange.setText("还差一点，马上去搜集吧");
            binding.tvExchange.setSelected(false);
            DecimalFormat df = new DecimalFormat("0.00");
            binding.tvPercentage.setText(df.format(end) + "%");
        }
        // The bar moves from start to end over 300 ms, so a minus tap plays the same animation in
        // reverse.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat((float) start, (float) end);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                binding.proView.setProgress(progress);
            }
        });
        valueAnimator.start();
    }

}

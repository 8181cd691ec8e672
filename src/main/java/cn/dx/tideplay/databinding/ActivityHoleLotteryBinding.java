/*
 * Declares the view fields of the activity_hole_lottery layout and a bindable
 * DXAppreciateLotteryViewModel slot, along with static helpers to inflate or bind that layout.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). They all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_hole_lottery, and cast the result
 * to this type. The concrete subclass passes the views into the constructor and decides what
 * setting the view model does.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.DXAppreciateLotteryViewModel;

public abstract class ActivityHoleLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageGoods;

  @NonNull
  public final ImageView ivGoodsType;

  @NonNull
  public final LinearLayout llAward;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final RelativeLayout llLottery;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGoodsBg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewTop;

  @Bindable
  protected DXAppreciateLotteryViewModel mDXAppreciateLotteryViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The views arrive already cast, in this parameter order.
   */
  protected ActivityHoleLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imageGoods, ImageView ivGoodsType, LinearLayout llAward,
      LinearLayout llGoods, RelativeLayout llLottery, LinearLayout llTop,
      RecyclerView recyclerView, RelativeLayout rlGoodsBg, TextView tvGoodsName, TextView tvNext,
      TextView tvSkip, TextView tvSure, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageGoods = imageGoods;
    this.ivGoodsType = ivGoodsType;
    this.llAward = llAward;
    this.llGoods = llGoods;
    this.llLottery = llLottery;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.rlGoodsBg = rlGoodsBg;
    this.tvGoodsName = tvGoodsName;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvSure = tvSure;
    this.viewTop = viewTop;
  }

  /**
   * The implementation decides whether storing the model also schedules a rebind.
   */
  public abstract void setDXAppreciateLotteryViewModel(
      @Nullable DXAppreciateLotteryViewModel dXAppreciateLotteryViewModel);

  @Nullable
  public DXAppreciateLotteryViewModel getDXAppreciateLotteryViewModel() {
    // Returns null until a view model has been set.
    return mDXAppreciateLotteryViewModel;
  }

  @NonNull
  public static ActivityHoleLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHoleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHoleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that belongs to
    // activity_hole_lottery. With attachToRoot false and a non-null root, the root only supplies
    // layout parameters.
    return (ActivityHoleLotteryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hole_lottery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHoleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters and is
    // not attached.
    return (ActivityHoleLotteryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hole_lottery, null, false, component);
  }

  public static ActivityHoleLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHoleLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already have been inflated from activity_hole_lottery for the cast to this
    // type to succeed.
    return (ActivityHoleLotteryBinding)bind(component, view, R.layout.activity_hole_lottery);
  }
}

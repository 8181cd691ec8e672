/*
 * Declares the typed binding for the fragment_display_case layout: twenty-two final view
 * references, a bindable DisplayCaseFragmentViewModel slot and static factories that inflate or
 * bind that layout. The constructor takes every view in one fixed parameter order and stores each
 * in the field of the same name. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_display_case and
 * cast the result to this type.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.DisplayCaseFragmentViewModel;

public abstract class FragmentDisplayCaseBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a binding instance always refers
   * to the view tree it was created for.
   */
  @NonNull
  public final ImageView ivBigShop1;

  @NonNull
  public final ImageView ivBigShop2;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivCloseBottom;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final LinearLayout llBigShop1;

  @NonNull
  public final LinearLayout llBigShop2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llDisplay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rlMoveL;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Null until a subclass's setDisplayCaseFragmentViewModel stores a model;
   * getDisplayCaseFragmentViewModel returns it unchanged.
   */
  @Bindable
  protected DisplayCaseFragmentViewModel mDisplayCaseFragmentViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass needs; the view arguments must
   * arrive in this declared order, since each is assigned to the field of the same name.
   */
  protected FragmentDisplayCaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivBigShop1, @NonNull ImageView ivBigShop2,
      @NonNull ImageView ivClose1, @NonNull ImageView ivClose2, @NonNull ImageView ivCloseBottom,
      @NonNull ImageView ivEdit, @NonNull ImageView ivMove, @NonNull LinearLayout llBigShop1,
      @NonNull LinearLayout llBigShop2, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomButton, @NonNull LinearLayout llDisplay,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout rlMoveL, @NonNull RecyclerView rvImg, @NonNull NestedScrollView scroll,
      @NonNull TextView tvBox, @NonNull TextView tvName, @NonNull TextView tvQuality,
      @NonNull TextView tvTime, @NonNull TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBigShop1 = ivBigShop1;
    this.ivBigShop2 = ivBigShop2;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivCloseBottom = ivCloseBottom;
    this.ivEdit = ivEdit;
    this.ivMove = ivMove;
    this.llBigShop1 = llBigShop1;
    this.llBigShop2 = llBigShop2;
    this.llBottom = llBottom;
    this.llBottomButton = llBottomButton;
    this.llDisplay = llDisplay;
    this.recyclerView = recyclerView;
    this.relative = relative;
    this.rlMoveL = rlMoveL;
    this.rvImg = rvImg;
    this.scroll = scroll;
    this.tvBox = tvBox;
    this.tvName = tvName;
    this.tvQuality = tvQuality;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  /**
   * Subclasses decide whether storing the model marks views for a rebind.
   */
  public abstract void setDisplayCaseFragmentViewModel(
      @Nullable DisplayCaseFragmentViewModel displayCaseFragmentViewModel);

  @Nullable
  public DisplayCaseFragmentViewModel getDisplayCaseFragmentViewModel() {
    return mDisplayCaseFragmentViewModel;
  }

  @NonNull
  public static FragmentDisplayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisplayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<FragmentDisplayCaseBinding>inflateInternal(inflater, R.layout.fragment_display_case, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisplayCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisplayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentDisplayCaseBinding>inflateInternal(inflater, R.layout.fragment_display_case, null, false, component);
  }

  public static FragmentDisplayCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisplayCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type; the cast assumes view is the root of a
    // fragment_display_case layout.
    return (FragmentDisplayCaseBinding)bind(component, view, R.layout.fragment_display_case);
  }
}

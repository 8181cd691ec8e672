/*
 * Declares the view fields of the activity_hole_play layout, including a MultiSampleVideo player,
 * a RecyclerView and several image buttons. It also holds a bindable HolePlayViewModel slot. The
 * static inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. They then call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_hole_play and cast the result to this type. A concrete subclass supplies the
 * views through the constructor and implements the setter.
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
import cn.dx.tideplay.vm.HolePlayViewModel;
import cn.dx.tideplay.widget.video.MultiSampleVideo;

public abstract class ActivityHolePlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llBottomProductDetail;

  @NonNull
  public final ImageView llOther;

  @NonNull
  public final ImageView llPricePool;

  @NonNull
  public final ImageView llRefresh;

  @NonNull
  public final RelativeLayout lvTopSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvAllPay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  /**
   * The layout declares the player as a MultiSampleVideo, so the subclass casts its slot to that
   * type before passing it in.
   */
  @NonNull
  public final MultiSampleVideo viewPlayer;

  @Bindable
  protected HolePlayViewModel mHolePlayViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register. Each view is stored
   * as passed, in this parameter order.
   */
  protected ActivityHolePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ImageView imgBg, ImageView ivBack, ImageView ivDescription,
      ImageView ivShare, ImageView ivSound, LinearLayout llBottomProductDetail, ImageView llOther,
      ImageView llPricePool, ImageView llRefresh, RelativeLayout lvTopSearch,
      RecyclerView recyclerView, RelativeLayout rlCenter, TextView tvAllPay, TextView tvNum,
      TextView tvPay, MultiSampleVideo viewPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imgBg = imgBg;
    this.ivBack = ivBack;
    this.ivDescription = ivDescription;
    this.ivShare = ivShare;
    this.ivSound = ivSound;
    this.llBottomProductDetail = llBottomProductDetail;
    this.llOther = llOther;
    this.llPricePool = llPricePool;
    this.llRefresh = llRefresh;
    this.lvTopSearch = lvTopSearch;
    this.recyclerView = recyclerView;
    this.rlCenter = rlCenter;
    this.tvAllPay = tvAllPay;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.viewPlayer = viewPlayer;
  }

  /**
   * The implementation decides whether storing the model also schedules a rebind.
   */
  public abstract void setHolePlayViewModel(@Nullable HolePlayViewModel holePlayViewModel);

  @Nullable
  public HolePlayViewModel getHolePlayViewModel() {
    // Returns null until a view model has been set.
    return mHolePlayViewModel;
  }

  @NonNull
  public static ActivityHolePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHolePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHolePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds because inflateInternal returns the binding that belongs to
    // activity_hole_play. With attachToRoot false, a non-null root only supplies layout
    // parameters.
    return (ActivityHolePlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hole_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHolePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent-derived layout parameters.
    return (ActivityHolePlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hole_play, null, false, component);
  }

  public static ActivityHolePlayBinding bind(@NonNull View view) {
    // Binds a view that was already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHolePlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have come from activity_hole_play, otherwise the cast to this type fails.
    return (ActivityHolePlayBinding)bind(component, view, R.layout.activity_hole_play);
  }
}

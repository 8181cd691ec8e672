/*
 * Declares the view fields and factory methods for R.layout.activity_dx_appreciate_details. The
 * layout includes a MultiSampleVideo, a NestedScrollView, a RecyclerView and a row of
 * ImageTextLayout widgets. ViewDataBinding builds the concrete subclass when the layout is
 * inflated or bound. It then hands each view to the protected constructor, which stores it in a
 * final field. The view model sits in a @Bindable field that is written through the abstract
 * setter and read back by the getter.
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
import cn.dx.tideplay.vm.DXAppreciateDetailsViewModel;
import cn.dx.tideplay.widget.ImageTextLayout;
import cn.dx.tideplay.widget.video.MultiSampleVideo;

public abstract class ActivityDxAppreciateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivWinningRecord;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout lvTopSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlShareBottom;

  @NonNull
  public final NestedScrollView scrollerLayout;

  @NonNull
  public final ImageTextLayout tabShareMore;

  @NonNull
  public final ImageTextLayout tabShareQq;

  @NonNull
  public final ImageTextLayout tabShareWb;

  @NonNull
  public final ImageTextLayout tabShareWx;

  @NonNull
  public final ImageTextLayout tabShareWxCircle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPay1;

  @NonNull
  public final TextView tvPay10;

  @NonNull
  public final TextView tvPay5;

  /**
   * Typed as the app's MultiSampleVideo widget, so callers reach that widget's own methods without
   * casting.
   */
  @NonNull
  public final MultiSampleVideo viewPlayer;

  /**
   * Null until setDXAppreciateDetailsViewModel or a subclass assigns it.
   */
  @Bindable
  protected DXAppreciateDetailsViewModel mDXAppreciateDetailsViewModel;

  /**
   * Fields are assigned in parameter order. tvPay1, tvPay10 and tvPay5 are all TextView, and the
   * five share tabs are all ImageTextLayout, so a subclass that passes two of them in swapped
   * positions still compiles but binds the wrong views.
   */
  protected ActivityDxAppreciateDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backgroundView, ImageView image, ImageView ivBack,
      ImageView ivDescription, ImageView ivShare, ImageView ivSound, ImageView ivWinningRecord,
      LinearLayout llDes, LinearLayout llTop, LinearLayout lvTopSearch, RecyclerView recyclerView,
      RelativeLayout rlShareBottom, NestedScrollView scrollerLayout, ImageTextLayout tabShareMore,
      ImageTextLayout tabShareQq, ImageTextLayout tabShareWb, ImageTextLayout tabShareWx,
      ImageTextLayout tabShareWxCircle, TextView tvCancel, TextView tvPay1, TextView tvPay10,
      TextView tvPay5, MultiSampleVideo viewPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.image = image;
    this.ivBack = ivBack;
    this.ivDescription = ivDescription;
    this.ivShare = ivShare;
    this.ivSound = ivSound;
    this.ivWinningRecord = ivWinningRecord;
    this.llDes = llDes;
    this.llTop = llTop;
    this.lvTopSearch = lvTopSearch;
    this.recyclerView = recyclerView;
    this.rlShareBottom = rlShareBottom;
    this.scrollerLayout = scrollerLayout;
    this.tabShareMore = tabShareMore;
    this.tabShareQq = tabShareQq;
    this.tabShareWb = tabShareWb;
    this.tabShareWx = tabShareWx;
    this.tabShareWxCircle = tabShareWxCircle;
    this.tvCancel = tvCancel;
    this.tvPay1 = tvPay1;
    this.tvPay10 = tvPay10;
    this.tvPay5 = tvPay5;
    this.viewPlayer = viewPlayer;
  }

  /**
   * Abstract so the concrete class decides whether a new model triggers a rebind.
   */
  public abstract void setDXAppreciateDetailsViewModel(
      @Nullable DXAppreciateDetailsViewModel DXAppreciateDetailsViewModel);

  @Nullable
  public DXAppreciateDetailsViewModel getDXAppreciateDetailsViewModel() {
    return mDXAppreciateDetailsViewModel;
  }

  @NonNull
  public static ActivityDxAppreciateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same one the other non-deprecated
    // factories use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDxAppreciateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root when attachToRoot is true. Otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<ActivityDxAppreciateDetailsBinding>inflateInternal(inflater, R.layout.activity_dx_appreciate_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDxAppreciateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDxAppreciateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is not added to any container.
    return ViewDataBinding.<ActivityDxAppreciateDetailsBinding>inflateInternal(inflater, R.layout.activity_dx_appreciate_details, null, false, component);
  }

  public static ActivityDxAppreciateDetailsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDxAppreciateDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding picks the binding for the view from the layout id, and the result is cast to
    // this type.
    return (ActivityDxAppreciateDetailsBinding)bind(component, view, R.layout.activity_dx_appreciate_details);
  }
}

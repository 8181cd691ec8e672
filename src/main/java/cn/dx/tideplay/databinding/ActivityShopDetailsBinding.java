/*
 * Gives typed access to the sixteen views with ids in activity_shop_details, including a Banner, a
 * GoodsDetailsImageListView, a NestedScrollView and a RecyclerView, and holds a
 * ShopDetailsViewModel. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_shop_details. The
 * object they return is a subclass that hands the views to the protected constructor. Callers
 * attach the view model through the abstract setter and read it with getShopDetailsViewModel.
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
import cn.dx.tideplay.vm.ShopDetailsViewModel;
import cn.dx.tideplay.widget.GoodsDetailsImageListView;

import com.youth.banner.Banner;

/**
 * Base binding for activity_shop_details: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivityShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final GoodsDetailsImageListView gdv;

  /**
   * Declared as a TextView; its name's prefix does not reflect the type.
   */
  @NonNull
  public final TextView itlShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llBottomProductDetail;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final NestedScrollView nsvProductDetail;

  /**
   * A LinearLayout despite the rl prefix, so code that treats it as a RelativeLayout would not
   * compile.
   */
  @NonNull
  public final LinearLayout rlTopTitle;

  /**
   * A RelativeLayout, not a RecyclerView, despite sharing the rv prefix with rvIndicator.
   */
  @NonNull
  public final RelativeLayout rvBanner;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setShopDetailsViewModel is called; only the subclass's setter assigns it.
   */
  @Bindable
  protected ShopDetailsViewModel mShopDetailsViewModel;

  /**
   * Parameters run in alphabetical order of field name. Five share LinearLayout, four share
   * TextView and two share ImageView, so a reordering would compile but bind fields to the wrong
   * views.
   */
  protected ActivityShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, GoodsDetailsImageListView gdv, TextView itlShare, ImageView ivBack,
      ImageView ivShare, LinearLayout linear, LinearLayout llBottomProductDetail,
      LinearLayout llCollection, LinearLayout llGoods, NestedScrollView nsvProductDetail,
      LinearLayout rlTopTitle, RelativeLayout rvBanner, RecyclerView rvIndicator, TextView tvPay,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.gdv = gdv;
    this.itlShare = itlShare;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.linear = linear;
    this.llBottomProductDetail = llBottomProductDetail;
    this.llCollection = llCollection;
    this.llGoods = llGoods;
    this.nsvProductDetail = nsvProductDetail;
    this.rlTopTitle = rlTopTitle;
    this.rvBanner = rvBanner;
    this.rvIndicator = rvIndicator;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setShopDetailsViewModel(@Nullable ShopDetailsViewModel shopDetailsViewModel);

  @Nullable
  public ShopDetailsViewModel getShopDetailsViewModel() {
    return mShopDetailsViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and defers to the four-argument form, which inflates
   * R.layout.activity_shop_details into root when attachToRoot is true.
   */
  @NonNull
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopDetailsBinding>inflateInternal(inflater, R.layout.activity_shop_details, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false: the layout_ attributes on the XML root are not applied, and
   * the caller must add the root view itself.
   */
  @NonNull
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopDetailsBinding>inflateInternal(inflater, R.layout.activity_shop_details, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ActivityShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShopDetailsBinding)bind(component, view, R.layout.activity_shop_details);
  }
}

/*
 * Gives typed access to the four views with ids in the coupon-exchange layout, plus one slot for a
 * view model. Its static factories either inflate activity_coupon_exchange or wrap a view already
 * inflated from it. Each factory ends in the data binding library, which builds the layout's
 * concrete subclass, finds the views and passes them to the protected constructor. Only that
 * subclass writes the view model; this class only reads it back.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.CouponExchangeViewModel;

/**
 * Base binding for activity_coupon_exchange: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivityCouponExchangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvSure;

  /**
   * Stays null until the subclass setter stores a model. The getter returns whatever was stored
   * last, null included.
   */
  @Bindable
  protected CouponExchangeViewModel mCouponExchangeViewModel;

  /**
   * The views arrive already looked up, so construction only stores them. _localFieldCount goes to
   * the base class as the number of observable fields the subclass watches.
   */
  protected ActivityCouponExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, ImageView ivBack, RelativeLayout relative,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.relative = relative;
    this.tvSure = tvSure;
  }

  public abstract void setCouponExchangeViewModel(@Nullable CouponExchangeViewModel couponExchangeViewModel);

  @Nullable
  public CouponExchangeViewModel getCouponExchangeViewModel() {
    return mCouponExchangeViewModel;
  }

  /**
   * With attachToRoot false, the root only lends layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponExchangeBinding>inflateInternal(inflater, R.layout.activity_coupon_exchange, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponExchangeBinding>inflateInternal(inflater, R.layout.activity_coupon_exchange, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_coupon_exchange.
   */
  public static ActivityCouponExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCouponExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityCouponExchangeBinding)bind(component, view, R.layout.activity_coupon_exchange);
  }
}

/*
 * Gives typed access to the profile screen's views: two icons, eight clickable rows and a top bar,
 * plus a slot for its view model. Instances come from inflating activity_me or from wrapping a
 * view already inflated from it. In both cases the data binding library constructs the concrete
 * subclass with the views it mapped. The subclass writes the view model and keeps the bound text
 * in step with it; this class only exposes the stored reference.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.MeViewModel;

/**
 * Base binding for activity_me: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivityMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llStorage;

  @NonNull
  public final LinearLayout llWelfare;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Null until setMeViewModel stores a model. In the subclass, storing it also schedules a rebind
   * of the nickname text.
   */
  @Bindable
  protected MeViewModel mMeViewModel;

  /**
   * Receives eleven views in a fixed order. Eight of them are LinearLayouts, so a subclass that
   * passed its slots in the wrong order would still compile but would wire the wrong rows.
   */
  protected ActivityMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivHeader, LinearLayout llAddress, LinearLayout llCollection,
      LinearLayout llCoupon, LinearLayout llPersonal, LinearLayout llService,
      LinearLayout llSetting, LinearLayout llStorage, LinearLayout llWelfare,
      RelativeLayout relative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.llAddress = llAddress;
    this.llCollection = llCollection;
    this.llCoupon = llCoupon;
    this.llPersonal = llPersonal;
    this.llService = llService;
    this.llSetting = llSetting;
    this.llStorage = llStorage;
    this.llWelfare = llWelfare;
    this.relative = relative;
  }

  /**
   * The concrete subclass implements this by storing the model, marking it dirty and requesting a
   * rebind.
   */
  public abstract void setMeViewModel(@Nullable MeViewModel meViewModel);

  @Nullable
  public MeViewModel getMeViewModel() {
    return mMeViewModel;
  }

  /**
   * Passes the default component through to the full overload below.
   */
  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_me and returns the binding the library built for
    // it.
    return ViewDataBinding.<ActivityMeBinding>inflateInternal(inflater, R.layout.activity_me, root, attachToRoot, component);
  }

  /**
   * The resulting root has no parent, so the caller must attach it, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeBinding>inflateInternal(inflater, R.layout.activity_me, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_me.
   */
  public static ActivityMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeBinding)bind(component, view, R.layout.activity_me);
  }
}

/*
 * Holds typed references to the views in activity_cancellation that have ids, plus the bindable
 * CancellationViewModel variable. The static inflate and bind methods create instances through
 * ViewDataBinding and DataBindingUtil, which pick the concrete subclass from the layout id. The
 * constructor only stores the views it is given; the subclass decides which slot of the bindings
 * array goes to each field.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.CancellationViewModel;

/**
 * Base binding for activity_cancellation: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivityCancellationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvVerification;

  /**
   * The subclass's setter assigns this field and the getter returns it; it stays null until a view
   * model is set.
   */
  @Bindable
  protected CancellationViewModel mCancellationViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * subclass passes 0, since it watches none.
   */
  protected ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLoginCode, EditText etLoginPhone, ImageView ivBack, LinearLayout llPhone,
      RelativeLayout relative, ScrollView scrollView, TextView tvContent, TextView tvNext,
      TextView tvVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.relative = relative;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvVerification = tvVerification;
  }

  public abstract void setCancellationViewModel(@Nullable CancellationViewModel cancellationViewModel);

  @Nullable
  public CancellationViewModel getCancellationViewModel() {
    return mCancellationViewModel;
  }

  /**
   * root and attachToRoot work as in LayoutInflater. A non-null root supplies layout parameters,
   * and attachToRoot true also adds the view to it.
   */
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form passes null and false, so the returned root view is not attached to any
    // parent.
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The layout id passed on to the base bind selects the
   * binding, so the view is expected to be the root of activity_cancellation.
   */
  public static ActivityCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCancellationBinding)bind(component, view, R.layout.activity_cancellation);
  }
}

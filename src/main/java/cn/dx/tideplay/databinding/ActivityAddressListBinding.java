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
import cn.dx.tideplay.vm.AddressListViewModel;

/**
 * Binding for activity_address_list. Each view field is non-null and is fixed when the binding is
 * built.
 */
public abstract class ActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvAddAddress;

  @Bindable
  protected AddressListViewModel mAddressListViewModel;

  /**
   * Views are positional. Callers must pass them in this exact order, or the fields will hold the
   * wrong views.
   */
  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout linear, RecyclerView recyclerView, RelativeLayout relative,
      TextView tvAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.relative = relative;
    this.tvAddAddress = tvAddAddress;
  }

  /**
   * The concrete binding decides what, if anything, is refreshed when the view model changes.
   */
  public abstract void setAddressListViewModel(@Nullable AddressListViewModel addressListViewModel);

  @Nullable
  public AddressListViewModel getAddressListViewModel() {
    return mAddressListViewModel;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can turn Object
   * to DataBindingComponent in the overriding method.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)
   * inflate(inflater, root, attachToRoot)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can turn Object
   * to DataBindingComponent in the overriding method.
   *
   * @deprecated use {@link #inflate(LayoutInflater)
   * inflate(inflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_address_list layout.
   */
  public static ActivityAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can turn Object
   * to DataBindingComponent in the overriding method.
   *
   * @deprecated use {@link #bind(View)
   * bind(view)}.
   */
  @Deprecated
  public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view carries this layout's tag.
    return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
  }
}

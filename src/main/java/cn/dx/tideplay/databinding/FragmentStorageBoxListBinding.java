/*
 * Base data-binding class for the storage box list screen: it keeps final references to one frame
 * and four text views handed to the constructor, plus the bound view model. The inflate overloads
 * that take no component pass DataBindingUtil's default component to their deprecated
 * counterparts, which inflate R.layout.fragment_storage_box_list through
 * ViewDataBinding.inflateInternal. bind(View) routes the same way to the layout-keyed bind.
 * Setting the view model is abstract, so the subclass decides how the value is stored and pushed
 * to the views.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.StorageBoxListViewModel;

/**
 * Base binding for fragment_storage_box_list: one field per view with an id; the generated subclass fills them.
 */
public abstract class FragmentStorageBoxListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameStore;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvSaleType1;

  @NonNull
  public final TextView tvSaleType2;

  /**
   * Protected with no setter in this class, so only subclass code writes it; the getter returns
   * null until a model has been set.
   */
  @Bindable
  protected StorageBoxListViewModel mStorageBoxListViewModel;

  protected FragmentStorageBoxListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameStore, TextView tvFilter, TextView tvSaleType,
      TextView tvSaleType1, TextView tvSaleType2) {
    // The local field count goes to the base class, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameStore = frameStore;
    this.tvFilter = tvFilter;
    this.tvSaleType = tvSaleType;
    this.tvSaleType1 = tvSaleType1;
    this.tvSaleType2 = tvSaleType2;
  }

  public abstract void setStorageBoxListViewModel(@Nullable StorageBoxListViewModel storageBoxListViewModel);

  @Nullable
  public StorageBoxListViewModel getStorageBoxListViewModel() {
    return mStorageBoxListViewModel;
  }

  @NonNull
  public static FragmentStorageBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result is the same as calling the four-argument overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentStorageBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorageBoxListBinding>inflateInternal(inflater, R.layout.fragment_storage_box_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorageBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentStorageBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the layout root is inflated detached, and the caller must
    // add it to a view tree.
    return ViewDataBinding.<FragmentStorageBoxListBinding>inflateInternal(inflater, R.layout.fragment_storage_box_list, null, false, component);
  }

  public static FragmentStorageBoxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentStorageBoxListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding, looked up for this layout
    // id.
    return (FragmentStorageBoxListBinding)bind(component, view, R.layout.fragment_storage_box_list);
  }
}

/*
 * Gives typed access to the fragment_storage layout: fifteen views, among them a RecyclerView,
 * four LinearLayouts, eight TextViews and two ImageViews, plus a StorageViewModel slot. The
 * constructor takes those views in field-name order and stores each in a final field. Every
 * inflate and bind overload resolves to the library with R.layout.fragment_storage, and the
 * shorter ones supply DataBindingUtil.getDefaultComponent(). setStorageViewModel is left to the
 * concrete subclass, which in this document also marks the binding dirty so that iv1's visibility
 * follows the model.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.StorageViewModel;

/**
 * Base binding for fragment_storage: one field per view with an id; the generated subclass fills them.
 */
public abstract class FragmentStorageBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout; the concrete binding sets its visibility from the model's
   * ivDeliverGoodsVis value.
   */
  @NonNull
  public final LinearLayout iv1;

  @NonNull
  public final LinearLayout iv2;

  @NonNull
  public final LinearLayout iv3;

  /**
   * Declared as a TextView, unlike iv1 to iv3.
   */
  @NonNull
  public final TextView iv4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * No adapter is set anywhere in this binding; whoever shows the list must attach one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvSaleType1;

  @NonNull
  public final TextView tvSaleType2;

  /**
   * Null until setStorageViewModel runs; the concrete binding reads it on each pass.
   */
  @Bindable
  protected StorageViewModel mStorageViewModel;

  /**
   * Parameters follow alphabetical field-name order, not position in the layout: the concrete
   * binding passes bindings[1] for iv1 but bindings[13] for iv2 and bindings[15] for tv1, so
   * adding a view means keeping both lists in step.
   */
  protected FragmentStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout iv1, LinearLayout iv2, LinearLayout iv3, TextView iv4, ImageView ivClose,
      ImageView ivConfirm, LinearLayout llFilter, RecyclerView recyclerView, TextView tv1,
      TextView tvBottom, TextView tvConfirm, TextView tvFilter, TextView tvSaleType,
      TextView tvSaleType1, TextView tvSaleType2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tvBottom = tvBottom;
    this.tvConfirm = tvConfirm;
    this.tvFilter = tvFilter;
    this.tvSaleType = tvSaleType;
    this.tvSaleType1 = tvSaleType1;
    this.tvSaleType2 = tvSaleType2;
  }

  public abstract void setStorageViewModel(@Nullable StorageViewModel storageViewModel);

  @Nullable
  public StorageViewModel getStorageViewModel() {
    return mStorageViewModel;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false keeps root only for layout params.
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, null, false, component);
  }

  public static FragmentStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_storage view instead of inflating.
    return (FragmentStorageBinding)bind(component, view, R.layout.fragment_storage);
  }
}

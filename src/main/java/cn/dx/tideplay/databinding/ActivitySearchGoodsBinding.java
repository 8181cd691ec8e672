/*
 * Holds typed references to the activity_search_goods views and to the search-goods view model.
 * These views are the search field, the back, clear and search icons, the container layouts and
 * three RecyclerViews. Instances come from the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding. The subclass chosen by the binding library fills the final fields
 * through the constructor and implements the model setter.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.SearchGoodsViewModel;

public abstract class ActivitySearchGoodsBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchList;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvHis;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final ImageView tvSearch;

  @Bindable
  protected SearchGoodsViewModel mSearchGoodsViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the concrete
   * binding passes 1. Each view is assigned once, in this parameter order.
   */
  protected ActivitySearchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClear, LinearLayout llHot,
      LinearLayout llSearch, LinearLayout llSearchList, LinearLayout llTop,
      RecyclerView recyclerView, RecyclerView rvHis, RecyclerView rvHot, ImageView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llHot = llHot;
    this.llSearch = llSearch;
    this.llSearchList = llSearchList;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.rvHis = rvHis;
    this.rvHot = rvHot;
    this.tvSearch = tvSearch;
  }

  public abstract void setSearchGoodsViewModel(@Nullable SearchGoodsViewModel searchGoodsViewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public SearchGoodsViewModel getSearchGoodsViewModel() {
    return mSearchGoodsViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated view is added to
   * root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsBinding>inflateInternal(inflater, R.layout.activity_search_goods, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the overload below passes a null root and false.
   */
  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsBinding>inflateInternal(inflater, R.layout.activity_search_goods, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static ActivitySearchGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from activity_search_goods, since the lookup goes by
   * that layout id.
   */
  @Deprecated
  public static ActivitySearchGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchGoodsBinding)bind(component, view, R.layout.activity_search_goods);
  }
}

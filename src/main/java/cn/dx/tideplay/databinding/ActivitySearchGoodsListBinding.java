/*
 * Gives typed access to the eleven views with ids in activity_search_goods_list, among them
 * LinearLayout rows, TextViews, a SmartRefreshLayout and a RecyclerView, and holds a
 * SearchGoodsListViewModel. All inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The concrete
 * subclass produced there fills the final view fields through the protected constructor. Only the
 * abstract setter writes the view model, and getSearchGoodsListViewModel reads it back.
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
import cn.dx.tideplay.vm.SearchGoodsListViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for activity_search_goods_list: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivitySearchGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPriceAsc;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNewGoods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass's setter stores a value; nothing in this class assigns it.
   */
  @Bindable
  protected SearchGoodsListViewModel mSearchGoodsListViewModel;

  /**
   * Takes the views in alphabetical order of their field names, which differs from their order in
   * the layout. Swapping two arguments of the same type, such as tvHot and tvPrice, would compile
   * but point the fields at the wrong views.
   */
  protected ActivitySearchGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivPriceAsc, LinearLayout llFilter,
      LinearLayout llPrice, LinearLayout llTop, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvHot, TextView tvNewGoods, TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPriceAsc = ivPriceAsc;
    this.llFilter = llFilter;
    this.llPrice = llPrice;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvHot = tvHot;
    this.tvNewGoods = tvNewGoods;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setSearchGoodsListViewModel(@Nullable SearchGoodsListViewModel searchGoodsListViewModel);

  @Nullable
  public SearchGoodsListViewModel getSearchGoodsListViewModel() {
    return mSearchGoodsListViewModel;
  }

  /**
   * Picks DataBindingUtil's default component and defers to the deprecated four-argument form,
   * which inflates R.layout.activity_search_goods_list.
   */
  @NonNull
  public static ActivitySearchGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsListBinding>inflateInternal(inflater, R.layout.activity_search_goods_list, root, attachToRoot, component);
  }

  /**
   * Passes null as the parent and false for attachToRoot, so the returned binding's root is not
   * yet in any hierarchy.
   */
  @NonNull
  public static ActivitySearchGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsListBinding>inflateInternal(inflater, R.layout.activity_search_goods_list, null, false, component);
  }

  /**
   * Creates the binding for a view already inflated from this layout, using the default component.
   */
  public static ActivitySearchGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySearchGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchGoodsListBinding)bind(component, view, R.layout.activity_search_goods_list);
  }
}

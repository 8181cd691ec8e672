/*
 * Declares the view fields and factory methods for the R.layout.activity_dx_appreciate screen. A
 * caller gets an instance either by inflating that layout or by binding an already inflated view.
 * Both paths go through ViewDataBinding, which builds the concrete subclass and passes each view
 * into the protected constructor. The view model field is written only by the abstract setter or
 * by a subclass, so the getter returns null until then.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.DXAppreciateViewModel;

import com.youth.banner.Banner;

public abstract class ActivityDxAppreciateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundView1;

  @NonNull
  public final RelativeLayout backgroundView2;

  @NonNull
  public final RelativeLayout backgroundView3;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView llBarter;

  @NonNull
  public final ImageView llDx;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ImageView llHole;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout lvTopSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final ImageView tvSaleType;

  @NonNull
  public final ImageView tvSaleType1;

  @NonNull
  public final ImageView tvSaleType2;

  @Bindable
  protected DXAppreciateViewModel mDXAppreciateViewModel;

  /**
   * Views are assigned in parameter order, and several parameters share a type, so a subclass that
   * swaps two views of one type still compiles but fills the wrong fields. _localFieldCount tells
   * the base class how many observable slots to allocate.
   */
  protected ActivityDxAppreciateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backgroundView1, RelativeLayout backgroundView2,
      RelativeLayout backgroundView3, Banner banner, ImageView ivBack, ImageView llBarter,
      ImageView llDx, LinearLayout llFilter, ImageView llHole, LinearLayout llSearch,
      LinearLayout llTop, LinearLayout llType, LinearLayout lvTopSearch, RecyclerView recyclerView,
      RecyclerView rvIndicator, ImageView tvSaleType, ImageView tvSaleType1,
      ImageView tvSaleType2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView1 = backgroundView1;
    this.backgroundView2 = backgroundView2;
    this.backgroundView3 = backgroundView3;
    this.banner = banner;
    this.ivBack = ivBack;
    this.llBarter = llBarter;
    this.llDx = llDx;
    this.llFilter = llFilter;
    this.llHole = llHole;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.llType = llType;
    this.lvTopSearch = lvTopSearch;
    this.recyclerView = recyclerView;
    this.rvIndicator = rvIndicator;
    this.tvSaleType = tvSaleType;
    this.tvSaleType1 = tvSaleType1;
    this.tvSaleType2 = tvSaleType2;
  }

  /**
   * Implemented by the concrete binding, which decides how the model is stored and whether views
   * refresh.
   */
  public abstract void setDXAppreciateViewModel(@Nullable DXAppreciateViewModel DXAppreciateViewModel);

  @Nullable
  public DXAppreciateViewModel getDXAppreciateViewModel() {
    return mDXAppreciateViewModel;
  }

  @NonNull
  public static ActivityDxAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDxAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. The component is
    // passed on as given, null included.
    return ViewDataBinding.<ActivityDxAppreciateBinding>inflateInternal(inflater, R.layout.activity_dx_appreciate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDxAppreciateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDxAppreciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, matching the single-argument overload.
    return ViewDataBinding.<ActivityDxAppreciateBinding>inflateInternal(inflater, R.layout.activity_dx_appreciate, null, false, component);
  }

  public static ActivityDxAppreciateBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, such as through setContentView, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDxAppreciateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (ActivityDxAppreciateBinding)bind(component, view, R.layout.activity_dx_appreciate);
  }
}

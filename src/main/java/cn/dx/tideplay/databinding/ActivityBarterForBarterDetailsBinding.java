/*
 * Typed handle on the barter details layout. It keeps final references to eighteen views of that
 * layout, plus a bindable view model field that a subclass fills through the abstract setter.
 * Every static inflate overload ends in inflateInternal with the layout's resource id. The shorter
 * forms add the default binding component, and the parent-less forms pass a null parent. The bind
 * overloads wrap a view that has already been inflated, and subclasses hand over the views through
 * the protected constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.BarterForBarterDetailsViewModel;
import cn.dx.tideplay.widget.GoodsDetailsImageListView;
import cn.dx.tideplay.widget.progess.LineProView;
import cn.dx.tideplay.widget.video.MultiSampleVideo;

public abstract class ActivityBarterForBarterDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundView;

  /**
   * Widget types such as this one, LineProView and MultiSampleVideo fix the expected view classes.
   * The matching constructor arguments must be instances of these types or their subclasses.
   */
  @NonNull
  public final GoodsDetailsImageListView gdv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAward;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llGoodsList;

  @NonNull
  public final LinearLayout lvTopSearch;

  @NonNull
  public final LineProView proView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final MultiSampleVideo viewPlayer;

  @Bindable
  protected BarterForBarterDetailsViewModel mBarterForBarterDetailsViewModel;

  /**
   * The parameters follow the fields in alphabetical order, and because they are positional, a
   * subclass must pass its views in exactly this order. Swapping two arguments of the same type,
   * such as image and img or the four TextViews, would still compile but store each view under the
   * wrong field.
   */
  protected ActivityBarterForBarterDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backgroundView, GoodsDetailsImageListView gdv,
      ImageView image, ImageView img, ImageView ivBack, ImageView ivClose, ImageView ivDescription,
      ImageView ivShare, LinearLayout llAward, LinearLayout llExchange, LinearLayout llGoodsList,
      LinearLayout lvTopSearch, LineProView proView, RecyclerView recyclerView, TextView tvExchange,
      TextView tvPercentage, TextView tvSure, MultiSampleVideo viewPlayer) {
    // The parent receives the binding component, the root view and the count of observed local
    // fields; the views are stored after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.gdv = gdv;
    this.image = image;
    this.img = img;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDescription = ivDescription;
    this.ivShare = ivShare;
    this.llAward = llAward;
    this.llExchange = llExchange;
    this.llGoodsList = llGoodsList;
    this.lvTopSearch = lvTopSearch;
    this.proView = proView;
    this.recyclerView = recyclerView;
    this.tvExchange = tvExchange;
    this.tvPercentage = tvPercentage;
    this.tvSure = tvSure;
    this.viewPlayer = viewPlayer;
  }

  /**
   * Left abstract, so the implementing binding decides what storing a model triggers, such as
   * dirty flags or a rebind.
   */
  public abstract void setBarterForBarterDetailsViewModel(@Nullable BarterForBarterDetailsViewModel barterForBarterDetailsViewModel);

  @Nullable
  public BarterForBarterDetailsViewModel getBarterForBarterDetailsViewModel() {
    return mBarterForBarterDetailsViewModel;
  }

  /**
   * Convenience form: supplies DataBindingUtil's default component and forwards to the
   * four-argument overload.
   */
  @NonNull
  public static ActivityBarterForBarterDetailsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityBarterForBarterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id chosen here decides which layout is inflated. When attachToRoot is
    // true, the inflated tree is added to root; otherwise root is only used for layout parameters.
    return ViewDataBinding.<ActivityBarterForBarterDetailsBinding>inflateInternal(inflater, R.layout.activity_barter_for_barter_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarterForBarterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the two-argument overload, which inflates with no
    // parent.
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
  public static ActivityBarterForBarterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent. The caller must
    // add getRoot() to a container itself, and no parent layout parameters are applied.
    return ViewDataBinding.<ActivityBarterForBarterDetailsBinding>inflateInternal(inflater, R.layout.activity_barter_for_barter_details, null, false, component);
  }

  public static ActivityBarterForBarterDetailsBinding bind(@NonNull View view) {
    // For a layout already inflated elsewhere; adds the default component before forwarding to the
    // two-argument bind.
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
  public static ActivityBarterForBarterDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the lookup build the binding for this layout, and the result is
    // cast to this abstract type.
    return (ActivityBarterForBarterDetailsBinding)bind(component, view, R.layout.activity_barter_for_barter_details);
  }
}

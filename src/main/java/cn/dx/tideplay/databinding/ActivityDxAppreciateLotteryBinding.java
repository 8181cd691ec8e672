/*
 * Declares the binding type for the activity_dx_appreciate_lottery layout. It exposes each view
 * with an id as a final field and holds one bindable DXAppreciateLotteryViewModel. The static
 * inflate and bind methods fill in the default DataBindingUtil component where the caller passes
 * none. Each path ends in ViewDataBinding's inflateInternal or bind with this layout's resource
 * id, which returns the concrete subclass.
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
import cn.dx.tideplay.vm.DXAppreciateLotteryViewModel;

/**
 * Abstract, so the setter is supplied by the concrete binding that builds the views.
 */
public abstract class ActivityDxAppreciateLotteryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundView1;

  @NonNull
  public final RelativeLayout backgroundView3;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout llAward;

  @NonNull
  public final RelativeLayout llLottery;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewTop;

  /**
   * Read by getDXAppreciateLotteryViewModel; only the subclass setter assigns it.
   */
  @Bindable
  protected DXAppreciateLotteryViewModel mDXAppreciateLotteryViewModel;

  /**
   * Stores the views the subclass resolved from the layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityDxAppreciateLotteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backgroundView1, RelativeLayout backgroundView3,
      ImageView image3, LinearLayout llAward, RelativeLayout llLottery, LinearLayout llTop,
      RecyclerView recyclerView, TextView tvNext, TextView tvSkip, TextView tvSure, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView1 = backgroundView1;
    this.backgroundView3 = backgroundView3;
    this.image3 = image3;
    this.llAward = llAward;
    this.llLottery = llLottery;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvSure = tvSure;
    this.viewTop = viewTop;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the model also refreshes
   * views.
   */
  public abstract void setDXAppreciateLotteryViewModel(
      @Nullable DXAppreciateLotteryViewModel dXAppreciateLotteryViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public DXAppreciateLotteryViewModel getDXAppreciateLotteryViewModel() {
    return mDXAppreciateLotteryViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDxAppreciateLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument form below, both inflating the same
   * layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityDxAppreciateLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDxAppreciateLotteryBinding>inflateInternal(inflater, R.layout.activity_dx_appreciate_lottery, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static ActivityDxAppreciateLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDxAppreciateLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDxAppreciateLotteryBinding>inflateInternal(inflater, R.layout.activity_dx_appreciate_lottery, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ActivityDxAppreciateLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from this layout; a view from another layout yields a
   * different binding type.
   */
  @Deprecated
  public static ActivityDxAppreciateLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDxAppreciateLotteryBinding)bind(component, view, R.layout.activity_dx_appreciate_lottery);
  }
}

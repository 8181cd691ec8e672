/*
 * Gives typed access to the display-case screen's seven views with ids: a frame, two icons, a list
 * container, a RecyclerView, a top bar and a text view. It also holds a slot for the screen's view
 * model. Callers get an instance by inflating activity_display_case or by wrapping a view already
 * inflated from it. In both cases the data binding library creates the concrete subclass and
 * passes the views it found to the protected constructor.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import cn.dx.tideplay.vm.DisplayCaseViewModel;

/**
 * Base binding for activity_display_case: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivityDisplayCaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RelativeLayout ryTop;

  @NonNull
  public final TextView tvAdd;

  /**
   * Read by getDisplayCaseViewModel. It is written only through the abstract setter, so it stays
   * null until a subclass stores a model.
   */
  @Bindable
  protected DisplayCaseViewModel mDisplayCaseViewModel;

  /**
   * The views must arrive in this parameter order. The subclass casts each one from its mapped
   * slot, so swapping two arguments of the same type, such as ivBack and ivShare, would silently
   * exchange the fields.
   */
  protected ActivityDisplayCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView ivBack, ImageView ivShare, LinearLayout llRv, RecyclerView rvAdd,
      RelativeLayout ryTop, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llRv = llRv;
    this.rvAdd = rvAdd;
    this.ryTop = ryTop;
    this.tvAdd = tvAdd;
  }

  /**
   * Each subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setDisplayCaseViewModel(@Nullable DisplayCaseViewModel displayCaseViewModel);

  @Nullable
  public DisplayCaseViewModel getDisplayCaseViewModel() {
    return mDisplayCaseViewModel;
  }

  /**
   * Fills in the default binding component. Passing attachToRoot true adds the inflated root to
   * root at once.
   */
  @NonNull
  public static ActivityDisplayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityDisplayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayCaseBinding>inflateInternal(inflater, R.layout.activity_display_case, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent and leaves it unattached, so the caller must add
   * binding.getRoot() to the screen.
   */
  @NonNull
  public static ActivityDisplayCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityDisplayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayCaseBinding>inflateInternal(inflater, R.layout.activity_display_case, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_display_case. The default component is
   * supplied here.
   */
  public static ActivityDisplayCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityDisplayCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id. The cast narrows its general
    // result to this type.
    return (ActivityDisplayCaseBinding)bind(component, view, R.layout.activity_display_case);
  }
}

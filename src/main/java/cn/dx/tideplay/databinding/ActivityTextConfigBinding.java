/*
 * Declares the typed binding for the activity_text_config layout: four final view references, a
 * bindable TextConfigViewModel slot and static factories. Each factory without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(); the inflate
 * pair ends in ViewDataBinding.inflateInternal with this layout id, and the bind pair in
 * ViewDataBinding.bind, whose result is cast to this type.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.TextConfigViewModel;

public abstract class ActivityTextConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webHtml;

  /**
   * Read by getTextConfigViewModel, which returns null until a subclass's setTextConfigViewModel
   * stores a model.
   */
  @Bindable
  protected TextConfigViewModel mTextConfigViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches; the
   * views are stored once and never reassigned.
   */
  protected ActivityTextConfigBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivBack, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull WebView webHtml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.webHtml = webHtml;
  }

  /**
   * Subclasses decide whether storing the model also marks views for a rebind.
   */
  public abstract void setTextConfigViewModel(@Nullable TextConfigViewModel textConfigViewModel);

  @Nullable
  public TextConfigViewModel getTextConfigViewModel() {
    return mTextConfigViewModel;
  }

  @NonNull
  public static ActivityTextConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<ActivityTextConfigBinding>inflateInternal(inflater, R.layout.activity_text_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityTextConfigBinding>inflateInternal(inflater, R.layout.activity_text_config, null, false, component);
  }

  public static ActivityTextConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast assumes view came
    // from activity_text_config.
    return (ActivityTextConfigBinding)bind(component, view, R.layout.activity_text_config);
  }
}

/*
 * Declares the typed binding for the activity_welfare layout: four final view references, a
 * bindable WelfareViewModel slot and static factories. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.activity_welfare or ViewDataBinding.bind and cast
 * the result to this type.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.WelfareViewModel;

public abstract class ActivityWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final WebView webHtml;

  /**
   * Null until a subclass's setWelfareViewModel stores a model; getWelfareViewModel returns it as
   * is.
   */
  @Bindable
  protected WelfareViewModel mWelfareViewModel;

  /**
   * Views are assigned once here from the constructor arguments; _localFieldCount goes to
   * ViewDataBinding as the number of observed slots.
   */
  protected ActivityWelfareBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivBack, @NonNull LinearLayout linear,
      @NonNull RelativeLayout relative, @NonNull WebView webHtml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.linear = linear;
    this.relative = relative;
    this.webHtml = webHtml;
  }

  /**
   * How storing the model affects the views is left to the subclass.
   */
  public abstract void setWelfareViewModel(@Nullable WelfareViewModel welfareViewModel);

  @Nullable
  public WelfareViewModel getWelfareViewModel() {
    return mWelfareViewModel;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityWelfareBinding>inflateInternal(inflater, R.layout.activity_welfare, null, false, component);
  }

  public static ActivityWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes view is the root of an activity_welfare layout; any other layout id would
    // yield a different binding type.
    return (ActivityWelfareBinding)bind(component, view, R.layout.activity_welfare);
  }
}

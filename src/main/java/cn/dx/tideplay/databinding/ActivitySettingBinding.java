/*
 * Gives typed access to the twelve views with ids in activity_setting, mostly LinearLayouts,
 * ImageViews and TextViews, and holds a SettingViewModel. Its inflate and bind factories all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_setting, and
 * those calls return the concrete subclass. That subclass feeds the views it looked up into the
 * protected constructor. The abstract setter and the getter give callers access to the view model.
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

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.SettingViewModel;

/**
 * Base binding for activity_setting: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivSet1;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llTextConfig1;

  @NonNull
  public final LinearLayout llTextConfig2;

  @NonNull
  public final LinearLayout llUpData;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvExit;

  /**
   * Null until setSettingViewModel has run. That setter lives in the subclass and is the only code
   * that writes this field.
   */
  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * Parameters are in alphabetical order of field name. Six of them share the LinearLayout type,
   * so reordering them would still compile but would wire llCancel, for example, to the view meant
   * for llClearCache.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSet, ImageView ivSet1, LinearLayout llCancel,
      LinearLayout llClearCache, LinearLayout llPassword, LinearLayout llTextConfig1,
      LinearLayout llTextConfig2, LinearLayout llUpData, RelativeLayout relative, TextView tvCache,
      TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.ivSet1 = ivSet1;
    this.llCancel = llCancel;
    this.llClearCache = llClearCache;
    this.llPassword = llPassword;
    this.llTextConfig1 = llTextConfig1;
    this.llTextConfig2 = llTextConfig2;
    this.llUpData = llUpData;
    this.relative = relative;
    this.tvCache = tvCache;
    this.tvExit = tvExit;
  }

  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and hands off to the four-argument form. With
   * attachToRoot false and a non-null root, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not applied, and the
   * caller must attach the view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_setting, using the default component. The
   * deprecated overload it calls lets a caller pass a specific component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

/*
 * Gives typed, non-null handles to the views of the activity_password_setting layout, plus a
 * bindable PasswordSettingViewModel slot. The static inflate methods build the view tree from that
 * layout, and the bind methods attach to a tree that is already inflated. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated counterpart. The
 * constructor only stores the views it is given, and a subclass stores the view model and
 * schedules the refresh.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import cn.dx.tideplay.vm.PasswordSettingViewModel;

public abstract class ActivityPasswordSettingBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so callers can read it directly for
   * the whole life of the binding.
   */
  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClear2;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivPsHide;

  @NonNull
  public final ImageView ivPsHide2;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVerification;

  /**
   * Holds the current view model and stays null until a setter stores one. The subclass setter
   * writes it, and the getter below returns it as it is.
   */
  @Bindable
  protected PasswordSettingViewModel mPasswordSettingViewModel;

  /**
   * Arguments must come in exactly this order: several share a type, so a swap would still compile
   * but wire the wrong view. _localFieldCount tells the base class how many observable slots the
   * subclass will register.
   */
  protected ActivityPasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLoginCode, EditText etLoginPhone, EditText etPassword, EditText etPassword2,
      ImageView ivBack, ImageView ivClear, ImageView ivClear2, ImageView ivPhoneClear,
      ImageView ivPsHide, ImageView ivPsHide2, LinearLayout linear, RelativeLayout relative,
      TextView tvSure, TextView tvVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivClear2 = ivClear2;
    this.ivPhoneClear = ivPhoneClear;
    this.ivPsHide = ivPsHide;
    this.ivPsHide2 = ivPsHide2;
    this.linear = linear;
    this.relative = relative;
    this.tvSure = tvSure;
    this.tvVerification = tvVerification;
  }

  /**
   * A null argument is accepted, so a caller can clear the model through this method.
   */
  public abstract void setPasswordSettingViewModel(@Nullable PasswordSettingViewModel passwordSettingViewModel);

  @Nullable
  public PasswordSettingViewModel getPasswordSettingViewModel() {
    return mPasswordSettingViewModel;
  }

  /**
   * Delegates with the default component, so callers that use no custom DataBindingComponent need
   * not fetch one.
   */
  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_password_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // also added to it.
    return ViewDataBinding.<ActivityPasswordSettingBinding>inflateInternal(inflater, R.layout.activity_password_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_password_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root element are not applied
    // until the caller places the view somewhere.
    return ViewDataBinding.<ActivityPasswordSettingBinding>inflateInternal(inflater, R.layout.activity_password_setting, null, false, component);
  }

  public static ActivityPasswordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPasswordSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build for the view, so the cast holds
    // only for a view inflated from activity_password_setting.
    return (ActivityPasswordSettingBinding)bind(component, view, R.layout.activity_password_setting);
  }
}

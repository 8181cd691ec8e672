/*
 * Declares the binding type for the activity_find_password layout. It exposes that layout's views
 * with ids as final fields and holds one bindable FindPasswordViewModel. The static inflate and
 * bind methods fill in the default DataBindingUtil component where the caller passes none and pass
 * the activity_find_password resource id to ViewDataBinding. The view model setter is abstract, so
 * the concrete binding decides how a model change reaches the views.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.FindPasswordViewModel;

/**
 * Abstract, so its concrete binding supplies setFindPasswordViewModel.
 */
public abstract class ActivityFindPasswordBinding extends ViewDataBinding {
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
  public final TextView tvLogin;

  @NonNull
  public final TextView tvVerification;

  /**
   * Read by getFindPasswordViewModel, which returns null until the subclass setter assigns it.
   */
  @Bindable
  protected FindPasswordViewModel mFindPasswordViewModel;

  /**
   * Stores the views resolved by the subclass; _localFieldCount is the number of observable fields
   * the subclass registers.
   */
  protected ActivityFindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLoginCode, EditText etLoginPhone, EditText etPassword, EditText etPassword2,
      ImageView ivBack, ImageView ivClear, ImageView ivClear2, ImageView ivPhoneClear,
      ImageView ivPsHide, ImageView ivPsHide2, LinearLayout linear, TextView tvLogin,
      TextView tvVerification) {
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
    this.tvLogin = tvLogin;
    this.tvVerification = tvVerification;
  }

  /**
   * Implemented by the concrete binding, which decides whether views refresh when the model is
   * replaced.
   */
  public abstract void setFindPasswordViewModel(@Nullable FindPasswordViewModel findPasswordViewModel);

  @Nullable
  public FindPasswordViewModel getFindPasswordViewModel() {
    return mFindPasswordViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless form below, both using the same layout
   * resource.
   */
  @NonNull
  @Deprecated
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component; the cast in the
   * overload below depends on that.
   */
  public static ActivityFindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindPasswordBinding)bind(component, view, R.layout.activity_find_password);
  }
}

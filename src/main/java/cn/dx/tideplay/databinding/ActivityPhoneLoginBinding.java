/*
 * Holds typed references to the views of the activity_phone_login layout, together with the
 * phone-login view model those views display. Callers get an instance through the static inflate
 * or bind methods. Each of these passes R.layout.activity_phone_login to ViewDataBinding, and the
 * subclass chosen by the binding library fills the final view fields through the protected
 * constructor. The view model lives in a protected field that only the subclass setter writes, and
 * the getter just reads it back.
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
import cn.dx.tideplay.vm.PhoneLoginViewModel;
import cn.dx.tideplay.widget.ImageTextLayout;
import cn.dx.tideplay.widget.LastInputEditText;

/**
 * Abstract because the view-model setter and the rebinding logic come from a subclass; this class
 * only carries the view references and the factory methods.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final RelativeLayout backgroundView2;

  @NonNull
  public final LinearLayout etAccountLoginBg;

  @NonNull
  public final LastInputEditText etAccountLoginPhone;

  @NonNull
  public final LinearLayout etLoginBg;

  @NonNull
  public final LastInputEditText etLoginCode;

  @NonNull
  public final LastInputEditText etLoginPhone;

  @NonNull
  public final LinearLayout etLoginPhoneBg;

  @NonNull
  public final LinearLayout etPassbg;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAccountClear;

  @NonNull
  public final ImageView ivAccountPhoneClear;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final LinearLayout ivProtocol;

  @NonNull
  public final ImageView ivPsHide;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAccountButton;

  @NonNull
  public final ImageTextLayout llCode;

  @NonNull
  public final ImageTextLayout llOne;

  @NonNull
  public final ImageTextLayout llOnePhone;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ImageTextLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhoneButton;

  @NonNull
  public final TextView llRetrievePassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvVerification;

  @Bindable
  protected PhoneLoginViewModel mPhoneLoginViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is how many
   * observable fields the subclass watches. The view arguments are assigned to final fields only
   * here, so they must be the views of this layout in this exact order.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backgroundView, RelativeLayout backgroundView2, LinearLayout etAccountLoginBg,
      LastInputEditText etAccountLoginPhone, LinearLayout etLoginBg, LastInputEditText etLoginCode,
      LastInputEditText etLoginPhone, LinearLayout etLoginPhoneBg, LinearLayout etPassbg,
      EditText etPassword, ImageView ivAccountClear, ImageView ivAccountPhoneClear,
      ImageView ivClear, ImageView ivPhoneClear, LinearLayout ivProtocol, ImageView ivPsHide,
      LinearLayout linear, LinearLayout llAccount, LinearLayout llAccountButton,
      ImageTextLayout llCode, ImageTextLayout llOne, ImageTextLayout llOnePhone,
      LinearLayout llOther, ImageTextLayout llPassword, LinearLayout llPhone,
      LinearLayout llPhoneButton, TextView llRetrievePassword, TextView tvLogin,
      TextView tvPhoneHint, TextView tvProtocol, TextView tvVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.backgroundView2 = backgroundView2;
    this.etAccountLoginBg = etAccountLoginBg;
    this.etAccountLoginPhone = etAccountLoginPhone;
    this.etLoginBg = etLoginBg;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.etLoginPhoneBg = etLoginPhoneBg;
    this.etPassbg = etPassbg;
    this.etPassword = etPassword;
    this.ivAccountClear = ivAccountClear;
    this.ivAccountPhoneClear = ivAccountPhoneClear;
    this.ivClear = ivClear;
    this.ivPhoneClear = ivPhoneClear;
    this.ivProtocol = ivProtocol;
    this.ivPsHide = ivPsHide;
    this.linear = linear;
    this.llAccount = llAccount;
    this.llAccountButton = llAccountButton;
    this.llCode = llCode;
    this.llOne = llOne;
    this.llOnePhone = llOnePhone;
    this.llOther = llOther;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llPhoneButton = llPhoneButton;
    this.llRetrievePassword = llRetrievePassword;
    this.tvLogin = tvLogin;
    this.tvPhoneHint = tvPhoneHint;
    this.tvProtocol = tvProtocol;
    this.tvVerification = tvVerification;
  }

  /**
   * Implementations store the model, raise a dirty flag and schedule a rebind; null is accepted
   * and clears what the views show.
   */
  public abstract void setPhoneLoginViewModel(@Nullable PhoneLoginViewModel phoneLoginViewModel);

  /**
   * Returns the last model set, or null before any setter call; reading it does not trigger a
   * rebind.
   */
  @Nullable
  public PhoneLoginViewModel getPhoneLoginViewModel() {
    return mPhoneLoginViewModel;
  }

  /**
   * Uses the process-wide default binding component; root and attachToRoot act as in
   * LayoutInflater.inflate, so with attachToRoot true the new view is added to root.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_phone_login and wraps it in its binding; the untyped component is passed
   * through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the overload below that passes a null
   * root and false.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of creating a new one, again with
   * the default component.
   */
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_phone_login, since the binding is looked
   * up by that layout id.
   */
  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}

/*
 * Gives typed, non-null handles to the views of the activity_personal layout, plus a bindable
 * PersonalViewModel slot. The inflate methods create the view tree from that layout, and the bind
 * methods wrap a tree that already exists. The overloads without a component fall through to their
 * deprecated twins with DataBindingUtil's default component. A subclass supplies the setter that
 * stores the model and triggers the refresh.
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
import cn.dx.tideplay.vm.PersonalViewModel;

public abstract class ActivityPersonalBinding extends ViewDataBinding {
  /**
   * All view fields are final and filled once in the constructor, so they can be read without null
   * checks while the binding lives.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llDataBirth;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvDataBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Null until the subclass setter stores a model; the getter returns whatever is held.
   */
  @Bindable
  protected PersonalViewModel mPersonalViewModel;

  /**
   * Parameter order matters because many share a type, and a swap would compile but attach the
   * wrong view. _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCopy, ImageView ivHeader, LinearLayout linear,
      LinearLayout llAvatar, LinearLayout llDataBirth, LinearLayout llGender, LinearLayout llName,
      RelativeLayout relative, TextView tvDataBirth, TextView tvGender, TextView tvId,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivHeader = ivHeader;
    this.linear = linear;
    this.llAvatar = llAvatar;
    this.llDataBirth = llDataBirth;
    this.llGender = llGender;
    this.llName = llName;
    this.relative = relative;
    this.tvDataBirth = tvDataBirth;
    this.tvGender = tvGender;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  /**
   * Accepts null, letting a caller detach the current model.
   */
  public abstract void setPersonalViewModel(@Nullable PersonalViewModel personalViewModel);

  @Nullable
  public PersonalViewModel getPersonalViewModel() {
    return mPersonalViewModel;
  }

  /**
   * Passes the default component, so ordinary callers need no DataBindingComponent of their own.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters; when true, the new views
    // are added to it.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_personal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout parameters on the layout's root element stay unapplied until the
    // view is placed in a container.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, null, false, component);
  }

  public static ActivityPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the view, so the cast is valid only for a view
    // inflated from activity_personal.
    return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
  }
}

/*
 * Declares the binding type for the activity_information_details layout: it exposes four of its
 * views as fields and holds a bindable InformationDetailsViewModel, whose setter a subclass must
 * implement. The static inflate and bind methods create a binding for that layout or attach one to
 * an inflated view, and each shorter overload fills in DataBindingUtil's default component.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.InformationDetailsViewModel;

public abstract class ActivityInformationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webHtml;

  @Bindable
  protected InformationDetailsViewModel mInformationDetailsViewModel;

  /**
   * The views arrive already located; _localFieldCount is passed on to ViewDataBinding as the
   * number of observables the subclass tracks.
   */
  protected ActivityInformationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ProgressBar progressBar, TextView tvTitle,
      WebView webHtml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webHtml = webHtml;
  }

  public abstract void setInformationDetailsViewModel(
      @Nullable InformationDetailsViewModel informationDetailsViewModel);

  @Nullable
  public InformationDetailsViewModel getInformationDetailsViewModel() {
    return mInformationDetailsViewModel;
  }

  @NonNull
  public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationDetailsBinding>inflateInternal(inflater, R.layout.activity_information_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationDetailsBinding>inflateInternal(inflater, R.layout.activity_information_details, null, false, component);
  }

  /**
   * For a view already inflated from activity_information_details; the result is cast to this
   * type.
   */
  public static ActivityInformationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInformationDetailsBinding)bind(component, view, R.layout.activity_information_details);
  }
}

/*
 * Declares the binding type for the activity_main layout: it exposes 22 of the layout's views as
 * public final fields and holds a bindable MainViewModel. ActivityMainBindingImpl supplies the
 * views in its constructor and implements setMainViewModel, and llBanner is the only field whose
 * state it changes, setting that view's visibility from the view model. The static inflate and
 * bind overloads create a binding from the layout or attach one to a view that is already
 * inflated, with the shorter overloads using DataBindingUtil's default component.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.MainViewModel;
import cn.dx.tideplay.widget.AutoScrollTextView;

import org.libpag.PAGView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btNotice;

  @NonNull
  public final ImageView btOrientation;

  @NonNull
  public final ImageView btPu;

  @NonNull
  public final ImageView btShop;

  @NonNull
  public final ImageView btStorageBox;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageView;

  /**
   * Its visibility is set by ActivityMainBindingImpl from mainViewModel.runVis.
   */
  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llPu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llStorageBox;

  /**
   * ActivityMainBindingImpl passes the root view, slot 0, here.
   */
  @NonNull
  public final RelativeLayout lyMain;

  @NonNull
  public final AutoScrollTextView marqueeText;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView tabMainPu;

  @NonNull
  public final ImageView tabMainStorageBox;

  @NonNull
  public final ImageView tabMeMain;

  @NonNull
  public final ImageView tabMsgMain;

  @NonNull
  public final ImageView view;

  /**
   * Assigned through setMainViewModel in ActivityMainBindingImpl, which also schedules a rebind.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * Arguments follow the field order; ActivityMainBindingImpl passes 1 for _localFieldCount and
   * supplies each view from its array slot.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btNotice, ImageView btOrientation, ImageView btPu, ImageView btShop,
      ImageView btStorageBox, ImageView imageBg, ImageView imageView, LinearLayout llBanner,
      LinearLayout llNotice, LinearLayout llPu, LinearLayout llSearch, LinearLayout llShop,
      LinearLayout llStorageBox, RelativeLayout lyMain, AutoScrollTextView marqueeText,
      PAGView pagView, HorizontalScrollView scrollView, ImageView tabMainPu,
      ImageView tabMainStorageBox, ImageView tabMeMain, ImageView tabMsgMain, ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNotice = btNotice;
    this.btOrientation = btOrientation;
    this.btPu = btPu;
    this.btShop = btShop;
    this.btStorageBox = btStorageBox;
    this.imageBg = imageBg;
    this.imageView = imageView;
    this.llBanner = llBanner;
    this.llNotice = llNotice;
    this.llPu = llPu;
    this.llSearch = llSearch;
    this.llShop = llShop;
    this.llStorageBox = llStorageBox;
    this.lyMain = lyMain;
    this.marqueeText = marqueeText;
    this.pagView = pagView;
    this.scrollView = scrollView;
    this.tabMainPu = tabMainPu;
    this.tabMainStorageBox = tabMainStorageBox;
    this.tabMeMain = tabMeMain;
    this.tabMsgMain = tabMsgMain;
    this.view = view;
  }

  /**
   * Implemented by ActivityMainBindingImpl, which also raises the view-model dirty bit and
   * requests a rebind.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and returns its binding; root and attachToRoot keep their
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_main; the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

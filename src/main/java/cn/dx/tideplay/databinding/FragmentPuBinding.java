/*
 * Gives typed access to the fragment_pu layout through a PuViewModel slot; it declares no view
 * fields. The static inflate and bind overloads all reach the library with R.layout.fragment_pu,
 * and those without a component argument pass DataBindingUtil.getDefaultComponent(). Writing the
 * model is left to the subclass's setPuViewModel, and getPuViewModel returns what was stored.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.PuViewModel;

/**
 * Base binding for fragment_pu: one field per view with an id; the generated subclass fills them.
 */
public abstract class FragmentPuBinding extends ViewDataBinding {
  @Bindable
  protected PuViewModel mPuViewModel;

  protected FragmentPuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPuViewModel(@Nullable PuViewModel puViewModel);

  @Nullable
  public PuViewModel getPuViewModel() {
    // Null before any model is set.
    return mPuViewModel;
  }

  @NonNull
  public static FragmentPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the tree is added to it.
    return ViewDataBinding.<FragmentPuBinding>inflateInternal(inflater, R.layout.fragment_pu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is free for the caller to place.
    return ViewDataBinding.<FragmentPuBinding>inflateInternal(inflater, R.layout.fragment_pu, null, false, component);
  }

  public static FragmentPuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentPuBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_pu; the cast relies on the library returning this
    // class for that layout.
    return (FragmentPuBinding)bind(component, view, R.layout.fragment_pu);
  }
}

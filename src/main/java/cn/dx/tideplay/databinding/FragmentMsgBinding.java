/*
 * Gives typed access to the fragment_msg layout, which exposes no view fields here, only a
 * MsgViewModel slot. Instances come from the static inflate or bind methods, all of which reach
 * the library with R.layout.fragment_msg; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setMsgViewModel, and
 * getMsgViewModel returns the stored field.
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
import cn.dx.tideplay.vm.MsgViewModel;

/**
 * Base binding for fragment_msg: one field per view with an id; the generated subclass fills them.
 */
public abstract class FragmentMsgBinding extends ViewDataBinding {
  /**
   * Holds the model the subclass setter stores; null until then.
   */
  @Bindable
  protected MsgViewModel mMsgViewModel;

  /**
   * No view arguments, because this class declares no view fields.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMsgViewModel(@Nullable MsgViewModel msgViewModel);

  @Nullable
  public MsgViewModel getMsgViewModel() {
    return mMsgViewModel;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The boolean decides whether the inflated tree joins root or root only provides layout
    // params.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller owns attaching the returned root view.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_msg view; the cast relies on the library returning this type for
    // that layout id.
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }
}

/*
 * Gives typed access to the message screen's twelve views with ids, plus a slot for its view
 * model. These are a banner, two PAGView animations, three RecyclerViews, two SeekBars, a
 * horizontal scroller, a row, a title bar and a back icon. Static factories either inflate
 * activity_message or bind a view already inflated from it. Either way, the data binding library
 * builds the concrete subclass, which passes the views it mapped into the protected constructor in
 * the order that constructor declares.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.MessageViewModel;

import com.youth.banner.Banner;

import org.libpag.PAGView;

/**
 * Base binding for activity_message: one field per view with an id; the generated subclass fills them.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Named ll2, but its type is HorizontalScrollView, not LinearLayout.
   */
  @NonNull
  public final HorizontalScrollView ll2;

  @NonNull
  public final PAGView pagView1;

  @NonNull
  public final PAGView pagView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar1;

  /**
   * Read back by getMessageViewModel. Only the subclass setter writes it, and it remains null
   * until that setter runs.
   */
  @Bindable
  protected MessageViewModel mMessageViewModel;

  /**
   * The twelve views must come in this order. Three RecyclerViews, two PAGViews and two SeekBars
   * share types, so passing them in the wrong order would compile and silently misassign them.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivBack, LinearLayout ll1, HorizontalScrollView ll2, PAGView pagView1,
      PAGView pagView2, RecyclerView recyclerView, RecyclerView recyclerView1,
      RecyclerView recyclerView2, RelativeLayout rlTitle, SeekBar seekBar, SeekBar seekBar1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.pagView1 = pagView1;
    this.pagView2 = pagView2;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.rlTitle = rlTitle;
    this.seekBar = seekBar;
    this.seekBar1 = seekBar1;
  }

  /**
   * The subclass stores the model; whether it also schedules a rebind is up to that subclass.
   */
  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);

  @Nullable
  public MessageViewModel getMessageViewModel() {
    return mMessageViewModel;
  }

  /**
   * Supplies the default component. attachToRoot decides whether the inflated root is added to
   * root immediately.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_message through the library, which also runs the concrete
    // binding's constructor.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  /**
   * The root is returned without a parent, so the caller must add it to the view hierarchy.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the inflate above, with no parent view and attachment turned off.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_message.
   */
  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast narrows the library's general result to
    // this type.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}

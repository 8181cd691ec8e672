/*
 * Exposes the storage box layout's four views as typed fields: an image view, a relative layout,
 * an XTabLayout and a ViewPager. It also offers static inflate and bind entry points for
 * R.layout.activity_storage_box. Every entry point ends in ViewDataBinding.inflateInternal or the
 * base bind, which build the concrete binding for the layout and pass the views into the protected
 * constructor. The StorageBoxViewModel variable is held in mStorageBoxViewModel and assigned
 * through the abstract setter.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.StorageBoxViewModel;

import com.androidkun.xtablayout.XTabLayout;

public abstract class ActivityStorageBoxBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout ryTop;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected StorageBoxViewModel mStorageBoxViewModel;

    protected ActivityStorageBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, RelativeLayout ryTop, XTabLayout tabLayout, ViewPager viewPager) {
        // _localFieldCount sizes the base class's slots for observed fields; the views are stored
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ryTop = ryTop;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setStorageBoxViewModel(@Nullable StorageBoxViewModel storageBoxViewModel);

    @Nullable
    public StorageBoxViewModel getStorageBoxViewModel() {
        return mStorageBoxViewModel;
    }

    @NonNull
    public static ActivityStorageBoxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStorageBoxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false gives the views the parent's layout params
        // without attaching them.
        return ViewDataBinding.<ActivityStorageBoxBinding>inflateInternal(inflater, R.layout.activity_storage_box, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStorageBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStorageBoxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root view gets no parent layout params.
        return ViewDataBinding.<ActivityStorageBoxBinding>inflateInternal(inflater, R.layout.activity_storage_box, null, false, component);
    }
    public static ActivityStorageBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStorageBoxBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of activity_storage_box.
        return (ActivityStorageBoxBinding)bind(component, view, R.layout.activity_storage_box);
    }
}

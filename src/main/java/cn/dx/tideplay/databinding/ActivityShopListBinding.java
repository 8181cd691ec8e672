/*
 * Declares the typed view fields of the shop list layout and the static entry points that inflate
 * or bind it. inflate loads R.layout.activity_shop_list through ViewDataBinding.inflateInternal,
 * and bind wraps a view that is already inflated. Both return the concrete binding the data
 * binding library maps to that layout, which supplies the views to the protected constructor. The
 * ShopListViewModel variable lives in mShopListViewModel and is written through the abstract
 * setter that subclasses implement.
 */
package cn.dx.tideplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.ShopListViewModel;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityShopListBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivPriceAsc;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final LinearLayout lvTopSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvIndicator;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvNewGoods;

    @NonNull
    public final TextView tvPrice;

    @Bindable
    protected ShopListViewModel mShopListViewModel;

    protected ActivityShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, ImageView ivBack, ImageView ivFilter, ImageView ivPriceAsc,
        LinearLayout llPrice, LinearLayout llSearch, LinearLayout llType,
        LinearLayout lvTopSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        RecyclerView rvIndicator, ConsecutiveScrollerLayout scrollerLayout, TextView tvHot,
        TextView tvNewGoods, TextView tvPrice) {
        // _localFieldCount is how many observable fields the subclass tracks; it sizes the base
        // class's listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.ivPriceAsc = ivPriceAsc;
        this.llPrice = llPrice;
        this.llSearch = llSearch;
        this.llType = llType;
        this.lvTopSearch = lvTopSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rvIndicator = rvIndicator;
        this.scrollerLayout = scrollerLayout;
        this.tvHot = tvHot;
        this.tvNewGoods = tvNewGoods;
        this.tvPrice = tvPrice;
    }

    public abstract void setShopListViewModel(@Nullable ShopListViewModel shopListViewModel);

    @Nullable
    public ShopListViewModel getShopListViewModel() {
        return mShopListViewModel;
    }

    @NonNull
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the layout is returned unattached, while a non-null root still
        // supplies layout params.
        return ViewDataBinding.<ActivityShopListBinding>inflateInternal(inflater, R.layout.activity_shop_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root view without parent layout params.
        return ViewDataBinding.<ActivityShopListBinding>inflateInternal(inflater, R.layout.activity_shop_list, null, false, component);
    }
    public static ActivityShopListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShopListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind builds the binding for view under this layout id; the cast assumes view is
        // the root of activity_shop_list.
        return (ActivityShopListBinding)bind(component, view, R.layout.activity_shop_list);
    }
}

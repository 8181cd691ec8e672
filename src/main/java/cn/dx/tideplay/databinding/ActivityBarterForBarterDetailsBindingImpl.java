/*
 * Connects activity_barter_for_barter_details to a BarterForBarterDetailsViewModel by observing
 * five of its MutableLiveData fields: image url, title, price, down date and award visibility.
 * Each change sets one dirty bit. executeBindings then re-reads only the dirty values and pushes
 * them to two image views, three text views and the award layout. Setting the view model sets bit
 * 5 and invalidateAll sets bit 6, and every section's mask includes both bits, so either one
 * refreshes everything. The flag word is changed under the instance lock.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

/**
 * Generated binding of activity_barter_for_barter_details with its LiveData expressions.
 */
public class ActivityBarterForBarterDetailsBindingImpl extends ActivityBarterForBarterDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is no include table.
        sIncludes = null;
        // Views that have ids but no expressions get slots 7 to 21. Slots 0 to 6 hold the root and
        // the views that are bound by expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_top_search, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iv_description, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.ll_goods_list, 11);
        sViewsWithIds.put(R.id.background_view, 12);
        sViewsWithIds.put(R.id.viewPlayer, 13);
        sViewsWithIds.put(R.id.gdv, 14);
        sViewsWithIds.put(R.id.ll_exchange, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.pro_view, 17);
        sViewsWithIds.put(R.id.tv_percentage, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.tv_exchange, 20);
        sViewsWithIds.put(R.id.tv_sure, 21);
    }
    /**
     * The root and the three expression-bound text views have no ids, so they are kept privately
     * here instead of in the base class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityBarterForBarterDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityBarterForBarterDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields watched, local field ids 0 to 4. The casts follow the
        // base constructor's parameter order, not slot order; for example, slot 12, the background
        // view, comes first.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[12]
            , (cn.dx.tideplay.widget.GoodsDetailsImageListView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (cn.dx.tideplay.widget.progess.LineProView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (cn.dx.tideplay.widget.video.MultiSampleVideo) bindings[13]
            );
        // Views found through their layout tags have those tags cleared once they are captured.
        // The root's tag is handled by setRootTag instead.
        this.image.setTag(null);
        this.img.setTag(null);
        this.llAward.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads every LiveData and registers
        // the observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, and it is part of every section mask (0x61, 0x62, 0x64, 0x68,
                // 0x70), so every value is re-read. This assignment replaces any earlier bits
                // instead of adding to them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable belongs to this layout. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (BR.barterForBarterDetailsViewModel == variableId) {
            setBarterForBarterDetailsViewModel((cn.dx.tideplay.vm.BarterForBarterDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBarterForBarterDetailsViewModel(@Nullable cn.dx.tideplay.vm.BarterForBarterDetailsViewModel BarterForBarterDetailsViewModel) {
        this.mBarterForBarterDetailsViewModel = BarterForBarterDetailsViewModel;
        synchronized(this) {
            // 0x20 is part of every section mask, so a new view model re-reads all five LiveData
            // fields. updateLiveDataRegistration then moves the observers to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.barterForBarterDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is the image url, 1
        // title, 2 price, 3 down date and 4 award visibility. Unknown ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBarterForBarterDetailsViewModelMImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBarterForBarterDetailsViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBarterForBarterDetailsViewModelPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBarterForBarterDetailsViewModelDownDateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBarterForBarterDetailsViewModelLlAwardVis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarterForBarterDetailsViewModelMImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> BarterForBarterDetailsViewModelMImageUrl, int fieldId) {
        // A LiveData change arrives with fieldId 0. It sets only this field's bit, 0x1, so only
        // the image section runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarterForBarterDetailsViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> BarterForBarterDetailsViewModelTitleText, int fieldId) {
        // Same pattern for titleText: bit 0x2 reruns only the title section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarterForBarterDetailsViewModelPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> BarterForBarterDetailsViewModelPriceText, int fieldId) {
        // Same pattern for priceText with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarterForBarterDetailsViewModelDownDateText(androidx.lifecycle.MutableLiveData<java.lang.String> BarterForBarterDetailsViewModelDownDateText, int fieldId) {
        // Same pattern for downDateText with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarterForBarterDetailsViewModelLlAwardVis(androidx.lifecycle.MutableLiveData<java.lang.Integer> BarterForBarterDetailsViewModelLlAwardVis, int fieldId) {
        // Same pattern for llAwardVis with bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A change that arrives during
        // binding then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String barterForBarterDetailsViewModelMImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> barterForBarterDetailsViewModelMImageUrl = null;
        java.lang.String barterForBarterDetailsViewModelTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> barterForBarterDetailsViewModelTitleText = null;
        java.lang.String barterForBarterDetailsViewModelPriceTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> barterForBarterDetailsViewModelPriceText = null;
        java.lang.String barterForBarterDetailsViewModelDownDateTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> barterForBarterDetailsViewModelDownDateText = null;
        int barterForBarterDetailsViewModelLlAwardVisGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> barterForBarterDetailsViewModelLlAwardVis = null;
        // The view model is read once. If it is null, every LiveData stays null, earlier observers
        // are dropped, and the views get null text, no image and visibility 0.
        cn.dx.tideplay.vm.BarterForBarterDetailsViewModel barterForBarterDetailsViewModel = mBarterForBarterDetailsViewModel;

        // 0x7f covers all seven bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is bit 0 (image url), bit 5 (view model) and bit 6 (invalidate). For example, a
            // titleText change leaves flags 0x2, which matches only 0x62, so only the title is
            // re-read and set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (barterForBarterDetailsViewModel != null) {
                        // read barterForBarterDetailsViewModel.mImageUrl
                        barterForBarterDetailsViewModelMImageUrl = barterForBarterDetailsViewModel.mImageUrl;
                    }
                    // Registration comes before the value is read. Passing null drops any earlier
                    // observer held in slot 0.
                    updateLiveDataRegistration(0, barterForBarterDetailsViewModelMImageUrl);

                    if (barterForBarterDetailsViewModelMImageUrl != null) {
                        // read barterForBarterDetailsViewModel.mImageUrl.getValue()
                        barterForBarterDetailsViewModelMImageUrlGetValue = barterForBarterDetailsViewModelMImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (barterForBarterDetailsViewModel != null) {
                        // read barterForBarterDetailsViewModel.titleText
                        barterForBarterDetailsViewModelTitleText = barterForBarterDetailsViewModel.titleText;
                    }
                    updateLiveDataRegistration(1, barterForBarterDetailsViewModelTitleText);

                    if (barterForBarterDetailsViewModelTitleText != null) {
                        // read barterForBarterDetailsViewModel.titleText.getValue()
                        barterForBarterDetailsViewModelTitleTextGetValue = barterForBarterDetailsViewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (barterForBarterDetailsViewModel != null) {
                        // read barterForBarterDetailsViewModel.priceText
                        barterForBarterDetailsViewModelPriceText = barterForBarterDetailsViewModel.priceText;
                    }
                    updateLiveDataRegistration(2, barterForBarterDetailsViewModelPriceText);

                    if (barterForBarterDetailsViewModelPriceText != null) {
                        // read barterForBarterDetailsViewModel.priceText.getValue()
                        barterForBarterDetailsViewModelPriceTextGetValue = barterForBarterDetailsViewModelPriceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (barterForBarterDetailsViewModel != null) {
                        // read barterForBarterDetailsViewModel.downDateText
                        barterForBarterDetailsViewModelDownDateText = barterForBarterDetailsViewModel.downDateText;
                    }
                    updateLiveDataRegistration(3, barterForBarterDetailsViewModelDownDateText);

                    if (barterForBarterDetailsViewModelDownDateText != null) {
                        // read barterForBarterDetailsViewModel.downDateText.getValue()
                        barterForBarterDetailsViewModelDownDateTextGetValue = barterForBarterDetailsViewModelDownDateText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (barterForBarterDetailsViewModel != null) {
                        // read barterForBarterDetailsViewModel.llAwardVis
                        barterForBarterDetailsViewModelLlAwardVis = barterForBarterDetailsViewModel.llAwardVis;
                    }
                    updateLiveDataRegistration(4, barterForBarterDetailsViewModelLlAwardVis);

                    if (barterForBarterDetailsViewModelLlAwardVis != null) {
                        // read barterForBarterDetailsViewModel.llAwardVis.getValue()
                        barterForBarterDetailsViewModelLlAwardVisGetValue = androidx.databinding.ViewDataBinding.safeUnbox(barterForBarterDetailsViewModelLlAwardVis.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            com.weldevel.mvvmsmart.binding.viewadapter.image.ViewAdapter.setImageUri(this.image, barterForBarterDetailsViewModelMImageUrlGetValue, 0, 0);
            // Both image views show the same url.
            com.weldevel.mvvmsmart.binding.viewadapter.image.ViewAdapter.setImageUri(this.img, barterForBarterDetailsViewModelMImageUrlGetValue, 0, 0);
        }
        // Bits 1, 5 or 6 refresh the title text view.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, barterForBarterDetailsViewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, barterForBarterDetailsViewModelPriceTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, barterForBarterDetailsViewModelDownDateTextGetValue);
        }
        // The Integer is passed straight to setVisibility, so the view model has to hold a View
        // visibility constant such as VISIBLE or GONE.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.llAward.setVisibility(barterForBarterDetailsViewModelLlAwardVisGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barterForBarterDetailsViewModel.mImageUrl
        flag 1 (0x2L): barterForBarterDetailsViewModel.titleText
        flag 2 (0x4L): barterForBarterDetailsViewModel.priceText
        flag 3 (0x8L): barterForBarterDetailsViewModel.downDateText
        flag 4 (0x10L): barterForBarterDetailsViewModel.llAwardVis
        flag 5 (0x20L): barterForBarterDetailsViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Binds the appreciate-details layout to a DXAppreciateDetailsViewModel by copying six
 * MutableLiveData<String> values into one image view and five text views. The views are found once
 * through mapBindings and handed to the base class. A view model set through setVariable or its
 * setter raises a dirty bit and requests a rebind. executeBindings then reads each LiveData whose
 * bit is set, registers it in a numbered observer slot and writes its current value to the
 * matching view. Later LiveData changes come back through onFieldChange, which sets only that
 * value's bit, so the next pass refreshes only the affected view; every method that touches
 * mDirtyFlags does so inside synchronized(this).
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class ActivityDxAppreciateDetailsBindingImpl extends ActivityDxAppreciateDetailsBinding  {

    /**
     * Null because this layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings, which fills slots 7
        // to 25 from this table; slots 0 to 6 hold the root and the views with bound expressions,
        // which are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_top_search, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iv_sound, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.scrollerLayout, 11);
        sViewsWithIds.put(R.id.background_view, 12);
        sViewsWithIds.put(R.id.viewPlayer, 13);
        sViewsWithIds.put(R.id.ll_des, 14);
        sViewsWithIds.put(R.id.iv_description, 15);
        sViewsWithIds.put(R.id.iv_winning_record, 16);
        sViewsWithIds.put(R.id.ll_top, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.rl_share_bottom, 19);
        sViewsWithIds.put(R.id.tab_share_wx, 20);
        sViewsWithIds.put(R.id.tab_share_wx_circle, 21);
        sViewsWithIds.put(R.id.tab_share_wb, 22);
        sViewsWithIds.put(R.id.tab_share_qq, 23);
        sViewsWithIds.put(R.id.tab_share_more, 24);
        sViewsWithIds.put(R.id.tv_cancel, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 receives titleText and mboundView3 receives onePriceText; mboundView0 is the
     * root LinearLayout and is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the inflated root and fills an array of 26 slots, indexes 0 to 25, which
     * the private constructor then splits into typed fields.
     */
    public ActivityDxAppreciateDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDxAppreciateDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, one for each LiveData slot 0 to 5 used
        // by updateLiveDataRegistration and onFieldChange; each later argument casts one array
        // slot to the type the base field expects, so slot numbers here must agree with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (cn.dx.tideplay.widget.ImageTextLayout) bindings[24]
            , (cn.dx.tideplay.widget.ImageTextLayout) bindings[23]
            , (cn.dx.tideplay.widget.ImageTextLayout) bindings[22]
            , (cn.dx.tideplay.widget.ImageTextLayout) bindings[20]
            , (cn.dx.tideplay.widget.ImageTextLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (cn.dx.tideplay.widget.video.MultiSampleVideo) bindings[13]
            );
        // Clears the tag each bound view carried in the inflated layout, which was needed only to
        // locate that view during mapBindings.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPay1.setTag(null);
        this.tvPay10.setTag(null);
        this.tvPay5.setTag(null);
        // Links the root view back to this binding, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Makes the first executeBindings pass fill every view, even before any view model is set.
        invalidateAll();
    }

    /**
     * 0x80 is flag 7, which is part of every mask in executeBindings (0xc1 through 0xe0, and
     * 0xff), so the next pass reads and writes all six values; overwriting any pending bits loses
     * nothing, because a full refresh covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Called after the lock is released, so scheduling the rebind does not happen while
        // holding this binding's monitor.
        requestRebind();
    }

    /**
     * Returns true from any invalidation, new view model or LiveData change until executeBindings
     * takes its snapshot and zeroes the flags; this layout has no included bindings to ask as
     * well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any other id this returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (BR.dXAppreciateDetailsViewModel == variableId) {
            // A value of another type passed with this id fails the cast with ClassCastException
            // instead of returning false.
            setDXAppreciateDetailsViewModel((cn.dx.tideplay.vm.DXAppreciateDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the lock is taken; flag 6 (0x40) is part of every field mask,
     * so the next pass re-reads all six LiveData from the new model and re-registers each slot,
     * and a null model ends with every view set to null.
     */
    public void setDXAppreciateDetailsViewModel(@Nullable cn.dx.tideplay.vm.DXAppreciateDetailsViewModel DXAppreciateDetailsViewModel) {
        this.mDXAppreciateDetailsViewModel = DXAppreciateDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells anyone observing this binding as an Observable that the variable changed, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.dXAppreciateDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, and slot n maps to
        // flag bit 1 << n; for example, slot 3 (mImageUrl) ends in the handler that sets 0x8, and
        // an unknown slot returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDXAppreciateDetailsViewModelPayText10((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDXAppreciateDetailsViewModelPayText5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDXAppreciateDetailsViewModelPayText1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDXAppreciateDetailsViewModelMImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDXAppreciateDetailsViewModelOnePriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDXAppreciateDetailsViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true, which lets the base class schedule a rebind;
     * any other fieldId leaves the flags untouched and returns false. The five handlers below
     * follow the same pattern with their own bit.
     */
    private boolean onChangeDXAppreciateDetailsViewModelPayText10(androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelPayText10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDXAppreciateDetailsViewModelPayText5(androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelPayText5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDXAppreciateDetailsViewModelPayText1(androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelPayText1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDXAppreciateDetailsViewModelMImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelMImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDXAppreciateDetailsViewModelOnePriceText(androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelOnePriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDXAppreciateDetailsViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a LiveData change that arrives while
        // the views are being written sets a fresh bit and triggers another pass instead of being
        // wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null view model or a null LiveData reaches setText or
        // setImageUri as null and clears the view.
        java.lang.String DXAppreciateDetailsViewModelPayText10Value = null;
        java.lang.String DXAppreciateDetailsViewModelTitleTextGetValue = null;
        java.lang.String DXAppreciateDetailsViewModelOnePriceTextGetValue = null;
        java.lang.String DXAppreciateDetailsViewModelPayText5Value = null;
        java.lang.String DXAppreciateDetailsViewModelMImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelTitleText = null;
        java.lang.String DXAppreciateDetailsViewModelPayText1Value = null;
        // The field is read once so that all six reads in this pass use the same view model, even
        // if the setter runs during the pass.
        cn.dx.tideplay.vm.DXAppreciateDetailsViewModel mDXAppreciateDetailsViewModel = this.mDXAppreciateDetailsViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelPayText10 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelOnePriceText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelPayText5 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelMImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> DXAppreciateDetailsViewModelPayText1 = null;

        // 0xff covers all eight flags. For example, with only 0x20 set because titleText changed,
        // only the 0xe0 block below matches, since 0x20 is absent from 0xc1, 0xc2, 0xc4, 0xc8 and
        // 0xd0.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block re-registers its slot even when the LiveData object is unchanged; passing
            // null when the view model is null drops any earlier observer in that slot.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read DXAppreciateDetailsViewModel.payText10
                    DXAppreciateDetailsViewModelPayText10 = (mDXAppreciateDetailsViewModel != null) ? mDXAppreciateDetailsViewModel.payText10 : null;
                    updateLiveDataRegistration(0, DXAppreciateDetailsViewModelPayText10);


                    if (DXAppreciateDetailsViewModelPayText10 != null) {
                        // read DXAppreciateDetailsViewModel.payText10.getValue()
                        DXAppreciateDetailsViewModelPayText10Value = DXAppreciateDetailsViewModelPayText10.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read DXAppreciateDetailsViewModel.payText5
                    DXAppreciateDetailsViewModelPayText5 = (mDXAppreciateDetailsViewModel != null) ? mDXAppreciateDetailsViewModel.payText5 : null;
                    updateLiveDataRegistration(1, DXAppreciateDetailsViewModelPayText5);


                    if (DXAppreciateDetailsViewModelPayText5 != null) {
                        // read DXAppreciateDetailsViewModel.payText5.getValue()
                        DXAppreciateDetailsViewModelPayText5Value = DXAppreciateDetailsViewModelPayText5.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read DXAppreciateDetailsViewModel.payText1
                    DXAppreciateDetailsViewModelPayText1 = (mDXAppreciateDetailsViewModel != null) ? mDXAppreciateDetailsViewModel.payText1 : null;
                    updateLiveDataRegistration(2, DXAppreciateDetailsViewModelPayText1);


                    if (DXAppreciateDetailsViewModelPayText1 != null) {
                        // read DXAppreciateDetailsViewModel.payText1.getValue()
                        DXAppreciateDetailsViewModelPayText1Value = DXAppreciateDetailsViewModelPayText1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read DXAppreciateDetailsViewModel.mImageUrl
                    DXAppreciateDetailsViewModelMImageUrl = (mDXAppreciateDetailsViewModel != null) ? mDXAppreciateDetailsViewModel.mImageUrl : null;
                    updateLiveDataRegistration(3, DXAppreciateDetailsViewModelMImageUrl);


                    if (DXAppreciateDetailsViewModelMImageUrl != null) {
                        // read DXAppreciateDetailsViewModel.mImageUrl.getValue()
                        DXAppreciateDetailsViewModelMImageUrlGetValue = DXAppreciateDetailsViewModelMImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read DXAppreciateDetailsViewModel.onePriceText
                    DXAppreciateDetailsViewModelOnePriceText = (mDXAppreciateDetailsViewModel != null) ? mDXAppreciateDetailsViewModel.onePriceText : null;
                    updateLiveDataRegistration(4, DXAppreciateDetailsViewModelOnePriceText);


                    if (DXAppreciateDetailsViewModelOnePriceText != null) {
                        // read DXAppreciateDetailsViewModel.onePriceText.getValue()
                        DXAppreciateDetailsViewModelOnePriceTextGetValue = DXAppreciateDetailsViewModelOnePriceText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read DXAppreciateDetailsViewModel.titleText
                    DXAppreciateDetailsViewModelTitleText = (mDXAppreciateDetailsViewModel != null) ? mDXAppreciateDetailsViewModel.titleText : null;
                    updateLiveDataRegistration(5, DXAppreciateDetailsViewModelTitleText);


                    if (DXAppreciateDetailsViewModelTitleText != null) {
                        // read DXAppreciateDetailsViewModel.titleText.getValue()
                        DXAppreciateDetailsViewModelTitleTextGetValue = DXAppreciateDetailsViewModelTitleText.getValue();
                    }
            }
        }
        // The view writes use the same masks as the reads, so a view is written only in a pass
        // that just read its value; otherwise its still-null local would blank the view.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.weldevel.mvvmsmart.binding.viewadapter.image.ViewAdapter.setImageUri(this.image, DXAppreciateDetailsViewModelMImageUrlGetValue, 0, 0);
        }
        // Title text goes to mboundView1, the text view that is not exposed as a named field of
        // the base class.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, DXAppreciateDetailsViewModelTitleTextGetValue);
        }
        // onePriceText goes to mboundView3, the other unnamed bound text view.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, DXAppreciateDetailsViewModelOnePriceTextGetValue);
        }
        // Each payText value updates only its own text view: payText1 goes to tvPay1, payText10 to
        // tvPay10 and payText5 to tvPay5.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay1, DXAppreciateDetailsViewModelPayText1Value);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay10, DXAppreciateDetailsViewModelPayText10Value);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay5, DXAppreciateDetailsViewModelPayText5Value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DXAppreciateDetailsViewModel.payText10
        flag 1 (0x2L): DXAppreciateDetailsViewModel.payText5
        flag 2 (0x4L): DXAppreciateDetailsViewModel.payText1
        flag 3 (0x8L): DXAppreciateDetailsViewModel.mImageUrl
        flag 4 (0x10L): DXAppreciateDetailsViewModel.onePriceText
        flag 5 (0x20L): DXAppreciateDetailsViewModel.titleText
        flag 6 (0x40L): DXAppreciateDetailsViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

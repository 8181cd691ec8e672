/*
 * Keeps six text views in step with a HolePlayViewModel by tracking a bit mask of what has
 * changed. Setting the view model, or a change in any of its six observed MutableLiveData String
 * values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the mask, re-reads only the values whose own bit, the view-model bit or the full-refresh bit is
 * set, re-registers observers for them and writes the strings into the views. Local field ids 0–5,
 * the onFieldChange cases, the updateLiveDataRegistration slots and flag bits 0x1–0x20 all name
 * the same six LiveData, so they must change together.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class ActivityHolePlayBindingImpl extends ActivityHolePlayBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings resolves only this layout's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 7–20 of the bindings
        // array, so mapBindings can place them by id; slots 0–6 hold the root and the six text
        // views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_top_search, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.iv_sound, 10);
        sViewsWithIds.put(R.id.viewPlayer, 11);
        sViewsWithIds.put(R.id.ll_price_pool, 12);
        sViewsWithIds.put(R.id.ivDescription, 13);
        sViewsWithIds.put(R.id.ll_other, 14);
        sViewsWithIds.put(R.id.ll_refresh, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.rl_center, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.imgBg, 19);
        sViewsWithIds.put(R.id.ll_bottom_product_detail, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Three of the six text views written by executeBindings (title, price and last-holds text);
     * the other three are the superclass fields tvAllPay, tvNum and tvPay.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Scans the inflated root into a 21-slot array (indices 0–20) and hands it to the private
     * constructor.
     */
    public ActivityHolePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityHolePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, the observed LiveData, matching cases 0–5 in
        // onFieldChange; each following cast takes a view from its array slot, in the order the
        // superclass constructor expects.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (cn.dx.tideplay.widget.video.MultiSampleVideo) bindings[11]
            );
        // Clears the layout tags that mapBindings used to locate the views that have binding
        // expressions.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAllPay.setTag(null);
        this.tvNum.setTag(null);
        this.tvPay.setTag(null);
        // Stores this binding on the root view, so a later bind on that root finds it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone passes every test in executeBindings, since
                // each of the masks 0xc1 to 0xe0 includes 0x80, so all six values are re-read.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one raised by an observer callback that has not
        // been applied yet.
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
        // Any other id is ignored and reported with false.
        if (BR.holePlayViewModel == variableId) {
            setHolePlayViewModel((cn.dx.tideplay.vm.HolePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolePlayViewModel(@Nullable cn.dx.tideplay.vm.HolePlayViewModel HolePlayViewModel) {
        // The field is assigned before bit 0x40 is raised; 0x40 is in all six masks of
        // executeBindings, so the next pass re-registers every LiveData against the new model, or
        // drops them all when the model is null.
        this.mHolePlayViewModel = HolePlayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's holePlayViewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.holePlayViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, so case n sets
        // flag bit 1 << n; an unknown id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHolePlayViewModelPayNumText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHolePlayViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHolePlayViewModelLastHoldsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHolePlayViewModelPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHolePlayViewModelAllPayText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHolePlayViewModelPayText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolePlayViewModelPayNumText(androidx.lifecycle.MutableLiveData<java.lang.String> HolePlayViewModelPayNumText, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1 and returns true; any other
        // fieldId leaves the mask alone. The five handlers below keep the same rule with bits 0x2,
        // 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolePlayViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> HolePlayViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolePlayViewModelLastHoldsText(androidx.lifecycle.MutableLiveData<java.lang.String> HolePlayViewModelLastHoldsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolePlayViewModelPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> HolePlayViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolePlayViewModelAllPayText(androidx.lifecycle.MutableLiveData<java.lang.String> HolePlayViewModelAllPayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolePlayViewModelPayText(androidx.lifecycle.MutableLiveData<java.lang.String> HolePlayViewModelPayText, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change that arrives while the views
        // are being written sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every read in this pass uses the same view model.
        cn.dx.tideplay.vm.HolePlayViewModel holePlayViewModel = mHolePlayViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> holePlayViewModelPayText = null;
        java.lang.String holePlayViewModelPayTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> holePlayViewModelAllPayText = null;
        java.lang.String holePlayViewModelPriceTextGetValue = null;
        java.lang.String holePlayViewModelAllPayTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> holePlayViewModelLastHoldsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> holePlayViewModelTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> holePlayViewModelPayNumText = null;
        java.lang.String holePlayViewModelLastHoldsTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> holePlayViewModelPriceText = null;
        java.lang.String holePlayViewModelTitleTextGetValue = null;
        java.lang.String holePlayViewModelPayNumTextGetValue = null;

        // 0xff covers all eight flag bits; with none set nothing below runs.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the own bit 0x1 plus 0x40 (view model replaced) plus 0x80 (full refresh).
            // For example, a change to titleText sets only 0x2, which passes the 0xc2 test but
            // fails this one, so payNumText is neither re-read nor re-applied.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read holePlayViewModel.payNumText
                    holePlayViewModelPayNumText = (holePlayViewModel != null) ? holePlayViewModel.payNumText : null;
                    // Observes the current LiveData in slot 0 in place of any earlier one; with a
                    // null view model this passes null, which drops the observation, and the value
                    // read next becomes null.
                    updateLiveDataRegistration(0, holePlayViewModelPayNumText);
                    // read holePlayViewModel.payNumText.getValue()
                    holePlayViewModelPayNumTextGetValue = holePlayViewModelPayNumText != null ? holePlayViewModelPayNumText.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                    // read holePlayViewModel.titleText
                    holePlayViewModelTitleText = (holePlayViewModel != null) ? holePlayViewModel.titleText : null;
                    updateLiveDataRegistration(1, holePlayViewModelTitleText);
                    // read holePlayViewModel.titleText.getValue()
                    holePlayViewModelTitleTextGetValue = holePlayViewModelTitleText != null ? holePlayViewModelTitleText.getValue() : null;
            }
            // Slots and bits do not follow view order: lastHoldsText is slot 2 (0x4) yet is
            // written to mboundView3, and priceText is slot 3 (0x8) yet goes to mboundView2.
            if ((dirtyFlags & 0xc4L) != 0) {



                    // read holePlayViewModel.lastHoldsText
                    holePlayViewModelLastHoldsText = (holePlayViewModel != null) ? holePlayViewModel.lastHoldsText : null;
                    updateLiveDataRegistration(2, holePlayViewModelLastHoldsText);
                    // read holePlayViewModel.lastHoldsText.getValue()
                    holePlayViewModelLastHoldsTextGetValue = holePlayViewModelLastHoldsText != null ? holePlayViewModelLastHoldsText.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                    // read holePlayViewModel.priceText
                    holePlayViewModelPriceText = (holePlayViewModel != null) ? holePlayViewModel.priceText : null;
                    updateLiveDataRegistration(3, holePlayViewModelPriceText);
                    // read holePlayViewModel.priceText.getValue()
                    holePlayViewModelPriceTextGetValue = holePlayViewModelPriceText != null ? holePlayViewModelPriceText.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    // read holePlayViewModel.allPayText
                    holePlayViewModelAllPayText = (holePlayViewModel != null) ? holePlayViewModel.allPayText : null;
                    updateLiveDataRegistration(4, holePlayViewModelAllPayText);
                    // read holePlayViewModel.allPayText.getValue()
                    holePlayViewModelAllPayTextGetValue = holePlayViewModelAllPayText != null ? holePlayViewModelAllPayText.getValue() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    // read holePlayViewModel.payText
                    holePlayViewModelPayText = (holePlayViewModel != null) ? holePlayViewModel.payText : null;
                    updateLiveDataRegistration(5, holePlayViewModelPayText);
                    // read holePlayViewModel.payText.getValue()
                    holePlayViewModelPayTextGetValue = holePlayViewModelPayText != null ? holePlayViewModelPayText.getValue() : null;
            }
        }
        // Each view is written under the same mask that caused its value to be read, so a skipped
        // read never writes a leftover null into a view.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, holePlayViewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, holePlayViewModelPriceTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, holePlayViewModelLastHoldsTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllPay, holePlayViewModelAllPayTextGetValue);
        }
        // payNumText goes to tvNum and payText to tvPay; check the flag mapping before moving
        // either.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, holePlayViewModelPayNumTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, holePlayViewModelPayTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holePlayViewModel.payNumText
        flag 1 (0x2L): holePlayViewModel.titleText
        flag 2 (0x4L): holePlayViewModel.lastHoldsText
        flag 3 (0x8L): holePlayViewModel.priceText
        flag 4 (0x10L): holePlayViewModel.allPayText
        flag 5 (0x20L): holePlayViewModel.payText
        flag 6 (0x40L): holePlayViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

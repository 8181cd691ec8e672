/*
 * Binds DisplayCaseFragmentViewModel to the display case layout: three of its LiveData fields
 * drive tvName's text, a private TextView's text and a private LinearLayout's visibility.
 * mDirtyFlags is a bit mask of what changed: LiveData callbacks reach onFieldChange and set one
 * bit each, setting the model sets 0x8, and invalidateAll sets 0x10. executeBindings takes and
 * clears the mask under the lock, re-reads and re-registers only the LiveData whose masks match,
 * then writes only the matching views. The constructor fills the superclass fields from a 24-slot
 * bindings array and schedules the first pass.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class FragmentDisplayCaseBindingImpl extends FragmentDisplayCaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 23 are views reached only by id; slots 0 to 3, absent here, hold the root
        // relative, tvName and the two private views.
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.ll_big_shop1, 6);
        sViewsWithIds.put(R.id.iv_big_shop1, 7);
        sViewsWithIds.put(R.id.iv_close1, 8);
        sViewsWithIds.put(R.id.ll_big_shop2, 9);
        sViewsWithIds.put(R.id.iv_big_shop2, 10);
        sViewsWithIds.put(R.id.iv_close2, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.ll_display, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_quality, 16);
        sViewsWithIds.put(R.id.tv_value, 17);
        sViewsWithIds.put(R.id.iv_close_bottom, 18);
        sViewsWithIds.put(R.id.rvImg, 19);
        sViewsWithIds.put(R.id.ll_bottom_button, 20);
        sViewsWithIds.put(R.id.tv_box, 21);
        sViewsWithIds.put(R.id.rl_moveL, 22);
        sViewsWithIds.put(R.id.iv_move, 23);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView2, the TextView at slot 2, shows totalPriceText; this LinearLayout at slot 3 takes
     * llEmptyVis as its visibility. Neither has a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentDisplayCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots cover indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDisplayCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, one per LiveData: 0 for llEmptyVis, 1 for totalPriceText, 2 for
        // nameText, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Clears the tags on the four views found by slot rather than by id, before the root is
        // tagged with this binding.
        this.relative.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and is part of all three masks in executeBindings (0x19,
                // 0x1a, 0x1c), so a full invalidation refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
        if (BR.displayCaseFragmentViewModel == variableId) {
            setDisplayCaseFragmentViewModel((cn.dx.tideplay.vm.DisplayCaseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayCaseFragmentViewModel(@Nullable cn.dx.tideplay.vm.DisplayCaseFragmentViewModel DisplayCaseFragmentViewModel) {
        // Bit 0x8 is also in all three masks, so each LiveData is re-read from the new model. With
        // a null model every LiveData local stays null, the views get null text and visibility 0.
        this.mDisplayCaseFragmentViewModel = DisplayCaseFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners, such as an enclosing binding, that the model changed.
        notifyPropertyChanged(BR.displayCaseFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayCaseFragmentViewModelLlEmptyVis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDisplayCaseFragmentViewModelTotalPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDisplayCaseFragmentViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeDisplayCaseFragmentViewModelLlEmptyVis(androidx.lifecycle.MutableLiveData<java.lang.Integer> DisplayCaseFragmentViewModelLlEmptyVis, int fieldId) {
        // Bit 0x1 matches only mask 0x19, so only mboundView3's visibility is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayCaseFragmentViewModelTotalPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> DisplayCaseFragmentViewModelTotalPriceText, int fieldId) {
        // Bit 0x2 matches only mask 0x1a, so only the price TextView is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayCaseFragmentViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> DisplayCaseFragmentViewModelNameText, int fieldId) {
        // Example: nameText gets a value, this sets bit 0x4; the next executeBindings finds 0x4 &
        // 0x19 and 0x4 & 0x1a both zero and 0x4 & 0x1c nonzero, so only tvName changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask inside the lock means a bit set during this pass survives
        // for the next one instead of being wiped afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model, a LiveData or its value is null: 0 for visibility,
        // null for text.
        int llEmptyVisGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> displayCaseFragmentViewModelTotalPriceText = null;
        java.lang.String displayCaseFragmentViewModelTotalPriceTextGetValue = null;
        java.lang.String displayCaseFragmentViewModelNameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> displayCaseFragmentViewModelLlEmptyVis = null;
        cn.dx.tideplay.vm.DisplayCaseFragmentViewModel displayCaseFragmentViewModel = mDisplayCaseFragmentViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> displayCaseFragmentViewModelNameText = null;

        // 0x1f is the union of all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: full invalidation, a new model or a llEmptyVis change.
            if ((dirtyFlags & 0x19L) != 0) {
                if (displayCaseFragmentViewModel != null) {
                    // read displayCaseFragmentViewModel.llEmptyVis
                    displayCaseFragmentViewModelLlEmptyVis = displayCaseFragmentViewModel.llEmptyVis;
                }
                // Points slot 0 at the LiveData just read, possibly null, so its later changes
                // arrive at onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, displayCaseFragmentViewModelLlEmptyVis);

                // read displayCaseFragmentViewModel.llEmptyVis.getValue()
                llEmptyVisGetValue = androidx.databinding.ViewDataBinding.safeUnbox(displayCaseFragmentViewModelLlEmptyVis != null ? displayCaseFragmentViewModelLlEmptyVis.getValue() : null);
            }


            // 0x1a = 0x10 | 0x8 | 0x2: full invalidation, a new model or a totalPriceText change.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (displayCaseFragmentViewModel != null) {
                    // read displayCaseFragmentViewModel.totalPriceText
                    displayCaseFragmentViewModelTotalPriceText = displayCaseFragmentViewModel.totalPriceText;
                }
                // Slot 1 now follows the current totalPriceText, so its changes arrive as
                // localFieldId 1.
                updateLiveDataRegistration(1, displayCaseFragmentViewModelTotalPriceText);

                // read displayCaseFragmentViewModel.totalPriceText.getValue()
                displayCaseFragmentViewModelTotalPriceTextGetValue = displayCaseFragmentViewModelTotalPriceText != null ? displayCaseFragmentViewModelTotalPriceText.getValue() : null;
            }


            // 0x1c = 0x10 | 0x8 | 0x4: full invalidation, a new model or a nameText change.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (displayCaseFragmentViewModel != null) {
                    // read displayCaseFragmentViewModel.nameText
                    displayCaseFragmentViewModelNameText = displayCaseFragmentViewModel.nameText;
                }
                // Slot 2 now follows the current nameText, so its changes arrive as localFieldId
                // 2.
                updateLiveDataRegistration(2, displayCaseFragmentViewModelNameText);

                // read displayCaseFragmentViewModel.nameText.getValue()
                displayCaseFragmentViewModelNameTextGetValue = displayCaseFragmentViewModelNameText != null ? displayCaseFragmentViewModelNameText.getValue() : null;
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when its value was
        // just read; a null LiveData or value sets the text to null.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, displayCaseFragmentViewModelTotalPriceTextGetValue);
        }
        // The Integer is applied as a View visibility code; null unboxes to 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(llEmptyVisGetValue);
        }
        // Only a nameText change, a new model or a full invalidation reaches this write.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, displayCaseFragmentViewModelNameTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayCaseFragmentViewModel.llEmptyVis
        flag 1 (0x2L): displayCaseFragmentViewModel.totalPriceText
        flag 2 (0x4L): displayCaseFragmentViewModel.nameText
        flag 3 (0x8L): displayCaseFragmentViewModel
    flag mapping end*/
}

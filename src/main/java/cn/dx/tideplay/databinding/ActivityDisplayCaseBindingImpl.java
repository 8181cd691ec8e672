/*
 * Keeps the visibility of tvAdd in step with the display-case view model. The constructor maps the
 * inflated layout into view slots. Each later change to the view model, or to its ivAddVis
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, reads the current LiveData value and applies it to tvAdd. Every method that reads or
 * writes mDirtyFlags does so inside synchronized(this), because a setter or LiveData callback can
 * arrive while a bind is pending.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.DisplayCaseViewModel;

import com.weldevel.mvvmsmart.BR;

public class ActivityDisplayCaseBindingImpl extends ActivityDisplayCaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array that mapBindings fills. Slot 0 is the root and
        // slot 1 is tvAdd, which has no entry here, so the listed views take slots 2 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ry_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.ll_rv, 5);
        sViewsWithIds.put(R.id.rv_add, 6);
        sViewsWithIds.put(R.id.frame, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDisplayCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, tvAdd and the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by ivAddVis at index 0 in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, leaving the tags free for other
        // code.
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first bind reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2. executeBindings tests mask 0x7, so this flag alone forces a full
                // read of the model and its LiveData.
                mDirtyFlags = 0x4L;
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
        if (BR.displayCaseViewModel == variableId) {
            setDisplayCaseViewModel((DisplayCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayCaseViewModel(@Nullable DisplayCaseViewModel DisplayCaseViewModel) {
        // Stored before marking dirty so the pending bind sees the new model. Null is accepted and
        // ends with tvAdd visible, as traced in executeBindings.
        this.mDisplayCaseViewModel = DisplayCaseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.displayCaseViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only observable slot 0 exists, so any other id falls through to false.
                return onChangeDisplayCaseViewModelIvAddVis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplayCaseViewModelIvAddVis(MutableLiveData<Integer> DisplayCaseViewModelIvAddVis, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks flag 0. Returning true tells the base class that a rebind is
            // needed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a change arriving during this
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer displayCaseViewModelIvAddVisGetValue = null;
        int tvAddVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> displayCaseViewModelIvAddVis = null;
        cn.dx.tideplay.vm.DisplayCaseViewModel displayCaseViewModel = mDisplayCaseViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (displayCaseViewModel != null) {
                    // read displayCaseViewModel.ivAddVis
                    displayCaseViewModelIvAddVis = displayCaseViewModel.ivAddVis;
                }
                // Points slot 0 at whatever LiveData the current model holds, dropping any earlier
                // one. With a null model it only unregisters.
                updateLiveDataRegistration(0, displayCaseViewModelIvAddVis);


                if (displayCaseViewModelIvAddVis != null) {
                    // read displayCaseViewModel.ivAddVis.getValue()
                    displayCaseViewModelIvAddVisGetValue = displayCaseViewModelIvAddVis.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(displayCaseViewModel.ivAddVis.getValue())
                tvAddVisibility = androidx.databinding.ViewDataBinding.safeUnbox(displayCaseViewModelIvAddVisGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvAdd.setVisibility(tvAddVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayCaseViewModel.ivAddVis
        flag 1 (0x2L): displayCaseViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

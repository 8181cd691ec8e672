/*
 * Keeps iv1's visibility in step with the view model's ivDeliverGoodsVis LiveData. Three events
 * request a binding pass, each setting its own dirty bit: construction via invalidateAll (0x4), a
 * new model through setStorageViewModel (0x2), and a LiveData change routed through onFieldChange
 * (0x1). executeBindings takes and clears the bits under the lock, re-registers the observer on
 * the current LiveData and applies its unboxed value to iv1.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

/**
 * Generated binding of fragment_storage with its LiveData expressions.
 */
public class FragmentStorageBindingImpl extends FragmentStorageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array; slot 0 is the root and slot 1 is left for
        // iv1, which mapBindings finds by its binding tag instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter, 2);
        sViewsWithIds.put(R.id.tv_saleType, 3);
        sViewsWithIds.put(R.id.tv_saleType1, 4);
        sViewsWithIds.put(R.id.tv_saleType2, 5);
        sViewsWithIds.put(R.id.tv_filter, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tv_bottom, 8);
        sViewsWithIds.put(R.id.iv4, 9);
        sViewsWithIds.put(R.id.iv3, 10);
        sViewsWithIds.put(R.id.iv_confirm, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
        sViewsWithIds.put(R.id.iv2, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
        sViewsWithIds.put(R.id.tv1, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, iv1 and the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which executeBindings uses for
        // ivDeliverGoodsVis.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to find iv1.
        this.iv1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the catch-all bit 0x4 so the first pass falls inside the 0x7 mask and
                // applies iv1's visibility even with no model set.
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
        if (BR.storageViewModel == variableId) {
            setStorageViewModel((cn.dx.tideplay.vm.StorageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStorageViewModel(@Nullable cn.dx.tideplay.vm.StorageViewModel StorageViewModel) {
        // Setting a model, even the same one or null, marks bit 0x2, notifies storageViewModel
        // observers and requests a rebind.
        this.mStorageViewModel = StorageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.storageViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observer; any other id returns false and causes no
                // rebind.
                return onChangeStorageViewModelIvDeliverGoodsVis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStorageViewModelIvDeliverGoodsVis(androidx.lifecycle.MutableLiveData<java.lang.Integer> StorageViewModelIvDeliverGoodsVis, int fieldId) {
        // fieldId 0 is what a LiveData change reports; setting bit 0x1 and returning true lets the
        // base class schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a change arriving during this pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int storageViewModelIvDeliverGoodsVisGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> storageViewModelIvDeliverGoodsVis = null;
        cn.dx.tideplay.vm.StorageViewModel storageViewModel = mStorageViewModel;

        // The mask covers all three bits, so any trigger re-reads the whole chain; with only 0x2
        // set, 0x2 & 0x7 = 2 and the block runs.
        if ((dirtyFlags & 0x7L) != 0) {

                if (storageViewModel != null) {
                    // read storageViewModel.ivDeliverGoodsVis
                    storageViewModelIvDeliverGoodsVis = storageViewModel.ivDeliverGoodsVis;
                }
                // Re-pointing slot 0 on each pass drops the observer on a replaced LiveData; a
                // null model passes null and leaves slot 0 unobserved. LiveData updates reach this
                // binding only after a lifecycle owner is set on it.
                updateLiveDataRegistration(0, storageViewModelIvDeliverGoodsVis);

                // safeUnbox turns a null Integer into 0, so a missing model, missing LiveData or
                // unset value all leave 0, which setVisibility treats as View.VISIBLE.
                if (storageViewModelIvDeliverGoodsVis != null) {
                    // read storageViewModel.ivDeliverGoodsVis.getValue()
                    storageViewModelIvDeliverGoodsVisGetValue = androidx.databinding.ViewDataBinding.safeUnbox(storageViewModelIvDeliverGoodsVis.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.iv1.setVisibility(storageViewModelIvDeliverGoodsVisGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storageViewModel.ivDeliverGoodsVis
        flag 1 (0x2L): storageViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

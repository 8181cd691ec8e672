/*
 * Binds a layout whose root is a LinearLayout to the fields of the base binding: three tv_saleType
 * text views, a filter text view and a frame. A static table maps each view id to a slot in the
 * bindings array, and the private constructor casts those slots into the base class. Dirty flags
 * control rebinding. The constructor sets them and requests a rebind, and executeBindings only
 * clears them, so no view-model data is pushed into the views.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.StorageBoxListViewModel;

import com.weldevel.mvvmsmart.BR;

public class FragmentStorageBoxListBindingImpl extends FragmentStorageBoxListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices cast in the private constructor: slot 1
        // becomes the tv_saleType TextView and slot 5 the FrameLayout, while slot 0 is kept for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_saleType, 1);
        sViewsWithIds.put(R.id.tv_saleType1, 2);
        sViewsWithIds.put(R.id.tv_saleType2, 3);
        sViewsWithIds.put(R.id.tv_filter, 4);
        sViewsWithIds.put(R.id.frame_store, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public FragmentStorageBoxListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: slot 0 for the root plus the five ids mapped above. sIncludes is
        // null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStorageBoxListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and changes nothing.
        if (BR.storageBoxListViewModel == variableId) {
            // The cast throws ClassCastException for a non-null value of another type, while null
            // is accepted and stored.
            setStorageBoxListViewModel((StorageBoxListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStorageBoxListViewModel(@Nullable StorageBoxListViewModel StorageBoxListViewModel) {
        // The reference goes into the field declared by the base binding, and no dirty bit is set
        // here.
        this.mStorageBoxListViewModel = StorageBoxListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the same lock that invalidateAll and hasPendingBindings use,
        // and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

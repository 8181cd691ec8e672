/*
 * Concrete binding for the address list layout. The constructor maps the inflated view tree into
 * five slots, casts them to the typed view fields and marks everything dirty. The view model
 * setter only records the model, and executeBindings clears the dirty flags without writing any
 * view. In practice the binding gives typed access to the layout's views.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.AddressListViewModel;

import com.weldevel.mvvmsmart.BR;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout's view ids to binding slots 1 to 4. Slot 0, which the constructor casts
        // to linear, is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_add_address, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings returns true from creation until
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers slot 0 plus the four ids mapped in the static block. Adding a view
        // id means raising this count and adding a matching cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the plain tag on linear; setRootTag then records this binding on the root view.
        this.linear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true. requestRebind then
                // schedules executeBindings.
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
        // Any other id returns false so the caller knows it was not applied.
        if (BR.addressListViewModel == variableId) {
            setAddressListViewModel((AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressListViewModel(@Nullable AddressListViewModel AddressListViewModel) {
        // Only the field is stored; no dirty bit is set and no rebind follows. That matches
        // executeBindings, which reads nothing from the model.
        this.mAddressListViewModel = AddressListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no observed field exists whose change could
        // need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags, under the same lock invalidateAll uses, is the whole rebind; no
            // view is updated.
            mDirtyFlags = 0;
        }
    }
}

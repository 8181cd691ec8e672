/*
 * Implements the lottery layout's binding with views only and no data-bound expressions.
 * mapBindings fills 11 slots, 1 to 10 from the id table and slot 0 with the root, and the
 * constructor passes them to the base class as typed fields. Setting the view model only stores
 * the reference, no LiveData is registered, and executeBindings just clears the dirty flags. A
 * binding pass is still requested once after construction, so hasPendingBindings reports true
 * until that pass runs.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class ActivityDxAppreciateLotteryBindingImpl extends ActivityDxAppreciateLotteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 10 must match the indexes cast in the private constructor; slot 0 is
        // the root and is not listed.
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.ll_lottery, 2);
        sViewsWithIds.put(R.id.background_view1, 3);
        sViewsWithIds.put(R.id.image3, 4);
        sViewsWithIds.put(R.id.background_view3, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.tv_skip, 7);
        sViewsWithIds.put(R.id.ll_award, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tv_sure, 10);
    }

    public ActivityDxAppreciateLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDxAppreciateLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange has nothing to
        // handle; bindings[0], the root, becomes llTop.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        // Clears the root's layout tag, which was used only to locate it during mapping.
        this.llTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is flag 1, which has no effect other than making hasPendingBindings true until
     * executeBindings zeroes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next executeBindings.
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
        // Any other id returns false.
        if (BR.dXAppreciateLotteryViewModel == variableId) {
            setDXAppreciateLotteryViewModel((cn.dx.tideplay.vm.DXAppreciateLotteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty flag, makes no notifyPropertyChanged call and requests no rebind, so nothing
     * in this binding reacts to a new model.
     */
    public void setDXAppreciateLotteryViewModel(@Nullable cn.dx.tideplay.vm.DXAppreciateLotteryViewModel DXAppreciateLotteryViewModel) {
        this.mDXAppreciateLotteryViewModel = DXAppreciateLotteryViewModel;
    }

    /**
     * Always false, because no LiveData or observable is ever registered here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flags, under the same lock as invalidateAll; there are no
     * expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DXAppreciateLotteryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for activity_hole_lottery that fills the base view fields from its 14 mapped
 * views but binds no expressions. Setting the view model only stores the reference: it sets no
 * flag, sends no notification and requests no rebind. executeBindings only clears the flags, so no
 * view here ever changes because of the model. The local field count is 0, so nothing is observed
 * and onFieldChange never reports a change.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.DXAppreciateLotteryViewModel;

import com.weldevel.mvvmsmart.BR;

public class ActivityHoleLotteryBindingImpl extends ActivityHoleLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map 13 views to slots 1 to 13. Slot 0 is the root, found through its tag and stored
        // as llTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.ll_lottery, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.ll_goods, 4);
        sViewsWithIds.put(R.id.rl_goods_bg, 5);
        sViewsWithIds.put(R.id.iv_goods_type, 6);
        sViewsWithIds.put(R.id.imageGoods, 7);
        sViewsWithIds.put(R.id.tv_goods_name, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
        sViewsWithIds.put(R.id.tv_skip, 10);
        sViewsWithIds.put(R.id.ll_award, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.tv_sure, 13);
    }

    public ActivityHoleLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHoleLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, since no binding expression reads a LiveData or observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[1]
            );
        // The root's tag served only to locate it while mapping, so it is cleared now.
        this.llTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag in use. It just keeps hasPendingBindings true until the
                // next executeBindings clears it.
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
        // Other ids set nothing and return false.
        if (BR.dXAppreciateLotteryViewModel == variableId) {
            setDXAppreciateLotteryViewModel((DXAppreciateLotteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDXAppreciateLotteryViewModel(@Nullable DXAppreciateLotteryViewModel DXAppreciateLotteryViewModel) {
        // No dirty bit or notifyPropertyChanged follows, so listeners on this bindable property
        // hear nothing and no rebind is scheduled.
        this.mDXAppreciateLotteryViewModel = DXAppreciateLotteryViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags under the lock is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

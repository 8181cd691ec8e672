/*
 * Binds the information-details layout without any expressions. Construction maps the inflated
 * tree into five slots, passes the back icon, progress bar, title text and web view up to the base
 * class, and keeps the root LinearLayout here. Setting the view model only keeps the reference.
 * The dirty bits exist only so that invalidateAll and executeBindings can mark and clear pending
 * work.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

/**
 * Generated binding of activity_information_details; it binds no expressions.
 */
public class ActivityInformationDetailsBindingImpl extends ActivityInformationDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ids in tree order after the root at slot 0: iv_back 1, tv_title
        // 2, progress_bar 3, web_html 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_html, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInformationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds five entries: the root and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInformationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order. That is why the
        // progress bar (slot 3) comes before the title (slot 2). The 0 means no observable field
        // is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used to locate the root during mapping. setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only 0x2, which the flag mapping lists under
                // null. requestRebind schedules the pass that clears it.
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
        if (BR.informationDetailsViewModel == variableId) {
            setInformationDetailsViewModel((cn.dx.tideplay.vm.InformationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInformationDetailsViewModel(@Nullable cn.dx.tideplay.vm.InformationDetailsViewModel InformationDetailsViewModel) {
        // The model is stored but nothing is marked dirty, because executeBindings reads no value
        // from it.
        this.mInformationDetailsViewModel = InformationDetailsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): informationDetailsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

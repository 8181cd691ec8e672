/*
 * Binds the profile layout and keeps one TextView in step with the view model's nickNameText
 * LiveData. The pieces work together as follows: setMeViewModel and LiveData change callbacks set
 * dirty bits, then request a rebind. executeBindings takes a snapshot of those bits, re-registers
 * the LiveData observer and writes the current text. mDirtyFlags is read and written only under
 * synchronized(this), so a change that arrives during a pass is kept for the next pass.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

/**
 * Generated binding of activity_me with its LiveData expressions.
 */
public class ActivityMeBindingImpl extends ActivityMeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 1 belongs to the TextView without an id that shows
        // the nickname, and slot 0 to the root.
        sViewsWithIds.put(R.id.relative, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_personal, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
        sViewsWithIds.put(R.id.ll_storage, 6);
        sViewsWithIds.put(R.id.ll_collection, 7);
        sViewsWithIds.put(R.id.ll_address, 8);
        sViewsWithIds.put(R.id.ll_coupon, 9);
        sViewsWithIds.put(R.id.ll_welfare, 10);
        sViewsWithIds.put(R.id.ll_service, 11);
        sViewsWithIds.put(R.id.ll_setting, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The TextView without an id that shows the nickname. It has no public field and is reached
     * only through its slot-1 entry.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, the nickname TextView and the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the nickNameText LiveData, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag mapBindings used to find this TextView, as was done for the root above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit the flag mapping lists under null. It is one of the bits the 0x7
                // mask in executeBindings tests, so a full invalidation always refreshes the text.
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
        if (BR.meViewModel == variableId) {
            setMeViewModel((cn.dx.tideplay.vm.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeViewModel(@Nullable cn.dx.tideplay.vm.MeViewModel MeViewModel) {
        // Sets bit 0x2 so that the next pass re-reads nickNameText from the new model. Notifying
        // BR.meViewModel informs listeners on this binding, and requestRebind schedules the pass.
        // Passing null is allowed: the pass then clears the text and drops the LiveData observer.
        this.mMeViewModel = MeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.meViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observer. Any other slot returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeMeViewModelNickNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeViewModelNickNameText(androidx.lifecycle.MutableLiveData<java.lang.String> MeViewModelNickNameText, int fieldId) {
        // Only fieldId 0 marks the text dirty. Returning true lets the base class schedule a
        // rebind; for example, when the LiveData posts "Ann", bit 0x1 is set and the next pass
        // writes "Ann".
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
        // The bits are copied and zeroed under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meViewModelNickNameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> meViewModelNickNameText = null;
        cn.dx.tideplay.vm.MeViewModel meViewModel = mMeViewModel;

        // The 0x7 mask covers all three bits: a new text value (0x1), a new model (0x2) and
        // invalidateAll (0x4). Any one of them leads to the same re-read and to a setText on
        // mboundView1 with the value found, which may be null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (meViewModel != null) {
                    // read meViewModel.nickNameText
                    meViewModelNickNameText = meViewModel.nickNameText;
                }
                // Moves observer slot 0 to the current LiveData. When the model is null the
                // argument is null and the old observer is removed, so a replaced model's LiveData
                // no longer triggers rebinds.
                updateLiveDataRegistration(0, meViewModelNickNameText);

                // A missing LiveData leaves the value null, so the TextView is cleared rather than
                // left with stale text.
                if (meViewModelNickNameText != null) {
                    // read meViewModel.nickNameText.getValue()
                    meViewModelNickNameTextGetValue = meViewModelNickNameText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, meViewModelNickNameTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meViewModel.nickNameText
        flag 1 (0x2L): meViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

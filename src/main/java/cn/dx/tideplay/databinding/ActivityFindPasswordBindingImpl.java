/*
 * Binds the find-password screen's layout to a FindPasswordViewModel, and keeps the login TextView
 * enabled or disabled to match the view model's mLoginAccountEnable LiveData. Three dirty bits
 * drive the flow: 0x1 means the LiveData value changed, 0x2 means the view model was replaced, and
 * 0x4 means a full invalidation. The setter, invalidateAll and onFieldChange set these bits under
 * the object lock and ask for a rebind. executeBindings then takes and clears them, re-observes
 * the current LiveData and applies its value. The constructor ends with invalidateAll, so the
 * first pass always runs.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.FindPasswordViewModel;

import com.weldevel.mvvmsmart.BR;

public class ActivityFindPasswordBindingImpl extends ActivityFindPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 2 to 13 of the bindings array. Slot 0, the root, and slot 1,
        // the login TextView, have no id entry here; they are picked up through their view tags,
        // which is why the constructor later clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.et_login_phone, 4);
        sViewsWithIds.put(R.id.iv_phone_clear, 5);
        sViewsWithIds.put(R.id.et_login_code, 6);
        sViewsWithIds.put(R.id.tv_verification, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.iv_clear, 9);
        sViewsWithIds.put(R.id.iv_ps_hide, 10);
        sViewsWithIds.put(R.id.et_password_2, 11);
        sViewsWithIds.put(R.id.iv_clear_2, 12);
        sViewsWithIds.put(R.id.iv_ps_hide_2, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFindPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFindPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Only slot 0, the mLoginAccountEnable
        // LiveData, is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags were only needed to locate these views while mapping. Clearing them lets the
        // views be used like any untagged view.
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so earlier bits are dropped. 0x4 alone still passes
                // the 0x7 mask in executeBindings, so every value is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id sets nothing and returns false.
        if (BR.findPasswordViewModel == variableId) {
            setFindPasswordViewModel((FindPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindPasswordViewModel(@Nullable FindPasswordViewModel FindPasswordViewModel) {
        this.mFindPasswordViewModel = FindPasswordViewModel;
        synchronized(this) {
            // Marks the view model as replaced. requestRebind then schedules executeBindings
            // instead of touching views right away.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.findPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData that executeBindings registers with
                // updateLiveDataRegistration(0, ...). Any other slot is ignored.
                return onChangeFindPasswordViewModelMLoginAccountEnable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFindPasswordViewModelMLoginAccountEnable(MutableLiveData<Boolean> FindPasswordViewModelMLoginAccountEnable, int fieldId) {
        // A LiveData change arrives as fieldId 0. Only then is bit 0x1 set, and returning true
        // asks for a rebind.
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
            // The flags are copied and cleared inside the lock. Bits set by another thread during
            // this pass then survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindPasswordViewModel findPasswordViewModel = mFindPasswordViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> findPasswordViewModelMLoginAccountEnable = null;
        boolean androidxLifecycleMutableLiveDataValue = false;

        // 0x7 covers all three bits, so any change re-evaluates the single binding.
        if ((dirtyFlags & 0x7L) != 0) {



                if (findPasswordViewModel != null) {
                    // read FindPasswordViewModel.mLoginAccountEnable
                    findPasswordViewModelMLoginAccountEnable = findPasswordViewModel.mLoginAccountEnable;
                }
                // Points slot 0 at the current LiveData; with null, the earlier observer is
                // dropped. A replaced view model therefore stops driving tvLogin.
                updateLiveDataRegistration(0, findPasswordViewModelMLoginAccountEnable);


                // With no view model the default false stays. A LiveData holding null becomes
                // false through safeUnbox, so tvLogin ends up disabled.
                if (findPasswordViewModelMLoginAccountEnable != null) {
                    // read FindPasswordViewModel.mLoginAccountEnable.getValue()
                    androidxLifecycleMutableLiveDataValue = ViewDataBinding.safeUnbox(findPasswordViewModelMLoginAccountEnable.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvLogin.setEnabled(androidxLifecycleMutableLiveDataValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findPasswordViewModel.mLoginAccountEnable
        flag 1 (0x2L): findPasswordViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

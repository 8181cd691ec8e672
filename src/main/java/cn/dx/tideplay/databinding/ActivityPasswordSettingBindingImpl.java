/*
 * Drives the enabled state of tvSure from PasswordSettingViewModel's mSureEnable LiveData. The
 * constructor maps the view tree into a 14-slot array, passes the views up, and then invalidates
 * everything so the first pass reads the model. Setting the model, a LiveData change or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, re-registers the observer and applies the value.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class ActivityPasswordSettingBindingImpl extends ActivityPasswordSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 13 come from these ids. Slot 0 is the root, and slot 1 (tvSure) has no id
        // entry, so it is located by its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 2);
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

    public ActivityPasswordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count: mSureEnable is the only one, registered at local slot 0.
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
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these two views, so no binding marker
        // stays on them.
        this.linear.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // Sets 0x4, which the 0x7 mask covers, so the first pass runs even if no model was set. In
        // that case tvSure ends up disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false so the caller knows the variable was not taken.
        if (BR.passwordSettingViewModel == variableId) {
            setPasswordSettingViewModel((cn.dx.tideplay.vm.PasswordSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * OR keeps any pending field-change bit, so a model swap and a value change before the next
     * frame produce one pass covering both.
     */
    public void setPasswordSettingViewModel(@Nullable cn.dx.tideplay.vm.PasswordSettingViewModel PasswordSettingViewModel) {
        this.mPasswordSettingViewModel = PasswordSettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passwordSettingViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData fires, and slot 0 is mSureEnable. A true result makes the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePasswordSettingViewModelMSureEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordSettingViewModelMSureEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PasswordSettingViewModelMSureEnable, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets the bit; any other id leaves the
        // flags untouched.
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
            // Reading and zeroing in one locked step means a change arriving mid-pass sets fresh
            // bits and gets its own later pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean passwordSettingViewModelMSureEnableGetValue = false;
        cn.dx.tideplay.vm.PasswordSettingViewModel passwordSettingViewModel = mPasswordSettingViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordSettingViewModelMSureEnable = null;

        // 0x7 covers all three bits, so any change rereads the value. For example, setting the
        // model leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (passwordSettingViewModel != null) {
                    // read passwordSettingViewModel.mSureEnable
                    passwordSettingViewModelMSureEnable = passwordSettingViewModel.mSureEnable;
                }
                // Runs even with a null model, so an observer left on an earlier model's LiveData
                // is dropped. The LiveData is actually observed only when the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(0, passwordSettingViewModelMSureEnable);


                if (passwordSettingViewModelMSureEnable != null) {
                    // read passwordSettingViewModel.mSureEnable.getValue()
                    passwordSettingViewModelMSureEnableGetValue = passwordSettingViewModelMSureEnable.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value all
            // leave tvSure disabled.
            this.tvSure.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(passwordSettingViewModelMSureEnableGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordSettingViewModel.mSureEnable
        flag 1 (0x2L): passwordSettingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

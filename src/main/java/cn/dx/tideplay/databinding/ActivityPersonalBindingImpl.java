/*
 * Shows four MutableLiveData<String> fields of PersonalViewModel (birthText, idText, nickNameText
 * and sexText) in tvDataBirth, tvId, tvName and tvGender. Each LiveData has its own observer slot
 * (0 to 3) and dirty bit. Bit 0x10 marks a new model and 0x20 a full invalidation. Setting the
 * model, a LiveData change or invalidateAll ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits under the lock and refreshes only the text views whose masks
 * match, re-registering each affected observer as it reads.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 come from these ids and are only exposed as fields, with no data written
        // to them. Slot 0 is the root, and slots 1 to 4 hold the four text views, found without an
        // id entry.
        sViewsWithIds.put(R.id.relative, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.ll_avatar, 7);
        sViewsWithIds.put(R.id.iv_header, 8);
        sViewsWithIds.put(R.id.ll_name, 9);
        sViewsWithIds.put(R.id.ll_gender, 10);
        sViewsWithIds.put(R.id.ll_data_birth, 11);
        sViewsWithIds.put(R.id.iv_copy, 12);
    }

    public ActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots, one per LiveData field handled in onFieldChange. Array order differs
        // from parameter order: tvName is slot 1 but is passed last.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the lookup tags from the root and the four text views once they are mapped.
        this.linear.setTag(null);
        this.tvDataBirth.setTag(null);
        this.tvGender.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets 0x20, which is in every mask in executeBindings, so the first pass fills all four
        // views. With no model, each of them gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Other ids are rejected with false.
        if (BR.personalViewModel == variableId) {
            setPersonalViewModel((cn.dx.tideplay.vm.PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalViewModel(@Nullable cn.dx.tideplay.vm.PersonalViewModel PersonalViewModel) {
        this.mPersonalViewModel = PersonalViewModel;
        synchronized(this) {
            // 0x10 is part of 0x31, 0x32, 0x34 and 0x38, so a new model, or null, re-registers all
            // four LiveData and rewrites all four views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.personalViewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls: 0 birthText, 1 idText, 2
     * nickNameText, 3 sexText. An unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalViewModelBirthText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePersonalViewModelIdText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePersonalViewModelNickNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePersonalViewModelSexText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalViewModelBirthText(androidx.lifecycle.MutableLiveData<java.lang.String> PersonalViewModelBirthText, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets the bit. The three handlers below
        // follow the same pattern, each with its own bit (0x2, 0x4, 0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalViewModelIdText(androidx.lifecycle.MutableLiveData<java.lang.String> PersonalViewModelIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalViewModelNickNameText(androidx.lifecycle.MutableLiveData<java.lang.String> PersonalViewModelNickNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalViewModelSexText(androidx.lifecycle.MutableLiveData<java.lang.String> PersonalViewModelSexText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a value posted during this
            // pass sets new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String personalViewModelBirthTextGetValue = null;
        java.lang.String personalViewModelIdTextGetValue = null;
        java.lang.String personalViewModelNickNameTextGetValue = null;
        java.lang.String personalViewModelSexTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> personalViewModelSexText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> personalViewModelBirthText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> personalViewModelIdText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> personalViewModelNickNameText = null;
        // The value locals start null, so a missing model or LiveData leaves the matching view
        // with null text.
        cn.dx.tideplay.vm.PersonalViewModel personalViewModel = mPersonalViewModel;

        // 0x3f is the union of all six bits. Each inner mask is one field bit added to 0x30, the
        // model and invalidate bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1 | 0x10 | 0x20. For example, if only idText changes, flags are 0x2: this
            // block is skipped and only the 0x32 block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (personalViewModel != null) {
                        // read personalViewModel.birthText
                        personalViewModelBirthText = personalViewModel.birthText;
                    }
                    // Passing null when there is no model drops any observer still attached to an
                    // earlier LiveData in slot 0. Slots 1 to 3 below work the same way.
                    updateLiveDataRegistration(0, personalViewModelBirthText);


                    if (personalViewModelBirthText != null) {
                        // read personalViewModel.birthText.getValue()
                        personalViewModelBirthTextGetValue = personalViewModelBirthText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (personalViewModel != null) {
                        // read personalViewModel.idText
                        personalViewModelIdText = personalViewModel.idText;
                    }
                    updateLiveDataRegistration(1, personalViewModelIdText);


                    if (personalViewModelIdText != null) {
                        // read personalViewModel.idText.getValue()
                        personalViewModelIdTextGetValue = personalViewModelIdText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (personalViewModel != null) {
                        // read personalViewModel.nickNameText
                        personalViewModelNickNameText = personalViewModel.nickNameText;
                    }
                    updateLiveDataRegistration(2, personalViewModelNickNameText);


                    if (personalViewModelNickNameText != null) {
                        // read personalViewModel.nickNameText.getValue()
                        personalViewModelNickNameTextGetValue = personalViewModelNickNameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (personalViewModel != null) {
                        // read personalViewModel.sexText
                        personalViewModelSexText = personalViewModel.sexText;
                    }
                    updateLiveDataRegistration(3, personalViewModelSexText);


                    if (personalViewModelSexText != null) {
                        // read personalViewModel.sexText.getValue()
                        personalViewModelSexTextGetValue = personalViewModelSexText.getValue();
                    }
            }
        }
        // Each view write uses the same mask as its read block, so a view is touched only when its
        // value was just read. With flags 0x2, tvDataBirth keeps its old text.
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataBirth, personalViewModelBirthTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, personalViewModelSexTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, personalViewModelIdTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, personalViewModelNickNameTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalViewModel.birthText
        flag 1 (0x2L): personalViewModel.idText
        flag 2 (0x4L): personalViewModel.nickNameText
        flag 3 (0x8L): personalViewModel.sexText
        flag 4 (0x10L): personalViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Implements the phone-login binding by keeping one UI property in sync: the enabled state of
 * tvLogin follows the view model's mLoginEnable LiveData. Setting the model, a LiveData change
 * reported through onFieldChange, or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock, re-registers the
 * LiveData in observer slot 0 and applies its value. All the bits share one mask, so any change
 * recomputes the whole expression; the other views are only located once, at construction.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.PhoneLoginViewModel;

import com.weldevel.mvvmsmart.BR;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 (the root and tvLogin)
    // have no entry because they are found by their binding tags, not by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_view, 2);
    sViewsWithIds.put(R.id.linear, 3);
    sViewsWithIds.put(R.id.ll_phone, 4);
    sViewsWithIds.put(R.id.et_login_phone_bg, 5);
    sViewsWithIds.put(R.id.et_login_phone, 6);
    sViewsWithIds.put(R.id.iv_phone_clear, 7);
    sViewsWithIds.put(R.id.et_loginBg, 8);
    sViewsWithIds.put(R.id.et_login_code, 9);
    sViewsWithIds.put(R.id.iv_clear, 10);
    sViewsWithIds.put(R.id.tv_verification, 11);
    sViewsWithIds.put(R.id.ll_account, 12);
    sViewsWithIds.put(R.id.et_account_login_bg, 13);
    sViewsWithIds.put(R.id.et_account_login_phone, 14);
    sViewsWithIds.put(R.id.iv_account_phone_clear, 15);
    sViewsWithIds.put(R.id.et_passbg, 16);
    sViewsWithIds.put(R.id.et_password, 17);
    sViewsWithIds.put(R.id.iv_account_clear, 18);
    sViewsWithIds.put(R.id.iv_ps_hide, 19);
    sViewsWithIds.put(R.id.tv_phone_hint, 20);
    sViewsWithIds.put(R.id.ll_retrieve_password, 21);
    sViewsWithIds.put(R.id.ll_other, 22);
    sViewsWithIds.put(R.id.ll_phone_button, 23);
    sViewsWithIds.put(R.id.ll_one, 24);
    sViewsWithIds.put(R.id.ll_password, 25);
    sViewsWithIds.put(R.id.ll_account_button, 26);
    sViewsWithIds.put(R.id.ll_one_phone, 27);
    sViewsWithIds.put(R.id.ll_code, 28);
    sViewsWithIds.put(R.id.iv_protocol, 29);
    sViewsWithIds.put(R.id.tv_protocol, 30);
    sViewsWithIds.put(R.id.background_view2, 31);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the view tree once and fills a 32-slot array, one more than the highest index in
    // sViewsWithIds, which is 31.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observable fields, namely mLoginEnable in slot 0. Each cast pairs an
    // array slot with the type in the id table; for example, slot 2 is background_view and becomes
    // backgroundView.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[13]
        , (cn.dx.tideplay.widget.LastInputEditText) bindings[14]
        , (android.widget.LinearLayout) bindings[8]
        , (cn.dx.tideplay.widget.LastInputEditText) bindings[9]
        , (cn.dx.tideplay.widget.LastInputEditText) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.EditText) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[26]
        , (cn.dx.tideplay.widget.ImageTextLayout) bindings[28]
        , (cn.dx.tideplay.widget.ImageTextLayout) bindings[24]
        , (cn.dx.tideplay.widget.ImageTextLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[22]
        , (cn.dx.tideplay.widget.ImageTextLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[11]
        );
    // Only the root and tvLogin are kept or touched here; clearing their tags removes the binding
    // markers that mapBindings used to find them.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLogin.setTag(null);
    // Stores this binding on the root so that a later bind on the same view can find it.
    setRootTag(root);
    // Marks the binding dirty so the first pass sets tvLogin's enabled state. With no model yet,
    // that pass disables it, because the value falls back to false.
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
    // Returning false tells the caller the variable was not handled.
    if (BR.phoneLoginViewModel == variableId) {
      setPhoneLoginViewModel((PhoneLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhoneLoginViewModel(@Nullable PhoneLoginViewModel PhoneLoginViewModel) {
    this.mPhoneLoginViewModel = PhoneLoginViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.phoneLoginViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePhoneLoginViewModelMLoginEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 raises flag 0x1 and returns true to ask for a rebind; any other field id
   * changes nothing.
   */
  private boolean onChangePhoneLoginViewModelMLoginEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PhoneLoginViewModelMLoginEnable, int fieldId) {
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
    // Copies and clears the flags in one locked step, so a change that arrives while views are
    // being updated sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This default applies when the model or its LiveData is missing, and false leaves tvLogin
    // disabled.
    boolean javaLangBooleanMLoginEnableGet = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> phoneLoginViewModelMLoginEnable = null;
    cn.dx.tideplay.vm.PhoneLoginViewModel phoneLoginViewModel = mPhoneLoginViewModel;

    // The model, its LiveData and a full invalidation all share this mask. For example, after
    // setPhoneLoginViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the value is
    // recomputed.
    if ((dirtyFlags & 0x7L) != 0) {



        if (phoneLoginViewModel != null) {
          // read phoneLoginViewModel.mLoginEnable
          phoneLoginViewModelMLoginEnable = phoneLoginViewModel.mLoginEnable;
        }
        // Points observer slot 0 at the current LiveData, or drops the observer when the model or
        // its field is null, so a replaced model stops driving tvLogin.
        updateLiveDataRegistration(0, phoneLoginViewModelMLoginEnable);


        // safeUnbox turns a null Boolean into false, so a LiveData with no value disables the
        // button instead of throwing.
        if (phoneLoginViewModelMLoginEnable != null) {
          // read phoneLoginViewModel.mLoginEnable.getValue()
          javaLangBooleanMLoginEnableGet = ViewDataBinding.safeUnbox(phoneLoginViewModelMLoginEnable.getValue());
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Written on every pass that had any dirty bit; for example, a LiveData holding TRUE
        // enables tvLogin, while a null model disables it.
        this.tvLogin.setEnabled(javaLangBooleanMLoginEnableGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): phoneLoginViewModel.mLoginEnable
        flag 1 (0x2L): phoneLoginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

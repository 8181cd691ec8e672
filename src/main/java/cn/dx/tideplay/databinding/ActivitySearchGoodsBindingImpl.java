/*
 * Implements the search-goods binding, where the only bound property is the visibility of the
 * unnamed layout in slot 1, taken from the view model's noDataVis LiveData. Setting the model, a
 * noDataVis change reported through onFieldChange, or invalidateAll each raise a bit in
 * mDirtyFlags and request a rebind. executeBindings then copies and clears the bits under the
 * lock, re-registers the LiveData in observer slot 0 and applies its Integer value. It falls back
 * to 0 when the model, the LiveData or its value is null.
 */
package cn.dx.tideplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;
import cn.dx.tideplay.vm.SearchGoodsViewModel;

import com.weldevel.mvvmsmart.BR;

public class ActivitySearchGoodsBindingImpl extends ActivitySearchGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 2 to 12 of the bindings array. Slots 0 (the root) and 1 (the layout
    // whose visibility is bound) have no entry and are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.tv_search, 5);
    sViewsWithIds.put(R.id.ll_search, 6);
    sViewsWithIds.put(R.id.iv_clear, 7);
    sViewsWithIds.put(R.id.rv_his, 8);
    sViewsWithIds.put(R.id.llHot, 9);
    sViewsWithIds.put(R.id.rv_hot, 10);
    sViewsWithIds.put(R.id.ll_search_list, 11);
    sViewsWithIds.put(R.id.recyclerView, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public ActivitySearchGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 13 slots, one more than the highest index in sViewsWithIds, which is 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivitySearchGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observable field, noDataVis in slot 0. The casts place each slot in the parent
    // constructor's parameter order; for example, slot 4 becomes etSearch.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ImageView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // mboundView1 has no public field, so only this class reaches it; it is the view that
    // executeBindings shows or hides.
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The first pass runs with flag 0x4, so the visibility is set even before a model exists,
    // falling back to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright; because every flag shares the 0x7 mask, this is the same as
        // marking every property dirty.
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
    // Any other id returns false.
    if (BR.searchGoodsViewModel == variableId) {
      setSearchGoodsViewModel((SearchGoodsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchGoodsViewModel(@Nullable SearchGoodsViewModel SearchGoodsViewModel) {
    // Sets the field first, then raises flag 0x2 under the lock, then notifies observers and
    // requests a rebind. A null model is accepted and makes the bound layout fall back to
    // visibility 0.
    this.mSearchGoodsViewModel = SearchGoodsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.searchGoodsViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the noDataVis registration; nothing else is observed, so other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchGoodsViewModelNoDataVis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchGoodsViewModelNoDataVis(androidx.lifecycle.MutableLiveData<java.lang.Integer> SearchGoodsViewModelNoDataVis, int fieldId) {
    // Only fieldId 0 raises flag 0x1 and asks for a rebind; other field ids are ignored.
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
    // Snapshot and clear happen under the lock, so a change during this pass triggers another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int javaLangIntegerNoDataVisGetValueInt = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> searchGoodsViewModelNoDataVis = null;
    cn.dx.tideplay.vm.SearchGoodsViewModel searchGoodsViewModel = mSearchGoodsViewModel;
    java.lang.Integer javaLangIntegerNoDataVisGetValue = null;

    // A single mask covers all three flags, so any change recomputes the value from scratch.
    if ((dirtyFlags & 0x7L) != 0) {



        if (searchGoodsViewModel != null) {
          // read searchGoodsViewModel.noDataVis
          searchGoodsViewModelNoDataVis = searchGoodsViewModel.noDataVis;
        }
        // Points observer slot 0 at the current LiveData, or clears it when there is none, so a
        // replaced model stops affecting the layout.
        updateLiveDataRegistration(0, searchGoodsViewModelNoDataVis);


        if (searchGoodsViewModelNoDataVis != null) {
          // read searchGoodsViewModel.noDataVis.getValue()
          javaLangIntegerNoDataVisGetValue = searchGoodsViewModelNoDataVis.getValue();
        }


        // read searchGoodsViewModel.noDataVis.getValue() != null
        boolean searchGoodsViewModelNoDataVisGetValueJavaLangObjectNull = (javaLangIntegerNoDataVisGetValue) != (null);



        // read (searchGoodsViewModel.noDataVis.getValue() != null) ? (searchGoodsViewModel.noDataVis.getValue()) : (0)
        javaLangIntegerNoDataVisGetValueInt = ((searchGoodsViewModelNoDataVisGetValueJavaLangObjectNull) ? (javaLangIntegerNoDataVisGetValue) : (0));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The Integer goes straight to setVisibility, so it must hold a View visibility constant.
        // For example, 8 (View.GONE) hides the layout, while a null value becomes 0 (View.VISIBLE)
        // and shows it.
        this.mboundView1.setVisibility(javaLangIntegerNoDataVisGetValueInt);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): searchGoodsViewModel.noDataVis
        flag 1 (0x2L): searchGoodsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

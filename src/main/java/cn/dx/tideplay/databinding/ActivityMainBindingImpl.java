/*
 * Drives the visibility of one banner container from a MainViewModel's MutableLiveData Integer,
 * using a three-bit dirty mask: 0x1 for the LiveData value, 0x2 for a new view model and 0x4 for a
 * full refresh. Every other view in the layout is only located and handed to the
 * ActivityMainBinding superclass. A setter call or an observer callback sets a bit and requests a
 * rebind; executeBindings then clears the mask, re-registers the observer and applies the value.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2–21 are located by view id; slot 0 (the root, lyMain) and slot 1 (llBanner, the
        // only view with a binding expression) are located by their layout tags.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.pagView, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.ll_shop, 6);
        sViewsWithIds.put(R.id.bt_shop, 7);
        sViewsWithIds.put(R.id.ll_storage_box, 8);
        sViewsWithIds.put(R.id.bt_storage_box, 9);
        sViewsWithIds.put(R.id.ll_pu, 10);
        sViewsWithIds.put(R.id.bt_pu, 11);
        sViewsWithIds.put(R.id.ll_notice, 12);
        sViewsWithIds.put(R.id.bt_notice, 13);
        sViewsWithIds.put(R.id.bt_orientation, 14);
        sViewsWithIds.put(R.id.tab_main_pu, 15);
        sViewsWithIds.put(R.id.tab_main_storage_box, 16);
        sViewsWithIds.put(R.id.tab_msg_main, 17);
        sViewsWithIds.put(R.id.tab_me_main, 18);
        sViewsWithIds.put(R.id.ll_search, 19);
        sViewsWithIds.put(R.id.marqueeText, 20);
        sViewsWithIds.put(R.id.imageBg, 21);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, indices 0–21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the runVis LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (cn.dx.tideplay.widget.AutoScrollTextView) bindings[20]
            , (org.libpag.PAGView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate these two views.
        this.llBanner.setTag(null);
        this.lyMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 test, so the first pass reads runVis and sets the
                // banner's visibility.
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
        // Any other id is ignored and reported with false.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((cn.dx.tideplay.vm.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable cn.dx.tideplay.vm.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x2 is inside mask 0x7, so a new model, or null, makes the next pass re-register
            // runVis against it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelRunVis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelRunVis(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainViewModelRunVis, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1 and returns true.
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
            // Taken and cleared under one lock, so a change that arrives during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mainViewModelRunVisGetValue = null;
        int mainViewModelRunVis = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mainViewModelRunVis1 = null;
        cn.dx.tideplay.vm.MainViewModel mainViewModel = mMainViewModel;

        // Every flag bit is in 0x7, so any pending change recomputes the visibility; the inner
        // test uses the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.runVis
                        mainViewModelRunVis1 = mainViewModel.runVis;
                    }
                    // With a null view model this passes null, which drops any earlier observation
                    // of runVis.
                    updateLiveDataRegistration(0, mainViewModelRunVis1);


                    // safeUnbox below turns a null Integer (no model, no LiveData or no value yet)
                    // into 0, which is View.VISIBLE, so in those cases the banner is shown.
                    if (mainViewModelRunVis1 != null) {
                        // read mainViewModel.runVis.getValue()
                        mainViewModelRunVisGetValue = mainViewModelRunVis1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.runVis.getValue())
                    mainViewModelRunVis = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelRunVisGetValue);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer goes straight to setVisibility, so runVis must hold View.VISIBLE,
            // INVISIBLE or GONE; for example, posting 8 (GONE) sets bit 0x1 and the next pass
            // hides llBanner.
            this.llBanner.setVisibility(mainViewModelRunVis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.runVis
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

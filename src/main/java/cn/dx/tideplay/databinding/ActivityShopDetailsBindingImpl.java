/*
 * Binds a shop-details layout to a ShopDetailsViewModel. Five MutableLiveData values from the
 * model go into text views, and one integer goes into a view's visibility. The constructor maps
 * the inflated tree into a 20-slot array, hands the id'd views to the base class and calls
 * invalidateAll, so the first pass refreshes everything. The model setter and the LiveData
 * callbacks routed through onFieldChange each set a bit in mDirtyFlags under the object lock.
 * executeBindings later takes and clears those bits and rewrites only the views whose bits are
 * set; the flag-mapping block at the end lists which bit stands for which source.
 */
package cn.dx.tideplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dx.tideplay.R;

import com.weldevel.mvvmsmart.BR;

public class ActivityShopDetailsBindingImpl extends ActivityShopDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings has no nested bindings to build.
        sIncludes = null;
        // Slots 0-5 hold views reached through binding expressions: the root, tvPrice at 1, three
        // unnamed text views at 2-4 and tvTitle at 5. The ids below fill slots 6-19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_product_detail, 6);
        sViewsWithIds.put(R.id.rv_banner, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.rv_indicator, 9);
        sViewsWithIds.put(R.id.ll_goods, 10);
        sViewsWithIds.put(R.id.linear, 11);
        sViewsWithIds.put(R.id.ll_collection, 12);
        sViewsWithIds.put(R.id.gdv, 13);
        sViewsWithIds.put(R.id.ll_bottom_product_detail, 14);
        sViewsWithIds.put(R.id.itl_share, 15);
        sViewsWithIds.put(R.id.tv_pay, 16);
        sViewsWithIds.put(R.id.rl_top_title, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.iv_share, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 2-4 have no id, so they are held privately rather than as public fields; mboundView3
     * receives both the sale time text and a visibility value.
     */
    @Nullable
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.widget.TextView mboundView4;

    public ActivityShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 20 slots, placing each id'd view at the
        // index given by sViewsWithIds; the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, matching localFieldId 0-4 in onFieldChange
        // and updateLiveDataRegistration; the casts must follow the base-class constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (com.youth.banner.Banner) bindings[8]
            , (cn.dx.tideplay.widget.GoodsDetailsImageListView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag held the marker mapBindings used to find this view, and it is cleared once the
        // view is captured; the same is done for each expression-bound view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        // Associates this binding with root so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, a bit tied to no source. It lies inside every mask
                // executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70), so a full invalidation
                // re-reads every LiveData and rewrites every view. Assigning rather than OR-ing
                // loses nothing, because this bit already covers all others.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means some bound view is still out of date.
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
        // Any other id returns false, meaning the variable is not in this layout.
        if (BR.shopDetailsViewModel == variableId) {
            setShopDetailsViewModel((cn.dx.tideplay.vm.ShopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopDetailsViewModel(@Nullable cn.dx.tideplay.vm.ShopDetailsViewModel ShopDetailsViewModel) {
        // The field is written before the flag is set, so a pass that sees the flag also sees the
        // new model.
        this.mShopDetailsViewModel = ShopDetailsViewModel;
        synchronized(this) {
            // 0x20 (flag 5) is in all five masks, so a new model causes every LiveData field to be
            // read again and re-registered, which moves observation off the previous model's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        // Lets listeners on this binding's bindable property know the model was replaced.
        notifyPropertyChanged(BR.shopDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // tvSellTimeVis, 1 saleTypeNameText, 2 priceText, 3 nameText, 4 saleTimeText. A true
        // result tells the base class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShopDetailsViewModelTvSellTimeVis((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeShopDetailsViewModelSaleTypeNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShopDetailsViewModelPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShopDetailsViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeShopDetailsViewModelSaleTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopDetailsViewModelTvSellTimeVis(androidx.lifecycle.MutableLiveData<java.lang.Integer> shopDetailsViewModelTvSellTimeVis, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id sets no bit and asks for
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 is matched only by mask 0x61, so this refreshes just mboundView3's
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsViewModelSaleTypeNameText(androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelSaleTypeNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 is matched only by 0x62, refreshing mboundView2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsViewModelPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 is matched only by 0x64, refreshing tvPrice.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 3 is matched only by 0x68, refreshing mboundView4 and tvTitle.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsViewModelSaleTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelSaleTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 4 is matched only by 0x70, refreshing mboundView3's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shopDetailsViewModelTvSellTimeVisGetValue = 0;
        java.lang.String shopDetailsViewModelSaleTypeNameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelSaleTypeNameText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> shopDetailsViewModelTvSellTimeVis = null;
        java.lang.String shopDetailsViewModelPriceTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelPriceText = null;
        java.lang.String shopDetailsViewModelNameTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelNameText = null;
        java.lang.String shopDetailsViewModelSaleTimeTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> shopDetailsViewModelSaleTimeText = null;
        // The model is read once into a local, so one pass works against a single model even if
        // the setter runs during it.
        cn.dx.tideplay.vm.ShopDetailsViewModel shopDetailsViewModel = mShopDetailsViewModel;

        // 0x7f covers all seven flags. When none is set, no source is read and the view writes
        // below also skip, since their masks are subsets.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each inner block runs when its own bit, the model bit 0x20 or the full-refresh bit
            // 0x40 is set. For example, a nameText change alone gives 0x08, which only 0x68
            // matches, so only nameText is read again.
            if ((dirtyFlags & 0x61L) != 0) {

                if (shopDetailsViewModel != null) {
                    // read shopDetailsViewModel.tvSellTimeVis
                    shopDetailsViewModelTvSellTimeVis = shopDetailsViewModel.tvSellTimeVis;
                }
                // Registration runs even when the model is null; passing null makes slot 0 stop
                // observing any earlier LiveData.
                updateLiveDataRegistration(0, shopDetailsViewModelTvSellTimeVis);


                if (shopDetailsViewModelTvSellTimeVis != null) {
                    // read shopDetailsViewModel.tvSellTimeVis.getValue(), null becomes 0
                    shopDetailsViewModelTvSellTimeVisGetValue = safeUnbox(shopDetailsViewModelTvSellTimeVis.getValue());
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (shopDetailsViewModel != null) {
                    // read shopDetailsViewModel.saleTypeNameText
                    shopDetailsViewModelSaleTypeNameText = shopDetailsViewModel.saleTypeNameText;
                }
                // As with slot 0, a null model clears slot 1's registration.
                updateLiveDataRegistration(1, shopDetailsViewModelSaleTypeNameText);


                if (shopDetailsViewModelSaleTypeNameText != null) {
                    // read shopDetailsViewModel.saleTypeNameText.getValue()
                    shopDetailsViewModelSaleTypeNameTextGetValue = shopDetailsViewModelSaleTypeNameText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (shopDetailsViewModel != null) {
                    // read shopDetailsViewModel.priceText
                    shopDetailsViewModelPriceText = shopDetailsViewModel.priceText;
                }
                updateLiveDataRegistration(2, shopDetailsViewModelPriceText);


                if (shopDetailsViewModelPriceText != null) {
                    // read shopDetailsViewModel.priceText.getValue()
                    shopDetailsViewModelPriceTextGetValue = shopDetailsViewModelPriceText.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (shopDetailsViewModel != null) {
                    // read shopDetailsViewModel.nameText
                    shopDetailsViewModelNameText = shopDetailsViewModel.nameText;
                }
                updateLiveDataRegistration(3, shopDetailsViewModelNameText);


                if (shopDetailsViewModelNameText != null) {
                    // read shopDetailsViewModel.nameText.getValue()
                    shopDetailsViewModelNameTextGetValue = shopDetailsViewModelNameText.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (shopDetailsViewModel != null) {
                    // read shopDetailsViewModel.saleTimeText
                    shopDetailsViewModelSaleTimeText = shopDetailsViewModel.saleTimeText;
                }
                updateLiveDataRegistration(4, shopDetailsViewModelSaleTimeText);


                if (shopDetailsViewModelSaleTimeText != null) {
                    // read shopDetailsViewModel.saleTimeText.getValue()
                    shopDetailsViewModelSaleTimeTextGetValue = shopDetailsViewModelSaleTimeText.getValue();
                }
            }
        }
        // Each view write uses the same mask as the read that fed it, so a view is touched only
        // when its source was read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopDetailsViewModelSaleTypeNameTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopDetailsViewModelSaleTimeTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The integer goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
            // GONE. A null LiveData value was unboxed to 0, which is View.VISIBLE.
            this.mboundView3.setVisibility(shopDetailsViewModelTvSellTimeVisGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // nameText feeds two views, the unnamed text at slot 4 and tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shopDetailsViewModelNameTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shopDetailsViewModelNameTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, shopDetailsViewModelPriceTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopDetailsViewModel.tvSellTimeVis
        flag 1 (0x2L): shopDetailsViewModel.saleTypeNameText
        flag 2 (0x4L): shopDetailsViewModel.priceText
        flag 3 (0x8L): shopDetailsViewModel.nameText
        flag 4 (0x10L): shopDetailsViewModel.saleTimeText
        flag 5 (0x20L): shopDetailsViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

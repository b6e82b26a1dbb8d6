/*
 * Connects the order-details layout to its binding object, which contains two bindings for
 * included layouts. The static tables map each view, and each include inside its parent, to a
 * fixed slot; mapBindings fills a nine-slot array that the constructor hands to the superclass. A
 * long holds the dirty flags: bit 0 for layoutCongrats, bit 1 for itemBalance, and bit 3 as set by
 * invalidateAll. Invalidation, pending checks, lifecycle owners and executeBindings all reach the
 * two child bindings as well, so a rebind here also rebinds them.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caltalio.android.sdk.cointech.BR;
import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public class ActivityOrderDetailsSdkBindingImpl extends ActivityOrderDetailsSdkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 9 equals the number of binding slots (0 to 8), so it must match the size
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The parent view in slot 0 includes dialog_congrats_sdk, whose binding goes into slot 2
        // and later becomes layoutCongrats.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_congrats_sdk"},
            new int[] {2},
            new int[] {R.layout.dialog_congrats_sdk});
        // The parent view in slot 1 includes item_menu_wallet_sdk, whose binding goes into slot 3
        // and becomes itemBalance.
        sIncludes.setIncludes(1, 
            new String[] {"item_menu_wallet_sdk"},
            new int[] {3},
            new int[] {R.layout.item_menu_wallet_sdk});
        // Views with ids take slots 4 to 8, after the two parents and two includes; each cast in
        // the private constructor depends on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_toolbar, 4);
        sViewsWithIds.put(R.id.iv_order_banner, 5);
        sViewsWithIds.put(R.id.wv_about_offer, 6);
        sViewsWithIds.put(R.id.wv_tnc, 7);
        sViewsWithIds.put(R.id.btn_claim, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ActivityOrderDetailsSdkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsSdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields observed: field 0 is layoutCongrats and field 1 is
        // itemBalance, the same numbers that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[8]
            , (MaterialToolbar) bindings[4]
            , (ItemMenuWalletSdkBinding) bindings[3]
            , (ImageView) bindings[5]
            , (DialogCongratsSdkBinding) bindings[2]
            , (WebView) bindings[6]
            , (WebView) bindings[7]
            );
        // Registering the included bindings lets a change inside them reach onFieldChange as a
        // local field change.
        setContainedBinding(this.itemBalance);
        setContainedBinding(this.layoutCongrats);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so it no longer holds a binding
        // marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is set on its own, outside both child flags, so any pending-bindings check
                // sees this binding as dirty.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because this binding's own flags do not track their
        // state.
        layoutCongrats.invalidateAll();
        itemBalance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the lock first, then asks each child; any one that is
            // pending makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCongrats.hasPendingBindings()) {
            return true;
        }
        if (itemBalance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.tabno is refused with false, which lets the caller try a different
        // binding.
        if (BR.tabno == variableId) {
            setTabno((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabno(@Nullable Integer Tabno) {
        // Only stores the value: it sets no dirty flag and requests no rebind, and executeBindings
        // never reads mTabno.
        this.mTabno = Tabno;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 match the order of the included bindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCongrats((DialogCongratsSdkBinding) object, fieldId);
            case 1 :
                return onChangeItemBalance((ItemMenuWalletSdkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCongrats(DialogCongratsSdkBinding ViewDialogCongratsSdk, int fieldId) {
        // Only a change reported with BR._all sets a flag; changes to single properties of the
        // dialog binding return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBalance(ItemMenuWalletSdkBinding ViewItemMenuWalletSdk, int fieldId) {
        // Same rule as above for the wallet binding, which sets bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so LiveData inside the included layouts is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCongrats.setLifecycleOwner(lifecycleOwner);
        itemBalance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the children run, so a change raised during their binding is
            // recorded for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCongrats);
        executeBindingsOn(itemBalance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCongrats
        flag 1 (0x2L): itemBalance
    flag mapping end*/
}

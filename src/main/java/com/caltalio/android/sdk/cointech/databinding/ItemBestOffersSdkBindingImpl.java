/*
 * Concrete binding for item_best_offers_sdk that shows or hides one view according to the offer's
 * enabled state. The constructor maps the view tree into a five-slot array and keeps the slot-1
 * view. It then calls invalidateAll so that a first bind pass runs. setOfferItem and invalidateAll
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those flags under the same lock, and it sets the visibility only when bit 0x1
 * or 0x2 was pending.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.BR;
import com.caltalio.android.sdk.cointech.R;
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer;

public class ItemBestOffersSdkBindingImpl extends ItemBestOffersSdkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed here; they are
    // the root card and the view at slot 1, whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_main, 2);
    sViewsWithIds.put(R.id.iv_claim, 3);
    sViewsWithIds.put(R.id.btn_reward_cta, 4);
  }
  @NonNull
  private final View mboundView1;

  public ItemBestOffersSdkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size, one more than the highest slot index 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemBestOffersSdkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable local fields, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.cvMain.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Leaves flag 0x2 pending, so the first executeBindings sets the visibility even if no offer
    // is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 alone is enough because the 0x3 mask in executeBindings
        // covers both it and 0x1.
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
    // Only BR.offerItem is handled; any other id returns false so the caller knows the variable
    // does not belong to this layout.
    if (BR.offerItem == variableId) {
      // A null variable passes the cast; a non-Offer object throws ClassCastException.
      setOfferItem((Offer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOfferItem(@Nullable Offer OfferItem) {
    this.mOfferItem = OfferItem;
    synchronized(this) {
      // The dirty bit is set after the field write, so the next executeBindings reads the new
      // offer.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.offerItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a setter call during the pass sets fresh bits and
    // triggers another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.caltalio.android.sdk.cointech.features.wallet.data.Offer offerItem = mOfferItem;
    int offerItemIsEnabledInvisibleViewVISIBLEViewGONE = 0;
    boolean offerItemIsEnabled = false;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null offer leaves offerItemIsEnabled false and is treated like a disabled offer.
            if (offerItem != null) {
                // read offerItem.is_enabled
                offerItemIsEnabled = offerItem.is_enabled();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(offerItemIsEnabled) {
                    // Bits 0x8 and 0x4 only record which branch was taken; nothing later in this
                    // method reads them.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read offerItem.is_enabled ? View.INVISIBLE : View.VISIBLE
        offerItemIsEnabledInvisibleViewVISIBLEViewGONE = ((offerItemIsEnabled) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    // Example: offer with is_enabled() true gives View.INVISIBLE; is_enabled() false or a null
    // offer gives View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(offerItemIsEnabledInvisibleViewVISIBLEViewGONE);
    }
  }
  /**
   * Starts all ones, so hasPendingBindings reports true until the first executeBindings clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: offerItem
      0x2L: null (invalidateAll)
      0x4L / 0x8L: offerItem.is_enabled false / true
    flag mapping end*/
}

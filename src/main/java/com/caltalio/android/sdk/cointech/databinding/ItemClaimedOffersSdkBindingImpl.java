/*
 * Concrete binding for item_claimed_offers_sdk with no variables to bind. The constructor maps the
 * view tree into a seven-slot array, casts the slots into the base class fields and clears the
 * root card's tag. Calling invalidateAll marks work as pending, but executeBindings only clears
 * the flags, because nothing in this layout depends on data.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public class ItemClaimedOffersSdkBindingImpl extends ItemClaimedOffersSdkBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 come from these ids; slot 0 is the root MaterialCardView, which has no listed
    // id.
    sViewsWithIds.put(R.id.container_main, 1);
    sViewsWithIds.put(R.id.ll_status, 2);
    sViewsWithIds.put(R.id.iv_status_icon, 3);
    sViewsWithIds.put(R.id.tv_status_title, 4);
    sViewsWithIds.put(R.id.tv_claimed_on, 5);
    sViewsWithIds.put(R.id.iv_claimed, 6);
  }

  public ItemClaimedOffersSdkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size, one more than the highest slot index 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemClaimedOffersSdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Only the root card had a binding tag to clear; the other views are located by id.
    this.cvMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding defines.
        mDirtyFlags = 0x1L;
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
      // Returns true for any id; the layout declares no variables, so the value is not stored
      // anywhere.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views depend on data here, so the pass only clears pending work, and afterwards
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: null (invalidateAll)
    flag mapping end*/
}

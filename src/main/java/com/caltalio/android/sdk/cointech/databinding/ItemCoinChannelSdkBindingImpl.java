/*
 * Concrete binding for item_coin_channel_sdk whose only bound effect is the visibility of the
 * ivHand animation. Each setter stores its value, ORs its own bit into mDirtyFlags under the
 * instance lock, notifies listeners and requests a rebind; invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags and computes not-loading from isloading. It reads
 * showHandCTA only when not loading, and it sets ivHand to VISIBLE or GONE whenever any of bits
 * 0x1, 0x2 or 0x4 was pending. The constructor maps a five-slot view array and calls invalidateAll
 * so that a first pass runs.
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

public class ItemCoinChannelSdkBindingImpl extends ItemCoinChannelSdkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 come from these ids; slot 0 is the root card and slot 1 is ivHand, both located
    // through binding tags.
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_crop_title, 3);
    sViewsWithIds.put(R.id.tv_crop_sub_title, 4);
  }
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  public ItemCoinChannelSdkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size, one more than the highest slot index 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCoinChannelSdkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tags used to locate ivHand and the root card.
    this.ivHand.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x4 alone passes the 0x7 mask, so the next pass recomputes the
        // visibility.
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
    // Checked in order; an id matching neither variable returns false.
    if (BR.isloading == variableId) {
      setIsloading((Boolean) variable);
    }
    else if (BR.showHandCTA == variableId) {
      setShowHandCTA((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsloading(@Nullable Boolean Isloading) {
    this.mIsloading = Isloading;
    synchronized(this) {
      // Bit 0x1; either setter's bit is enough to make executeBindings recompute the visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isloading);
    super.requestRebind();
  }

  @Override
  public void setShowHandCTA(@Nullable Boolean ShowHandCTA) {
    this.mShowHandCTA = ShowHandCTA;
    synchronized(this) {
      // Bit 0x2; a change to showHandCTA alone still triggers the full visibility calculation.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showHandCTA);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter call during the pass schedules another rebind
      // instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isloading = mIsloading;
    java.lang.Boolean showHandCTA = mShowHandCTA;
    int handVisibility = 0;
    boolean notLoading = false;
    boolean showHand = false;

    // safeUnbox turns a null isloading into false, so null counts as not loading.
    if ((dirtyFlags & 0x7L) != 0) {
        // read !safeUnbox(isloading)
        notLoading = !androidx.databinding.ViewDataBinding.safeUnbox(isloading);
        if ((dirtyFlags & 0x7L) != 0) {
            if (notLoading) {
                    // Bit 0x10 marks the not-loading branch and gates the read of showHandCTA
                    // below.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // showHandCTA is only read while not loading
    if ((dirtyFlags & 0x10L) != 0) {
        // A null showHandCTA unboxes to false, so the hand stays hidden.
        showHand = androidx.databinding.ViewDataBinding.safeUnbox(showHandCTA);
    }
    // When loading, bit 0x10 was not set and showHand keeps its initial false, so the ternary
    // yields false.
    if ((dirtyFlags & 0x7L) != 0) {
        // read !isloading ? showHandCTA : false
        showHand = ((notLoading) ? (showHand) : (false));
        if ((dirtyFlags & 0x7L) != 0) {
            if (showHand) {
                    // Bits 0x40 and 0x20 only record the branch taken; they are not read later in
                    // this method.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Example: isloading null and showHandCTA true gives notLoading true, showHand true and
        // VISIBLE; isloading true gives GONE whatever showHandCTA holds.
        handVisibility = ((showHand) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.ivHand.setVisibility(handVisibility);
    }
  }
  /**
   * Starts all ones, so hasPendingBindings reports true until the first executeBindings clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: isloading
      0x2L: showHandCTA
      0x4L: null (invalidateAll)
      0x8L / 0x10L: !isloading false / true
      0x20L / 0x40L: !isloading ? showHandCTA : false, false / true
    flag mapping end*/
}

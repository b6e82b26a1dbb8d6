/*
 * Concrete binding for dialog_exit_sdk that finds its views once, in the constructor, and keeps a
 * dirty flag for the binding cycle. mapBindings walks the inflated tree into an array indexed by
 * the numbers in sViewsWithIds, with the root at index 0. The private constructor casts each slot
 * into the parent's fields. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flag because no view values are set here.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.card.MaterialCardView;

public class DialogExitSdkBindingImpl extends DialogExitSdkBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to array slots; for example exit_btn maps to slot 5, which the constructor
    // casts to Button and passes as exitBtn.
    sViewsWithIds.put(R.id.dialog_image, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.controls, 3);
    sViewsWithIds.put(R.id.cancel_btn, 4);
    sViewsWithIds.put(R.id.exit_btn, 5);
  }

  /**
   * Nonzero means a rebind is pending; it starts at -1 until invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final MaterialCardView mboundView0;

  public DialogExitSdkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 covers the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogExitSdkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[1]
        , (Button) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

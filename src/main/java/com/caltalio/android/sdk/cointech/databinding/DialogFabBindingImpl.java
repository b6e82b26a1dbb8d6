/*
 * Concrete binding for dialog_fab: the constructor resolves every view once through mapBindings
 * and keeps a single dirty flag. The root card is itself exposed as cvDialogCompaign, so slot 0
 * goes straight to the parent's field. Marking the binding invalid requests a rebind, and
 * executeBindings just clears the flag because no view values are bound.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.caltalio.android.sdk.cointech.R;

public class DialogFabBindingImpl extends DialogFabBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbers here are array slots; iv_video_content at slot 2 becomes the VideoView passed as
    // ivVideoContent.
    sViewsWithIds.put(R.id.iv_dialog_content, 1);
    sViewsWithIds.put(R.id.iv_video_content, 2);
    sViewsWithIds.put(R.id.iv_dialog_close, 3);
    sViewsWithIds.put(R.id.tv_dialog_title, 4);
  }

  private long mDirtyFlags = -1L;

  public DialogFabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root card plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (VideoView) bindings[2]
        , (TextView) bindings[4]
        );
    this.cvDialogCompaign.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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

/*
 * Binds a dialog layout whose root is a NestedScrollView and whose six other views have IDs but no
 * bound variables. The constructor collects all seven through mapBindings, passes six to the
 * superclass and keeps the root. invalidateAll marks the binding pending and executeBindings only
 * clears that mark, so a rebind changes nothing in the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;

public class SelectRechargeDialogBindingImpl extends SelectRechargeDialogBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIds;

  @NonNull
  private final NestedScrollView rootScroll;

  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    sparseIds = new SparseIntArray();
    // These IDs fill slots 1 to 6; slot 0 holds the root.
    sparseIds.put(IdResources.iv_cancel, 1);
    sparseIds.put(IdResources.tv_tractor_name, 2);
    sparseIds.put(IdResources.iv_tractor, 3);
    sparseIds.put(IdResources.divider, 4);
    sparseIds.put(IdResources.dash_line, 5);
    sparseIds.put(IdResources.rcPlans, 6);
  }

  public SelectRechargeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 sizes the bindings array: the root plus six views mapped by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sparseIds));
  }

  private SelectRechargeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (slots 5, 4, 1, 3, 6, 2). Each cast must
    // match the view's type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (RelativeLayout) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[2]
        );
    this.rootScroll = (NestedScrollView) bindings[0];
    // Only the root's tag is cleared here, since the six other views were found by ID rather than
    // by tag.
    this.rootScroll.setTag(null);
    setRootTag(root);
    // Sets the single invalidate bit, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // no bound variables; only clear the pending flags
    synchronized(this) {
        // Resetting to 0 is all a rebind does here; it makes hasPendingBindings return false
        // afterwards.
        dirtyFlags = 0;
    }
  }
}

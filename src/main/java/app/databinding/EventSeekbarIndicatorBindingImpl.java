/*
 * Binds a small layout that has no bound variables. The constructor locates the root and three
 * views that carry only IDs, hands the three to the superclass and stores the root. The rebind
 * cycle still runs, but executeBindings has nothing to apply and only clears the pending flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.imageview.ShapeableImageView;

public class EventSeekbarIndicatorBindingImpl extends EventSeekbarIndicatorBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIds;

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    // Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root, so
    // these IDs take slots 1 to 3.
    sparseIds = new SparseIntArray();
    sparseIds.put(IdResources.vertical_line, 1);
    sparseIds.put(IdResources.ic_ploygon, 2);
    sparseIds.put(IdResources.iv_icon, 3);
  }

  public EventSeekbarIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array length: the root slot plus the three ID slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
  }

  private EventSeekbarIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 2, then 3, then 1.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (ShapeableImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single invalidate bit is enough to make hasPendingBindings report true until
        // executeBindings runs.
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
        dirtyFlags = 0;
    }
  }
}

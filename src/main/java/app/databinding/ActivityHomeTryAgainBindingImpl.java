/*
 * Binds a layout whose only tracked view is its root LinearLayout and which holds no variables, so
 * binding work is just clearing a dirty flag. The public constructor maps views with mapBindings
 * into a one-element array, and the private constructor takes element 0 as the root, then calls
 * invalidateAll to set the flag and request a rebind. executeBindings later resets the flag to 0,
 * and hasPendingBindings reports whether it is nonzero, with every flag read and write
 * synchronized on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityHomeTryAgainBindingImpl extends BaseDataBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsMap;

  static {
    includedLayouts = null;
    viewIdsMap = null;
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1, all bits set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  public ActivityHomeTryAgainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 1 sizes the mapped array for the single root view, and both lookup tables are null
    // because nothing else is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private ActivityHomeTryAgainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view, @NonNull Object[] bindings) {
    super(bindingComponent, view, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Marks the binding dirty so the first frame runs executeBindings.
    invalidateAll();
  }
}

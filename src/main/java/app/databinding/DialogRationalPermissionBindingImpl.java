/*
 * Binds a dialog layout whose root is a ConstraintLayout with six id-registered child views, and
 * keeps no variables or observed fields. Construction maps the inflated hierarchy into a
 * seven-slot array, hands the children to the superclass, then marks the binding dirty.
 * executeBindings only clears that dirty state, so a rebind never changes any view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogRationalPermissionBindingImpl extends DialogRationalPermissionBinding {

    /**
     * The value is null because no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids start at 1 and the array needs 7 slots.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.caltalio.lib.traclytics.IdResources.permission_icon, 1);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_grant, 2);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.divider, 3);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_explanation, 4);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_negative, 5);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_positive, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Invalidate
    private long dirtyFlags = -1;
    public DialogRationalPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root and fills 7 slots: index 0 is the root layout and indices 1 to 6
        // are the views registered in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private DialogRationalPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order. For example, slot
        // 3 (the divider id) goes first and slot 1 (the permission_icon id) second.
        // localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout, and setRootTag then attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so requestRebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so invalidation sets the flags to 1 and overwrites the
                // initial -1.
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock that invalidateAll uses; no view is written.
            dirtyFlags = 0;
        }
    }
}

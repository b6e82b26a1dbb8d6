/*
 * Binds a layout to MapsScreenDaySummaryBinding. The ConstraintLayout root and seven children are
 * mapped into an eight-slot array and passed to the superclass constructor. Unlike the other Impl
 * classes here, it keeps no root field of its own and clears the tag through the inherited
 * container field. It has no variables or observed fields, so its only state is a dirty flag that
 * invalidation sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MapsScreenDaySummaryBindingHdpiImpl extends MapsScreenDaySummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        // The ids fill slots 1 to 7; slot 0 is the root.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.caltalio.lib.traclytics.IdResources.field_time_image, 1);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.text_view_time_elapsed, 2);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.job_time_heading, 3);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.guideline, 4);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.haulage_time_image, 5);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.text_view_haulage_time_elapsed, 6);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.haulage_time_heading, 7);
    }

    // Invalidate
    private long dirtyFlags = -1;
    public MapsScreenDaySummaryBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots: the root plus seven child ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private MapsScreenDaySummaryBindingHdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed as the sixth view argument instead of being stored here.
        // Slot 4 (the guideline id) goes second, slot 7 third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // container comes from the superclass; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so invalidation sets the flags to 1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the initial -1, mean a bind is pending.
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
        // No observed fields, so every change notification is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the shared lock without updating any view.
            dirtyFlags = 0;
        }
    }
}

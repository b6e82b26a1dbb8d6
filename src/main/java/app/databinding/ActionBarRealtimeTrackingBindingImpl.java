/*
 * Binds an action bar layout that has no variables. At construction the root view is scanned once.
 * The five views registered in the static ID table go to the parent's fields, and the root
 * LinearLayout is kept here. invalidateAll sets a single dirty-flag word and executeBindings
 * clears it, so a rebind pass resets state and never writes to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;

public class ActionBarRealtimeTrackingBindingImpl extends ActionBarRealtimeTrackingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending; every read and write is made under this object's
     * monitor.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for 6 slots.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(IdResources.back_arrow_layout, 1);
        sparseViewIds.put(IdResources.back_arrow_image, 2);
        sparseViewIds.put(IdResources.screen_name, 3);
        sparseViewIds.put(IdResources.help_onboard, 4);
        sparseViewIds.put(IdResources.ib_sync_fb, 5);
    }

    public ActionBarRealtimeTrackingBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, includedLayouts, sparseViewIds));
    }

    private ActionBarRealtimeTrackingBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 (the image)
        // comes before slot 1 (its container layout). A type mismatch here throws
        // ClassCastException at construction.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.ImageButton) bindings[5],
                (android.widget.TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, so the -1 set by the constructor is narrowed to 1 before the
            // rebind request.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // There are no variables, so every id is accepted, nothing is stored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; the pass only clears the flags so that hasPendingBindings
        // turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Gives typed access to the views of a marker info window rooted in a ConstraintLayout that binds
 * no variables. The static table gives each id a slot, mapBindings fills a 10-slot array from the
 * view tree, and the private constructor casts the slots into the superclass fields, keeping slot
 * 0 as the root. A single dirty flag records whether a rebind is pending: invalidateAll sets it
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.R;

public class MarkerInfoDownBindingImpl extends MarkerInfoDownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 9, each used once; slot 0 is the root. The slots must stay in
        // step with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marker_window_heading, 1);
        sViewsWithIds.put(R.id.guideline_one, 2);
        sViewsWithIds.put(R.id.guideline_three, 3);
        sViewsWithIds.put(R.id.total_trip_time, 4);
        sViewsWithIds.put(R.id.total_trip_time_value, 5);
        sViewsWithIds.put(R.id.total_trip_coverage, 6);
        sViewsWithIds.put(R.id.current_area_unit, 7);
        sViewsWithIds.put(R.id.patch_tag_icon, 8);
        sViewsWithIds.put(R.id.patch_tag, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MarkerInfoDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 through 9. sIncludes is null because the layout includes no other
        // binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MarkerInfoDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order: the first is slot 7 (current_area_unit) and the last is slot 5
        // (total_trip_time_value).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root view passed to mapBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after the root's own tag is cleared.
        setRootTag(root);
        // Called last, so the first rebind request only happens once every view field has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, so a plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check happens inside the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout. Any id is accepted and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

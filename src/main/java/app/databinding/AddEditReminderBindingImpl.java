/*
 * Wires a data-binding layout whose eleven identified views are handed to the superclass, with no
 * data variables behind them. The public constructor has mapBindings fill a 12-slot array, with
 * the root in slot 0 and the IDs from sViewsWithIds in slots 1 to 11. The dirty-flag cycle runs
 * invalidateAll, then requestRebind, then executeBindings, which only clears the flag because
 * nothing depends on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.button.MaterialButton;

public class AddEditReminderBindingImpl extends AddEditReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Each entry maps a view ID to its slot in the bindings array, and slot 0 stays reserved
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.tv_add_reminder, 1);
        sViewsWithIds.put(IdResources.tv_reminder_desc, 2);
        sViewsWithIds.put(IdResources.ll_container, 3);
        sViewsWithIds.put(IdResources.act_date, 4);
        sViewsWithIds.put(IdResources.act_time, 5);
        sViewsWithIds.put(IdResources.tv_desc, 6);
        sViewsWithIds.put(IdResources.tv_desc_desc, 7);
        sViewsWithIds.put(IdResources.et_description, 8);
        sViewsWithIds.put(IdResources.tv_delete_reminder, 9);
        sViewsWithIds.put(IdResources.btn_cancel, 10);
        sViewsWithIds.put(IdResources.btn_add_reminder, 11);
    }

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1;

    public AddEditReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 is the root plus the eleven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    private AddEditReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot in the superclass's parameter order, not in slot order, and
        // each cast throws ClassCastException if the layout holds another view type under that ID.
        super(bindingComponent, root, 0, (AutoCompleteTextView) bindings[4]
                , (TextView) bindings[5], (MaterialButton) bindings[11], (MaterialButton) bindings[10]
                , (EditText) bindings[8], (LinearLayout) bindings[3], (TextView) bindings[1]
                , (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[7]
                , (TextView) bindings[2]);

        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root view.
        this.rootView.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        // Returns true for any variable ID and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observables are registered, so no change ever asks for a
        // rebind.
        return false;
    }


}

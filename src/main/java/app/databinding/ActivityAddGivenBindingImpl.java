/*
 * Builds the concrete binding for the add-given layout. The public constructor has mapBindings
 * walk the root view and fill a 14-slot array from the id-to-slot table. The private constructor
 * casts each slot into the base-class constructor and keeps slot 0 as the root layout. The layout
 * has no variables or observable fields, so binding state is only a dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;

public class ActivityAddGivenBindingImpl extends ActivityAddGivenBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The slot numbers put here are the indexes the private constructor reads back; slot 0 is
        // left for the root, so the ids use 1 to 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdResources.tv_given_title, 1);
        viewsWithIds.put(IdResources.et_given, 2);
        viewsWithIds.put(IdResources.tv_amount_hint, 3);
        viewsWithIds.put(IdResources.tv_date_desc, 4);
        viewsWithIds.put(IdResources.act_date, 5);
        viewsWithIds.put(IdResources.ll_add_photo, 6);
        viewsWithIds.put(IdResources.iv_image_add, 7);
        viewsWithIds.put(IdResources.tv_add, 8);
        viewsWithIds.put(IdResources.et_description, 9);
        viewsWithIds.put(IdResources.btn_reminder, 10);
        viewsWithIds.put(IdResources.ll_button_container, 11);
        viewsWithIds.put(IdResources.btn_cancel, 12);
        viewsWithIds.put(IdResources.btn_add_entry, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityAddGivenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the highest slot, 13, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private ActivityAddGivenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table: act_date is put at slot 5, so bindings[5] is cast to
        // AutoCompleteTextView and becomes actDate. A mismatch binds the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.AutoCompleteTextView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // The dirty field starts with every bit set; this call narrows it to bit 0 and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view, so clearing the flag is the whole bind and ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
// dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

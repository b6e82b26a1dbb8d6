/*
 * Binds the views of one screen layout to the fields of ActivityAddTakenBinding and tracks whether
 * a rebind is pending. The public constructor passes the root to mapBindings, which fills an array
 * using viewIdMap. The private constructor casts each slot to the widget type the superclass
 * expects and keeps slot 0 as the root layout. No variables are bound, so dirtyFlags only holds
 * the invalidate-all bit, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;

public class ActivityAddTakenBindingImpl extends ActivityAddTakenBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 13 and slot 0 is
     * kept for the root, which is why mapBindings is asked for 14 slots.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(IdResources.tv_received_title, 1);
        viewIdMap.put(IdResources.et_received, 2);
        viewIdMap.put(IdResources.tv_amount_hint, 3);
        viewIdMap.put(IdResources.tv_date_desc, 4);
        viewIdMap.put(IdResources.act_date, 5);
        viewIdMap.put(IdResources.ll_add_photo, 6);
        viewIdMap.put(IdResources.iv_image_add, 7);
        viewIdMap.put(IdResources.tv_add, 8);
        viewIdMap.put(IdResources.et_description, 9);
        viewIdMap.put(IdResources.btn_reminder, 10);
        viewIdMap.put(IdResources.ll_button_container, 11);
        viewIdMap.put(IdResources.btn_cancel, 12);
        viewIdMap.put(IdResources.btn_add_entry, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAddTakenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs once during construction, and its result array is only read inside the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private ActivityAddTakenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 is the root view, so the layout root must be a ConstraintLayout or this cast
        // throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag from the root view now that mapping has found it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can later look the binding up from
        // that view.
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the same lock that hasPendingBindings and executeBindings use, so
        // each of them sees a consistent value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind rather than running executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. Zero means executeBindings has run
            // since the last invalidation.
            if (dirtyFlags != 0) {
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
        // This only clears the flags, because with no variables there are no expressions to
        // evaluate.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

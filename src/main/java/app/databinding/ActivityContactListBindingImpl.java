/*
 * Binds the contact list screen layout to its view fields; the layout has no binding variables.
 * The static table maps four view ids to array slots, the public constructor has mapBindings fill
 * a five-slot array, and the private constructor casts those slots into the superclass view
 * fields. The single dirty bit only records that a rebind is pending, and executeBindings clears
 * it without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityContactListBindingImpl extends ActivityContactListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        // Each id's number is its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so the size passed below is the highest slot plus one (4 + 1 = 5).
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.ll_top, 1);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.iv_icon, 2);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_person_name, 3);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.rv_contacts, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityContactListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndex));
    }
    private ActivityContactListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: the ImageView from slot 2, the
        // LinearLayout from 1, the RecyclerView from 4 and the TextView from 3. A local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker left on the root view now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // Runs for the rebind scheduled by requestRebind; with no variables, its only job is to
        // clear the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

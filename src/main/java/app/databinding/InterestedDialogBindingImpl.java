/*
 * Wires the interested dialog so that a click on primaryText dismisses the DialogFragment held in
 * the dialogFragment variable. The constructor maps seven slots, clears the mapping tags, builds
 * one click listener and calls invalidateAll. The resulting rebind attaches that listener, because
 * only the invalidate bit 0x2 triggers it. Setting the fragment marks bit 0x1 and notifies
 * observers, but no view update depends on that bit. onClick reads the field at click time, so a
 * fragment set after binding still takes effect.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.ClickListenerAdapter;
import com.caltalio.lib.traclytics.BindingVariables;

public class InterestedDialogBindingImpl extends InterestedDialogBinding implements ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        viewIdIndex = new android.util.SparseIntArray();
        // Slot 1 is not in this table; it is filled from the layout's binding tag on primaryText.
        // That is why the constructor clears primaryText's tag, and why the array size is 7.
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.iv_interested, 2);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_interested, 3);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.ll_hori_new_simhakit, 4);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.btn_interested, 5);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.loading, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public InterestedDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndex));
    }
    private InterestedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BindingVariables.dialogFragment == variableId) {
            setDialogFragment((androidx.fragment.app.DialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogFragment(@Nullable androidx.fragment.app.DialogFragment DialogFragment) {
        // The field is written before the dirty bit and the notification, so observers and the
        // click handler see the new fragment.
        this.dialogFragment = DialogFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.dialogFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during the view
            // updates then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x2. The listener is therefore attached on the first bind
        // and after later invalidateAll calls, not on each fragment change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        androidx.fragment.app.DialogFragment dialogFragment = this.dialogFragment;
        // A click before setDialogFragment, or after it has been set to null, does nothing.
        boolean dialogFragmentNotNull = (dialogFragment) != (null);
        if (dialogFragmentNotNull) {
            dialogFragment.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragment
        flag 1 (0x2L): null
    flag mapping end*/
}

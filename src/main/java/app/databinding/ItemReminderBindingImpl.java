/*
 * Binds one reminder row. Views with ids are looked up through the static table into a 6-slot
 * array, and the comments TextView, which has no entry in the table, fills slot 1 as a tagged
 * bound view. setItemModel or setVariable stores a ReminderDetails, sets dirty bit 1 and requests
 * a rebind, and invalidateAll sets bit 2. When either bit is set, executeBindings copies the
 * model's comments into that TextView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;

import app.model.ReminderDetails;

public class ItemReminderBindingImpl extends ItemReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at construction, so bindings count as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.iv_icon, 2);
        sViewsWithIds.put(IdResources.tv_date, 3);
        sViewsWithIds.put(IdResources.tv_time, 4);
        sViewsWithIds.put(IdResources.iv_edit, 5);
    }

    public ItemReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is matched by its binding tag rather than by an id, so that tag is cleared here
        // once mapping is done.
        this.tvComments.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemModel(@Nullable ReminderDetails itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Bit 1 records that the model changed; it is OR-ed in so a pending full rebind in bit
            // 2 is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change made during binding sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReminderDetails itemModel2 = this.itemModel;
        String itemModelComments = null;
        // Mask 3 covers both the model bit and the full-rebind bit. For example, after
        // invalidateAll then setItemModel the flags are 2|1 = 3 and the comments are read. A null
        // model leaves itemModelComments null.
        if (!((dirtyFlags & 3) == 0 || itemModel2 == null)) {
            itemModelComments = itemModel2.getComments();
        }
        if ((dirtyFlags & 3) != 0) {
            // A null value leaves the TextView empty.
            TextViewBindingAdapter.setText(this.tvComments, itemModelComments);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending model bit is replaced, but mask 3
            // includes bit 2 and the comments are rebound anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.itemModel != variableId) {
            return false;
        }
        // The cast throws ClassCastException on a wrong type; null passes through and clears the
        // model.
        setItemModel((ReminderDetails) variable);
        return true;
    }
}

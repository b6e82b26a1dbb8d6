/*
 * Binds a reminder row to three variables (label, a ReminderDetails item and a Long itemId) shown
 * in three text views. Each setter stores its value, ORs its own bit into dirtyFlags under the
 * lock, notifies observers and requests a rebind. setVariable routes BindingVariables ids to those
 * setters. executeBindings snapshots and clears the flags, then updates only the views whose
 * inputs changed, while bit 0x8 from invalidateAll forces all three.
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

import app.binding.BindingAdapters;
import app.model.ReminderDetails;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;

public class ItemActivityReminderRightBindingImpl extends ItemActivityReminderRightBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only slots 4 and 5 are located by id here, and slots 0 to 3 (the root and the three text
        // views) are filled without an entry in this map.
        viewIdMap.put(IdResources.container_row, 4);
        viewIdMap.put(IdResources.iv_corner, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout4;
    // dirty flag: 0x1 label, 0x2 item, 0x4 itemId, 0x8 full rebind
    private long dirtyFlags = -1;
    
    public ItemActivityReminderRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering indexes 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    
    }
    private ItemActivityReminderRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // Clearing the tags on the root and the three bound text views leaves those views' tags
        // empty once mapBindings has run.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingVariables.label == variableId) {
                setLabel((String) variable);
            }
            else if (BindingVariables.item == variableId) {
                setItem((ReminderDetails) variable);
            }
            else if (BindingVariables.itemId == variableId) {
                setItemId((Long) variable);
            }
            else {
                // Returning false tells the caller that this binding does not own the id, so the
                // value is dropped rather than cast.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.label);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ReminderDetails Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setItemId(@Nullable Long ItemId) {
        this.itemId = ItemId;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.itemId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized block means a setter that runs during
        // binding sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        String itemComments = null;
        ReminderDetails item = this.item;
        long itemId = 0;
        Long itemId1 = this.itemId;

        // 0xa is the item bit 0x2 or the full-rebind bit 0x8. After only setItem, dirtyFlags is
        // 0x2, and 0x2 & 0xa is nonzero, so the title updates. Meanwhile 0x2 & 0xc and 0x2 & 0x9
        // are 0, so the time and subtitle are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null item leaves itemComments null, and that null is passed on to setText.
                if (item != null) {
                    itemComments = item.getComments();
                }
        }
        // 0xc is the itemId bit 0x4 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null Long into 0, so setReminderDate receives 0 instead of the
                // unboxing throwing.
                itemId = ViewDataBinding.safeUnbox(itemId1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemComments);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setReminderDate(this.timeText, itemId);
        }
        // 0x9 is the label bit 0x1 or the full-rebind bit 0x8. For example, after setLabel plus
        // invalidateAll, the flags are 0x9 and all three branches run.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setTransactionTimestamp(this.subtitleText, label);
        }
    }
}

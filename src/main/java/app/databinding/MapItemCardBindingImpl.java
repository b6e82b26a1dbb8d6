/*
 * Binds the map item card layout, whose root is a MaterialCardView. A static table maps each child
 * view id to a slot in a 6-slot array, and the private constructor passes those views to the
 * superclass in its parameter order. The layout declares no variables, so executeBindings only
 * clears the dirty flag, and setVariable reports any id as handled without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.card.MaterialCardView;

public class MapItemCardBindingImpl extends MapItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView rootLayout;
    /**
     * All bits are set, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the ids fill slots 1 to 5.
        sViewsWithIds.put(IdResources.iv_icon, 1);
        sViewsWithIds.put(IdResources.tv_speed, 2);
        sViewsWithIds.put(IdResources.tv_title, 3);
        sViewsWithIds.put(IdResources.tv_description, 4);
        sViewsWithIds.put(IdResources.tv_time, 5);
    }

    public MapItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MapItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the image from slot 1, then the
        // description from slot 4, the speed from slot 2, the time from slot 5 and the title from
        // slot 3.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        this.rootLayout = (MaterialCardView) bindings[0];
        // Clears the tag the library used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // A single bit is enough, because no variable has its own flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId, including ids this layout does not declare.
        return true;
    }
}

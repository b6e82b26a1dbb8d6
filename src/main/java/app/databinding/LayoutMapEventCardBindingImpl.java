/*
 * Data-binding implementation for a RelativeLayout-rooted layout whose seven identified views are
 * passed to the superclass: a card, a shapeable image, two linear layouts and three text views. It
 * declares no variables. The constructor fills an eight-slot array through mapBindings, hands the
 * views over in the superclass's parameter order and starts the dirty-flag cycle, which
 * executeBindings only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class LayoutMapEventCardBindingImpl extends LayoutMapEventCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // The IDs take slots 1 to 7 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.card_view, 1);
        sViewsWithIds.put(IdResources.ll_card, 2);
        sViewsWithIds.put(IdResources.iv_icon, 3);
        sViewsWithIds.put(IdResources.tv_title, 4);
        sViewsWithIds.put(IdResources.tv_sub_title, 5);
        sViewsWithIds.put(IdResources.tv_time_event, 6);
        sViewsWithIds.put(IdResources.ll_yt_video, 7);
    }

    @NonNull
    private final RelativeLayout rootView;

    /**
     * All bits are set until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1;

    public LayoutMapEventCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private LayoutMapEventCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameters, not slot order; for instance slot 3, the
        // ShapeableImageView, comes second. Each cast throws ClassCastException if the layout has
        // a different view type under that ID.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (ShapeableImageView) bindings[3]
                , (LinearLayout) bindings[2], (LinearLayout) bindings[7], (TextView) bindings[5]
                , (TextView) bindings[6], (TextView) bindings[4]);

        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);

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
            // Pending from invalidateAll until executeBindings resets the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any ID and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }
}

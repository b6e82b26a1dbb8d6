/*
 * Binds the recharge payment dialog layout, whose root is a RelativeLayout. The static table maps
 * ten view ids to slots 1 to 10 of an 11-slot array, with slot 0 holding the root. The private
 * constructor passes the views to the superclass in alphabetical field order. The layout has no
 * variables, so executeBindings only clears the dirty flag and setVariable accepts any id without
 * storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;

public class RechargePaymentDialogBindingImpl extends RechargePaymentDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits are set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nested top RelativeLayout has its own id and takes slot 1; it is separate from the
        // root in slot 0.
        sViewsWithIds.put(IdResources.topLayout, 1);
        sViewsWithIds.put(IdResources.iv_cancel, 2);
        sViewsWithIds.put(IdResources.ll_payment_processing, 3);
        sViewsWithIds.put(IdResources.iv_tractor, 4);
        sViewsWithIds.put(IdResources.tv_subscription_name, 5);
        sViewsWithIds.put(IdResources.tv_tractor_name, 6);
        sViewsWithIds.put(IdResources.tv_valid_till, 7);
        sViewsWithIds.put(IdResources.dash_line, 8);
        sViewsWithIds.put(IdResources.tv_subscription_price, 9);
        sViewsWithIds.put(IdResources.btn_proceed, 10);
    }

    public RechargePaymentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slot 0 plus the ten id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RechargePaymentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; for example, slot 10, the proceed
        // control, is cast as a LinearLayout because that is what the superclass expects.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the library used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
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
            // Bit value 1 is the only flag this binding uses.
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
        // Returns true for any variableId, though nothing is stored.
        return true;
    }
}

/*
 * Binds a day summary layout whose root ConstraintLayout holds two images, two headings, two
 * elapsed-time texts and a guideline. The views are mapped by id into an 8-slot array with the
 * root in slot 0, then passed to the superclass, which exposes the root as container. With no
 * variables declared, binding passes only reset the dirty flag, and invalidateAll marks one bit
 * before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;

public class MapsScreenDaySummaryBindingXhdpiImpl extends MapsScreenDaySummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so a binding is reported pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The ids fill slots 1 to 7; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.field_time_image, 1);
        sViewsWithIds.put(IdResources.text_view_time_elapsed, 2);
        sViewsWithIds.put(IdResources.job_time_heading, 3);
        sViewsWithIds.put(IdResources.guideline, 4);
        sViewsWithIds.put(IdResources.haulage_time_image, 5);
        sViewsWithIds.put(IdResources.text_view_haulage_time_elapsed, 6);
        sViewsWithIds.put(IdResources.haulage_time_heading, 7);
    }

    public MapsScreenDaySummaryBindingXhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MapsScreenDaySummaryBindingXhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass order, not slot order; for example, the heading from
        // slot 7 comes third and the root from slot 0 comes sixth as container.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Guideline) bindings[4], (TextView) bindings[7], (ImageView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[2]);
        // The root's binding tag is cleared after it has been matched.
        this.container.setTag(null);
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
            // A single bit suffices, because this binding tracks no variables.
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
        // Reports every id as handled while storing nothing, since there is no variable to set.
        return true;
    }
}

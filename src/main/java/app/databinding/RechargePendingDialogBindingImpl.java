package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;

public class RechargePendingDialogBindingImpl extends RechargePendingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.btn_contact_for_help, 1);
        sViewsWithIds.put(IdResources.tv_disabled_on, 2);
        sViewsWithIds.put(IdResources.ll_available_plan_text, 3);
        sViewsWithIds.put(IdResources.ll_disabled_device, 4);
        sViewsWithIds.put(IdResources.ll_payment_failed, 5);
        sViewsWithIds.put(IdResources.ll_payment_processing, 6);
        sViewsWithIds.put(IdResources.tv_plan_heading, 7);
        sViewsWithIds.put(IdResources.rcPlans, 8);
        sViewsWithIds.put(IdResources.btn_recharge_now, 9);
        sViewsWithIds.put(IdResources.tv_recharge_warning, 10);
        sViewsWithIds.put(IdResources.btn_settings, 11);
        sViewsWithIds.put(IdResources.btn_switch_tractor, 12);
        sViewsWithIds.put(IdResources.tractor_image, 13);
        sViewsWithIds.put(IdResources.tv_warning_note, 14);
    }

    public RechargePendingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RechargePendingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[8], (Button) bindings[9], (TextView) bindings[10], (Button) bindings[11], (Button) bindings[12], (ImageView) bindings[13], (TextView) bindings[14]);
        this.rootLayout = (LinearLayout) bindings[0];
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
        return true;
    }
}

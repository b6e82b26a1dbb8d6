package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.LayoutIds;

public class ActivityOverSpeedingBindingImpl extends ActivityOverSpeedingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1,
            new String[] {"include_no_alert_over_speeding"},
            new int[] {4},
            new int[] {LayoutIds.include_no_alert_over_speeding});
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.top_container, 5);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.iv_icon, 6);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_today, 7);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.rv, 8);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.barrier, 9);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.v_empty_gap, 10);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.v_horizontal_line, 11);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_settings, 12);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.cons_switch_container, 13);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_receive_title, 14);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.switch_receive_alert, 15);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.v_bottom_horizontal_line, 16);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.loading_spinner, 17);
    }
    // views
    @NonNull
    private final NestedScrollView rootScrollView;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityOverSpeedingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdIndex));
    }
    private ActivityOverSpeedingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (app.databinding.NoAlertOverSpeedingBinding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        setContainedBinding(this.layoutNoAlerts);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.overSpeedCountText.setTag(null);
        this.alertDescriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutNoAlerts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoAlerts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.overSpeedCount == variableId) {
            setOverSpeedCount((java.lang.Integer) variable);
        }
        else if (BindingVariables.alertDescription == variableId) {
            setAlertDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverSpeedCount(@Nullable java.lang.Integer OverSpeedCount) {
        this.mOverSpeedCount = OverSpeedCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.overSpeedCount);
        super.requestRebind();
    }
    @Override
    public void setAlertDescription(@Nullable java.lang.String AlertDescription) {
        this.mAlertDescription = AlertDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.alertDescription);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNoAlerts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertInclude((app.databinding.NoAlertOverSpeedingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertInclude(app.databinding.NoAlertOverSpeedingBinding AlertInclude, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer overSpeedCount = mOverSpeedCount;
        java.lang.String stringOfAlertOverspeedingText = null;
        java.lang.String alertDescription = mAlertDescription;
        java.lang.String alertDescriptionString = null;

        if ((dirtyFlags & 0xaL) != 0) {
                stringOfAlertOverspeedingText = overSpeedCountText.getResources().getString(com.caltalio.lib.traclytics.StringResourceIds.n_no_of_over_speeds, overSpeedCount);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                alertDescriptionString = alertDescriptionText.getResources().getString(com.caltalio.lib.traclytics.StringResourceIds.receive_alerts_for_overspeeding_desc, alertDescription);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overSpeedCountText, stringOfAlertOverspeedingText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertDescriptionText, alertDescriptionString);
        }
        executeBindingsOn(layoutNoAlerts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alertInclude
        flag 1 (0x2L): overSpeedCount
        flag 2 (0x4L): alertDescription
        flag 3 (0x8L): null
    flag mapping end*/
}

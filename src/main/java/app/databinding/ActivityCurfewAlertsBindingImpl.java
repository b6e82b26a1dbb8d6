package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCurfewAlertsBindingImpl extends ActivityCurfewAlertsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(24);
        includes.setIncludes(1
            , new String[] {"layout_no_curfew_alerts"}
            , new int[] {4}
            , new int[] {com.caltalio.lib.traclytics.LayoutIds.layout_no_curfew_alerts});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.caltalio.lib.traclytics.IdResources.nestedScrollView, 5);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.iv_icon, 6);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_today, 7);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.recyclerview, 8);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.progressbar, 9);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.v_horizontal_line, 10);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_settings, 11);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.cv_settings, 12);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_receive_title, 13);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_recive_desc, 14);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.switch_receive_alert, 15);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.v_bottom_horizontal_line, 16);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.ll_curfew_alert_time, 17);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.ll_start_time, 18);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_start_time, 19);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.ll_end_time, 20);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_end_time, 21);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.custom_toolbar, 22);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_toolbar_title, 23);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Invalidate
    private long dirtyFlags = -1;
    public ActivityCurfewAlertsBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIds));
    }
    private ActivityCurfewAlertsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (LayoutNoCurfewAlertsBinding) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            );
        this.alertListContainer.setTag(null);
        setContainedBinding(this.noCurfewAlertsLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.curfewAlertsLayout.setTag(null);
        this.totalCurfewAlertsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        noCurfewAlertsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noCurfewAlertsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.caltalio.lib.traclytics.BindingVariables.curfewAlertCount == variableId) {
            setCurfewAlertCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurfewAlertCount(@Nullable Integer CurfewAlertCount) {
        this.curfewAlertCount = CurfewAlertCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.caltalio.lib.traclytics.BindingVariables.curfewAlertCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noCurfewAlertsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((LayoutNoCurfewAlertsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(LayoutNoCurfewAlertsBinding ViewModel, int fieldId) {
        if (fieldId == com.caltalio.lib.traclytics.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer CurfewAlertCount = this.curfewAlertCount;
        int CurfewAlertCountAlertTextView1Visible = 0;
        int alertTextView1Visible = 0;
        int safeUnboxCurfewAlertCount = 0;
        boolean CurfewAlertCountAlertTextView1Visible1 = false;
        java.lang.String stringTotalCurfewAlerts = null;
        boolean CurfewAlertCountZero = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // read CurfewAlertCount
                safeUnboxCurfewAlertCount = androidx.databinding.ViewDataBinding.safeUnbox(CurfewAlertCount);
            // read safeUnbox(CurfewAlertCount) <= 0
            CurfewAlertCountZero = (safeUnboxCurfewAlertCount) <= (0);
            // read safeUnbox(CurfewAlertCount) > 0
            CurfewAlertCountAlertTextView1Visible1 = (safeUnboxCurfewAlertCount) > (0);
            // read @string/total_curfew_alerts
            stringTotalCurfewAlerts = this.totalCurfewAlertsText.getResources().getString(com.caltalio.lib.traclytics.StringResourceIds.total_curfew_alerts, CurfewAlertCount);
        if((dirtyFlags & 0x6L) != 0) {
            if(CurfewAlertCountZero) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(CurfewAlertCountAlertTextView1Visible1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            // read safeUnbox(CurfewAlertCount) <= 0 /*CurfewAlertCountZero*/ ? View.VISIBLE : View.GONE
            alertTextView1Visible = ((CurfewAlertCountZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (safeUnbox(CurfewAlertCount) > 0) /*CurfewAlertCountAlertTextView1Visible1*/ ? View.VISIBLE : View.GONE
            CurfewAlertCountAlertTextView1Visible = ((CurfewAlertCountAlertTextView1Visible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.alertListContainer.setVisibility(CurfewAlertCountAlertTextView1Visible);
            this.noCurfewAlertsLayout.getRoot().setVisibility(alertTextView1Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCurfewAlertsText, stringTotalCurfewAlerts);
        }
        executeBindingsOn(noCurfewAlertsLayout);
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

public class ActivitySecurityBindingImpl extends ActivitySecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout tamperedLayout;
    // bit 0: summaryInclude changed, bit 1: toolbarInclude changed, bit 2: full rebind
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(56);
        includedLayouts.setIncludes(
                1,
                new String[] {"internet_unavailable_layout"},
                new int[] {3},
                new int[] {LayoutIds.internet_unavailable_layout});
        includedLayouts.setIncludes(
                2,
                new String[] {"device_tampered_component"},
                new int[] {4},
                new int[] {LayoutIds.device_tampered_component});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(IdResources.nestedScrollView, 5);
        sparseViewIds.put(IdResources.imageView3, 6);
        sparseViewIds.put(IdResources.iv_arrow_right, 7);
        sparseViewIds.put(IdResources.iv_arrow_left, 8);
        sparseViewIds.put(IdResources.tv_tractor_make_model, 9);
        sparseViewIds.put(IdResources.viewpager_tractor, 10);
        sparseViewIds.put(IdResources.tab_layout, 11);
        sparseViewIds.put(IdResources.tv_page_counter, 12);
        sparseViewIds.put(IdResources.iv_health_icon, 13);
        sparseViewIds.put(IdResources.tv_alert_count, 14);
        sparseViewIds.put(IdResources.llVertical, 15);
        sparseViewIds.put(IdResources.card_view_overspeeding, 16);
        sparseViewIds.put(IdResources.ll_icon_ov, 17);
        sparseViewIds.put(IdResources.iv_icon_overspeeding, 18);
        sparseViewIds.put(IdResources.iv_unsafe_icon_overspeeding, 19);
        sparseViewIds.put(IdResources.bg_count_overspeeding, 20);
        sparseViewIds.put(IdResources.tv_count_overspeeding, 21);
        sparseViewIds.put(IdResources.tv_title_overspeeding, 22);
        sparseViewIds.put(IdResources.tv_description_overspeeding1, 23);
        sparseViewIds.put(IdResources.tv_speed_unit, 24);
        sparseViewIds.put(IdResources.tv_tv_description_overspeeding2, 25);
        sparseViewIds.put(IdResources.card_view_curfew_alerts, 26);
        sparseViewIds.put(IdResources.ll_icon_cf, 27);
        sparseViewIds.put(IdResources.iv_icon_curfew_alerts, 28);
        sparseViewIds.put(IdResources.iv_unsafe_icon_curfew_alerts, 29);
        sparseViewIds.put(IdResources.bg_count_curfew_alerts, 30);
        sparseViewIds.put(IdResources.tv_count_curfew_alerts, 31);
        sparseViewIds.put(IdResources.tv_title_curfew_alerts, 32);
        sparseViewIds.put(IdResources.tv_description_curfew_alerts_1, 33);
        sparseViewIds.put(IdResources.tv_time_unit_curfew, 34);
        sparseViewIds.put(IdResources.tv_description_curfew_alerts_2, 35);
        sparseViewIds.put(IdResources.card_view_geofence, 36);
        sparseViewIds.put(IdResources.ll_icon_geofence, 37);
        sparseViewIds.put(IdResources.iv_icon_geofence, 38);
        sparseViewIds.put(IdResources.iv_unsafe_icon_geofence, 39);
        sparseViewIds.put(IdResources.bg_count_geofence, 40);
        sparseViewIds.put(IdResources.tv_count_geofence, 41);
        sparseViewIds.put(IdResources.tv_title_geofence, 42);
        sparseViewIds.put(IdResources.tv_description_geofence_1, 43);
        sparseViewIds.put(IdResources.tv_time_unit_geofence, 44);
        sparseViewIds.put(IdResources.tv_description_geofence_2, 45);
        sparseViewIds.put(IdResources.iv_arrow_forward_geofence, 46);
        sparseViewIds.put(IdResources.pb_progress_daily_summary, 47);
        sparseViewIds.put(IdResources.tv_unseen_count, 48);
        sparseViewIds.put(IdResources.select_date_btn, 49);
        sparseViewIds.put(IdResources.rv_alerts, 50);
        sparseViewIds.put(IdResources.pb_progress, 51);
        sparseViewIds.put(IdResources.help_guideline, 52);
        sparseViewIds.put(IdResources.iv_help, 53);
        sparseViewIds.put(IdResources.custom_toolbar, 54);
        sparseViewIds.put(IdResources.tv_toolbar_title, 55);
    }

    public ActivitySecurityBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 56, includedLayouts, sparseViewIds));
    }

    private ActivitySecurityBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                2,
                (com.google.android.material.card.MaterialCardView) bindings[30],
                (com.google.android.material.card.MaterialCardView) bindings[40],
                (com.google.android.material.card.MaterialCardView) bindings[20],
                (com.google.android.material.card.MaterialCardView) bindings[26],
                (com.google.android.material.card.MaterialCardView) bindings[36],
                (com.google.android.material.card.MaterialCardView) bindings[16],
                (com.google.android.material.appbar.MaterialToolbar) bindings[54],
                (DeviceTamperedComponentBinding) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[52],
                (android.widget.ImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[46],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (android.widget.ImageView) bindings[53],
                (androidx.appcompat.widget.AppCompatImageView) bindings[28],
                (androidx.appcompat.widget.AppCompatImageView) bindings[38],
                (androidx.appcompat.widget.AppCompatImageView) bindings[18],
                (androidx.appcompat.widget.AppCompatImageView) bindings[29],
                (androidx.appcompat.widget.AppCompatImageView) bindings[39],
                (androidx.appcompat.widget.AppCompatImageView) bindings[19],
                (android.widget.RelativeLayout) bindings[27],
                (android.widget.RelativeLayout) bindings[37],
                (android.widget.RelativeLayout) bindings[17],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[15],
                (androidx.core.widget.NestedScrollView) bindings[5],
                (InternetUnavailableLayoutBinding) bindings[3],
                (android.widget.ProgressBar) bindings[51],
                (android.widget.ProgressBar) bindings[47],
                (androidx.recyclerview.widget.RecyclerView) bindings[50],
                (androidx.appcompat.widget.AppCompatButton) bindings[49],
                (com.google.android.material.tabs.TabLayout) bindings[11],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[41],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[43],
                (android.widget.TextView) bindings[45],
                (android.widget.TextView) bindings[23],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[42],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[55],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[25],
                (androidx.appcompat.widget.AppCompatTextView) bindings[48],
                (androidx.viewpager.widget.ViewPager) bindings[10]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.deviceTampered);
        this.llSummary.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tamperedLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.tamperedLayout.setTag(null);
        setContainedBinding(this.summaryInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        summaryInclude.invalidateAll();
        deviceTampered.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        if (deviceTampered.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInternetUnavailable((InternetUnavailableLayoutBinding) object, fieldId);
            case 1:
                return onChangeTamperedComponent((DeviceTamperedComponentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInternetUnavailable(InternetUnavailableLayoutBinding Obj, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTamperedComponent(DeviceTamperedComponentBinding Obj, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryInclude.setLifecycleOwner(lifecycleOwner);
        deviceTampered.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.deviceTampered);
    }
}

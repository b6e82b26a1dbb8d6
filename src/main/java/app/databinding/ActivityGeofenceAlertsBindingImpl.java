package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGeofenceAlertsBindingImpl extends ActivityGeofenceAlertsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(32);
        includes.setIncludes(0
            , new String[] {"layout_no_geofence_alerts"}
            , new int[] {1}
            , new int[] {com.caltalio.lib.traclytics.LayoutIds.layout_no_geofence_alerts});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.caltalio.lib.traclytics.IdResources.constraint, 2);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.cv_geofence_1, 3);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.cv_geofence_2, 4);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.cv_add_location_1, 5);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.cv_add_location_2, 6);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.group_geofence_1_set, 7);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.group_geofence_2_set, 8);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.help_guideline, 9);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.iv_location_1, 10);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.iv_location_2, 11);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.iv_icon, 12);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.location_arrow, 13);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.iv_arrow_forward_geofence, 14);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.progressbar, 15);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.recyclerview, 16);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.switch_geofence_1, 17);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.switch_geofence_2, 18);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.top_container, 19);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_geofence_name_1, 20);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_geofence_name_2, 21);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_today, 22);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_set_geofence_desc_1, 23);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_set_geofence_desc_2, 24);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_set_geofence_1, 25);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_set_geofence_2, 26);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.txt_geo_name_1_view, 27);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.txt_location_123, 28);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_settings, 29);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.tv_receive_title, 30);
        viewIds.put(com.caltalio.lib.traclytics.IdResources.v_horizontal_line, 31);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    // Invalidate
    private long dirtyFlags = -1;
    public ActivityGeofenceAlertsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewIds));
    }
    private ActivityGeofenceAlertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (app.databinding.LayoutNoGeofenceAlertsBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[31]
            );
        setContainedBinding(this.headerBinding);
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutResources;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class MapsScreenBindingImpl extends MapsScreenBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(27);
        includedLayouts.setIncludes(1, 
            new String[] {"dialog_add_patch_txn"},
            new int[] {7},
            new int[] {LayoutResources.dialog_add_patch_txn});
        includedLayouts.setIncludes(2, 
            new String[] {"maps_screen_top_tab", "internet_unavailable_layout"},
            new int[] {8, 9},
            new int[] {LayoutResources.maps_screen_top_tab,
                LayoutResources.internet_unavailable_layout});
        includedLayouts.setIncludes(3, 
            new String[] {"maps_screen_day_summary"},
            new int[] {10},
            new int[] {LayoutResources.maps_screen_day_summary});
        includedLayouts.setIncludes(4, 
            new String[] {"maps_screen_area_summary"},
            new int[] {11},
            new int[] {LayoutResources.maps_screen_area_summary});
        includedLayouts.setIncludes(5, 
            new String[] {"maps_screen_day_fuel_summary"},
            new int[] {12},
            new int[] {LayoutResources.maps_screen_day_fuel_summary});
        includedLayouts.setIncludes(6, 
            new String[] {"marker_info_down"},
            new int[] {13},
            new int[] {LayoutResources.marker_info_down});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdResources.complete_status_holder, 14);
        viewIdMap.put(IdResources.text_status_complete, 15);
        viewIdMap.put(IdResources.status_with_progrss, 16);
        viewIdMap.put(IdResources.status, 17);
        viewIdMap.put(IdResources.progress, 18);
        viewIdMap.put(IdResources.guideline, 19);
        viewIdMap.put(IdResources.tv_percentage, 20);
        viewIdMap.put(IdResources.maps_middle_section, 21);
        viewIdMap.put(IdResources.dummy_view, 22);
        viewIdMap.put(IdResources.map_holder, 23);
        viewIdMap.put(IdResources.usage_for_patch_head, 24);
        viewIdMap.put(IdResources.marker_window_heading, 25);
        viewIdMap.put(IdResources.dimmer, 26);
    }
    // dirty flag: bits 0-6 mark a changed included binding, bit 7 a full rebind
    private long dirtyFlags = -1;
    
    public MapsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    
    }
    private MapsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[4]
            , (MapsScreenAreaSummaryBinding) bindings[11]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[14]
            , (LinearLayout) bindings[2]
            , (MapsScreenDaySummaryBinding) bindings[10]
            , (DialogAddPatchTxnBinding) bindings[7]
            , (FrameLayout) bindings[26]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[22]
            , (Guideline) bindings[19]
            , (MapsScreenTopTabBinding) bindings[8]
            , new ViewStubProxy((ViewStub) bindings[23])
            , (CoordinatorLayout) bindings[21]
            , (MapsScreenDayFuelSummaryBinding) bindings[12]
            , (MarkerInfoDownBinding) bindings[13]
            , (TextView) bindings[25]
            , (FrameLayout) bindings[6]
            , (InternetUnavailableLayoutBinding) bindings[9]
            , (LinearProgressIndicator) bindings[18]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[20]
            , (FrameLayout) bindings[24]
            );
        this.contentFrame.setTag(null);
            setContainedBinding(this.emptyStateView);
        this.loadingFrame.setTag(null);
        this.headerLayout.setTag(null);
            setContainedBinding(this.reminderHeader);
            setContainedBinding(this.toolbarTabs);
        this.tabFrame.setTag(null);
            setContainedBinding(this.emptyStateStub);
        this.stubProxy.setContainingBinding(this);
            setContainedBinding(this.fabView);
            setContainedBinding(this.bottomBar);
        this.progressFrame.setTag(null);
            setContainedBinding(this.progressCard);
        this.sideFrame.setTag(null);
        this.spacerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        toolbarTabs.invalidateAll();
        emptyStateStub.invalidateAll();
        progressCard.invalidateAll();
        reminderHeader.invalidateAll();
        emptyStateView.invalidateAll();
        fabView.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTabs.hasPendingBindings()) {
            return true;
        }
        if (emptyStateStub.hasPendingBindings()) {
            return true;
        }
        if (progressCard.hasPendingBindings()) {
            return true;
        }
        if (reminderHeader.hasPendingBindings()) {
            return true;
        }
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        if (fabView.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTabs.setLifecycleOwner(lifecycleOwner);
        emptyStateStub.setLifecycleOwner(lifecycleOwner);
        progressCard.setLifecycleOwner(lifecycleOwner);
        reminderHeader.setLifecycleOwner(lifecycleOwner);
        emptyStateView.setLifecycleOwner(lifecycleOwner);
        fabView.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMarkerInfoChanged((InternetUnavailableLayoutBinding) object, fieldId);
            case 1 :
                return onAreaSummaryChanged((MarkerInfoDownBinding) object, fieldId);
            case 2 :
                return onTripSummaryChanged((MapsScreenAreaSummaryBinding) object, fieldId);
            case 3 :
                return onDaySummaryChanged((MapsScreenDayFuelSummaryBinding) object, fieldId);
            case 4 :
                return onTopTabChanged((MapsScreenTopTabBinding) object, fieldId);
            case 5 :
                return onFuelSummaryChanged((MapsScreenDaySummaryBinding) object, fieldId);
            case 6 :
                return onPatchTransactionChanged((DialogAddPatchTxnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMarkerInfoChanged(InternetUnavailableLayoutBinding MarkerInfo, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAreaSummaryChanged(MarkerInfoDownBinding AreaSummary, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTripSummaryChanged(MapsScreenAreaSummaryBinding TripSummary, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDaySummaryChanged(MapsScreenDayFuelSummaryBinding DaySummary, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTopTabChanged(MapsScreenTopTabBinding TopTab, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFuelSummaryChanged(MapsScreenDaySummaryBinding FuelSummary, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPatchTransactionChanged(DialogAddPatchTxnBinding PatchTx, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarTabs);
        executeBindingsOn(emptyStateStub);
        executeBindingsOn(progressCard);
        executeBindingsOn(reminderHeader);
        executeBindingsOn(emptyStateView);
        executeBindingsOn(fabView);
        executeBindingsOn(bottomBar);
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
}

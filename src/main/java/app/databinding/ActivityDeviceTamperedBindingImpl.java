package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityDeviceTamperedBindingImpl extends ActivityDeviceTamperedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_card_device_unplugged"}, new int[]{1}, new int[]{LayoutIds.layout_card_device_unplugged});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.map, 2);
        sViewsWithIds.put(IdResources.fab_user_location, 3);
    }

    public ActivityDeviceTamperedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDeviceTamperedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LayoutCardDeviceUnpluggedBinding) bindings[1], (FloatingActionButton) bindings[3], (FragmentContainerView) bindings[2]);
        setContainedBinding(this.mapToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mapToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMapData(@Nullable MapDataModel mapData) {
        this.mapData = mapData;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mapToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mapToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.mapToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedBinding((LayoutCardDeviceUnpluggedBinding) object, fieldId);
    }

    private boolean onChangeIncludedBinding(LayoutCardDeviceUnpluggedBinding includedBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.mapData != variableId) {
            return false;
        }
        setMapData((MapDataModel) variable);
        return true;
    }
}

package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel;

public abstract class ActivityDeviceTamperedBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final LayoutCardDeviceUnpluggedBinding mapToolbar;
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @androidx.annotation.NonNull
    public final androidx.fragment.app.FragmentContainerView mapContainer;
    // variables
    @Bindable
    protected MapDataModel mapData;

    protected ActivityDeviceTamperedBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , LayoutCardDeviceUnpluggedBinding mapToolbar
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , androidx.fragment.app.FragmentContainerView mapContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mapToolbar = mapToolbar;
        this.fab = fab;
        this.mapContainer = mapContainer;
    }

    //setters
    public abstract void setMapData(@Nullable MapDataModel mapData);

    @Nullable
    public MapDataModel getMapData() {
        return mapData;
    }
}

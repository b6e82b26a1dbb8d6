package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding of activity_geofence_map (its Impl is GeofenceMapBindingImpl). */
public abstract class GeofenceMapBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabUserLocation;

    @NonNull
    public final RecyclerView geofenceRecycler;

    @NonNull
    public final FragmentContainerView map;

    protected GeofenceMapBinding(Object component, View root, int localFieldCount,
            FloatingActionButton fabUserLocation, RecyclerView geofenceRecycler, FragmentContainerView map) {
        super(component, root, localFieldCount);
        this.fabUserLocation = fabUserLocation;
        this.geofenceRecycler = geofenceRecycler;
        this.map = map;
    }
}

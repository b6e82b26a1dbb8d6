package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOverSpeedingMapBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityOverSpeedingMapBinding(Object component, View root, int localFieldCount,
            FragmentContainerView fragmentContainer, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
    }
}

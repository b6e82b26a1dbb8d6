package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel;

/** Binding of layout_card_device_unplugged (its Impl is LayoutCardDeviceUnpluggedBindingImpl). */
public abstract class LayoutCardDeviceUnpluggedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView subtitleText;

    @Nullable
    protected MapDataModel mMapData;

    protected LayoutCardDeviceUnpluggedBinding(Object component, View root, int localFieldCount, AppCompatImageView ivIcon,
            TextView subtitleText) {
        super(component, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.subtitleText = subtitleText;
    }

    public abstract void setMapData(@Nullable MapDataModel mapData);

    @Nullable
    public MapDataModel getMapData() {
        return mMapData;
    }
}

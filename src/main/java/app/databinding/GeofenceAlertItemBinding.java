package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

/** Binding of item_geofence_alerts: one geofence alert row. */
public abstract class GeofenceAlertItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTractor;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    protected GeofenceAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTractor, TextView titleText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTractor = ivTractor;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @NonNull
    public static GeofenceAlertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (GeofenceAlertItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_geofence_alerts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

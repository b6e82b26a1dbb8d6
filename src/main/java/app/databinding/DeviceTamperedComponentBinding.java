package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of device_tampered_component (its Impl is DeviceTamperedComponentBindingImpl). */
public abstract class DeviceTamperedComponentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialCardView countBg;

    @NonNull
    public final AppCompatImageView ivArrowForward;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivUnsafeIcon;

    @NonNull
    public final RelativeLayout llDeviceTempered;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView timeStamp;

    @NonNull
    public final TextView title;

    protected DeviceTamperedComponentBinding(Object component, View root, int localFieldCount,
            MaterialCardView cardView, MaterialCardView countBg, AppCompatImageView ivArrowForward,
            AppCompatImageView ivIcon, AppCompatImageView ivUnsafeIcon, RelativeLayout llDeviceTempered,
            TextView tvCount, TextView description, TextView timeStamp, TextView title) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.countBg = countBg;
        this.ivArrowForward = ivArrowForward;
        this.ivIcon = ivIcon;
        this.ivUnsafeIcon = ivUnsafeIcon;
        this.llDeviceTempered = llDeviceTempered;
        this.tvCount = tvCount;
        this.description = description;
        this.timeStamp = timeStamp;
        this.title = title;
    }
}

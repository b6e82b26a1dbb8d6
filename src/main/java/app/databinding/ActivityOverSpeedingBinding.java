package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/** Binding of activity_over_speeding (its Impl is ActivityOverSpeedingBindingImpl). */
public abstract class ActivityOverSpeedingBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout consSwitchContainer;

    @NonNull
    public final NoAlertOverSpeedingBinding layoutNoAlerts;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final AppCompatSpinner progressBar;

    @NonNull
    public final RecyclerView rvAlerts;

    @NonNull
    public final SwitchCompat switchOverSpeeding;

    @NonNull
    public final ConstraintLayout alertsLayout;

    @NonNull
    public final TextView overSpeedCountText;

    @NonNull
    public final TextView tvReceiveTitle;

    @NonNull
    public final TextView alertDescriptionText;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final View vBottomHorizontalLine;

    @NonNull
    public final View vEmptyGap;

    @NonNull
    public final View vHorizontalLine;

    @Nullable
    protected Integer mOverSpeedCount;

    @Nullable
    protected String mAlertDescription;

    protected ActivityOverSpeedingBinding(Object component, View root, int localFieldCount, Barrier barrier,
            ConstraintLayout consSwitchContainer, NoAlertOverSpeedingBinding layoutNoAlerts, ShapeableImageView ivIcon,
            AppCompatSpinner progressBar, RecyclerView rvAlerts, SwitchCompat switchOverSpeeding,
            ConstraintLayout alertsLayout, TextView overSpeedCountText, TextView tvReceiveTitle,
            TextView alertDescriptionText, TextView tvSettings, TextView tvToday, View vBottomHorizontalLine,
            View vEmptyGap, View vHorizontalLine) {
        super(component, root, localFieldCount);
        this.barrier = barrier;
        this.consSwitchContainer = consSwitchContainer;
        this.layoutNoAlerts = layoutNoAlerts;
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.rvAlerts = rvAlerts;
        this.switchOverSpeeding = switchOverSpeeding;
        this.alertsLayout = alertsLayout;
        this.overSpeedCountText = overSpeedCountText;
        this.tvReceiveTitle = tvReceiveTitle;
        this.alertDescriptionText = alertDescriptionText;
        this.tvSettings = tvSettings;
        this.tvToday = tvToday;
        this.vBottomHorizontalLine = vBottomHorizontalLine;
        this.vEmptyGap = vEmptyGap;
        this.vHorizontalLine = vHorizontalLine;
    }

    public abstract void setOverSpeedCount(@Nullable Integer overSpeedCount);

    @Nullable
    public Integer getOverSpeedCount() {
        return mOverSpeedCount;
    }

    public abstract void setAlertDescription(@Nullable String alertDescription);

    @Nullable
    public String getAlertDescription() {
        return mAlertDescription;
    }
}

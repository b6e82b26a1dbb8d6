package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of activity_curfew_alerts (its Impl is ActivityCurfewAlertsBindingImpl). */
public abstract class ActivityCurfewAlertsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alertListContainer;

    @NonNull
    public final LayoutNoCurfewAlertsBinding noCurfewAlertsLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RelativeLayout cvSettings;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final LinearLayout llCurfewAlertTime;

    @NonNull
    public final LinearLayout layoutEndTime;

    @NonNull
    public final LinearLayout layoutStartTime;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView rvCurfewAlerts;

    @NonNull
    public final SwitchCompat switchCurfew;

    @NonNull
    public final ConstraintLayout curfewAlertsLayout;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView totalCurfewAlertsText;

    @NonNull
    public final TextView tvReceiveTitle;

    @NonNull
    public final TextView tvReciveDesc;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final View vBottomHorizontalLine;

    @NonNull
    public final View vHorizontalLine;

    @Nullable
    protected Integer curfewAlertCount;

    protected ActivityCurfewAlertsBinding(Object component, View root, int localFieldCount,
            ConstraintLayout alertListContainer, LayoutNoCurfewAlertsBinding noCurfewAlertsLayout, MaterialToolbar toolbar,
            RelativeLayout cvSettings, ShapeableImageView ivIcon, LinearLayout llCurfewAlertTime,
            LinearLayout layoutEndTime, LinearLayout layoutStartTime, NestedScrollView nestedScrollView,
            ProgressBar progressbar, RecyclerView rvCurfewAlerts, SwitchCompat switchCurfew,
            ConstraintLayout curfewAlertsLayout, TextView tvEndTime, TextView totalCurfewAlertsText,
            TextView tvReceiveTitle, TextView tvReciveDesc, TextView tvSettings, TextView tvStartTime,
            TextView tvToday, TextView toolbarTitle, View vBottomHorizontalLine, View vHorizontalLine) {
        super(component, root, localFieldCount);
        this.alertListContainer = alertListContainer;
        this.noCurfewAlertsLayout = noCurfewAlertsLayout;
        this.toolbar = toolbar;
        this.cvSettings = cvSettings;
        this.ivIcon = ivIcon;
        this.llCurfewAlertTime = llCurfewAlertTime;
        this.layoutEndTime = layoutEndTime;
        this.layoutStartTime = layoutStartTime;
        this.nestedScrollView = nestedScrollView;
        this.progressbar = progressbar;
        this.rvCurfewAlerts = rvCurfewAlerts;
        this.switchCurfew = switchCurfew;
        this.curfewAlertsLayout = curfewAlertsLayout;
        this.tvEndTime = tvEndTime;
        this.totalCurfewAlertsText = totalCurfewAlertsText;
        this.tvReceiveTitle = tvReceiveTitle;
        this.tvReciveDesc = tvReciveDesc;
        this.tvSettings = tvSettings;
        this.tvStartTime = tvStartTime;
        this.tvToday = tvToday;
        this.toolbarTitle = toolbarTitle;
        this.vBottomHorizontalLine = vBottomHorizontalLine;
        this.vHorizontalLine = vHorizontalLine;
    }

    public abstract void setCurfewAlertCount(@Nullable Integer curfewAlertCount);

    @Nullable
    public Integer getCurfewAlertCount() {
        return curfewAlertCount;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of include_no_alert_over_speeding (its Impl is NoAlertOverSpeedingBindingImpl). */
public abstract class NoAlertOverSpeedingBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout noAlertsText;

    @NonNull
    public final ConstraintLayout topSpeedText;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivAlert;

    @NonNull
    public final ImageView ivSafe;

    @NonNull
    public final ImageView ivSafeOv;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView speedTextView;

    @NonNull
    public final TextView tvSppedUnit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTodayTopSpeed;

    @NonNull
    public final View vVerticalLine;

    @Nullable
    protected String mSpeedText;

    protected NoAlertOverSpeedingBinding(Object component, View root, int localFieldCount, Barrier barrier,
            ConstraintLayout noAlertsText, ConstraintLayout topSpeedText, ImageView iv, ImageView ivAlert,
            ImageView ivSafe, ImageView ivSafeOv, TextView tvDesc, TextView speedTextView, TextView tvSppedUnit,
            TextView tvTitle, TextView tvTodayTopSpeed, View vVerticalLine) {
        super(component, root, localFieldCount);
        this.barrier = barrier;
        this.noAlertsText = noAlertsText;
        this.topSpeedText = topSpeedText;
        this.iv = iv;
        this.ivAlert = ivAlert;
        this.ivSafe = ivSafe;
        this.ivSafeOv = ivSafeOv;
        this.tvDesc = tvDesc;
        this.speedTextView = speedTextView;
        this.tvSppedUnit = tvSppedUnit;
        this.tvTitle = tvTitle;
        this.tvTodayTopSpeed = tvTodayTopSpeed;
        this.vVerticalLine = vVerticalLine;
    }

    public abstract void setSpeedText(@Nullable String speedText);

    @Nullable
    public String getSpeedText() {
        return mSpeedText;
    }
}

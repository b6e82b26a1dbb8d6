package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.BR;

public abstract class NoAlertOverSpeedingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerNoSpeed;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerTopSpeed;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivAlert;
    @NonNull
    public final android.widget.ImageView ivSafe;
    @NonNull
    public final android.widget.ImageView ivSafeOv;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView speedTextView;
    @NonNull
    public final android.widget.TextView tvSppedUnit;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTodayTopSpeed;
    @NonNull
    public final android.view.View vVerticalLine;

    @Bindable
    protected String mSpeedText;

    protected NoAlertOverSpeedingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, androidx.constraintlayout.widget.ConstraintLayout containerNoSpeed, androidx.constraintlayout.widget.ConstraintLayout containerTopSpeed, android.widget.ImageView iv, android.widget.ImageView ivAlert, android.widget.ImageView ivSafe, android.widget.ImageView ivSafeOv, android.widget.TextView tvDesc, android.widget.TextView speedTextView, android.widget.TextView tvSppedUnit, android.widget.TextView tvTitle, android.widget.TextView tvTodayTopSpeed, android.view.View vVerticalLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.containerNoSpeed = containerNoSpeed;
        this.containerTopSpeed = containerTopSpeed;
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

    public abstract void setSpeedText(@Nullable String mSpeedText);

    @Nullable
    public String getSpeedText() {
        return mSpeedText;
    }
}

package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.LayoutIds;

public abstract class ReceiveAlertBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consSwitchContainer;
    @NonNull
    public final app.databinding.NoAlertOverSpeedingBinding alertInclude;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner loadingSpinner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchReceiveAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topContainer;
    @NonNull
    public final android.widget.TextView overSpeedCountText;
    @NonNull
    public final android.widget.TextView tvReceiveTitle;
    @NonNull
    public final android.widget.TextView alertDescriptionText;
    @NonNull
    public final android.widget.TextView tvSettings;
    @NonNull
    public final android.widget.TextView tvToday;
    @NonNull
    public final android.view.View vBottomHorizontalLine;
    @NonNull
    public final android.view.View vEmptyGap;
    @NonNull
    public final android.view.View vHorizontalLine;

    @Bindable
    protected java.lang.Integer mOverSpeedCount;

    @Bindable
    protected java.lang.String mAlertDescription;

    protected ReceiveAlertBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, androidx.constraintlayout.widget.ConstraintLayout consSwitchContainer, app.databinding.NoAlertOverSpeedingBinding alertInclude, com.google.android.material.imageview.ShapeableImageView ivIcon, androidx.appcompat.widget.AppCompatSpinner loadingSpinner, androidx.recyclerview.widget.RecyclerView rv, androidx.appcompat.widget.SwitchCompat switchReceiveAlert, androidx.constraintlayout.widget.ConstraintLayout topContainer, android.widget.TextView overSpeedCountText, android.widget.TextView tvReceiveTitle, android.widget.TextView alertDescriptionText, android.widget.TextView tvSettings, android.widget.TextView tvToday, android.view.View vBottomHorizontalLine, android.view.View vEmptyGap, android.view.View vHorizontalLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.consSwitchContainer = consSwitchContainer;
        this.alertInclude = alertInclude;
        this.ivIcon = ivIcon;
        this.loadingSpinner = loadingSpinner;
        this.rv = rv;
        this.switchReceiveAlert = switchReceiveAlert;
        this.topContainer = topContainer;
        this.overSpeedCountText = overSpeedCountText;
        this.tvReceiveTitle = tvReceiveTitle;
        this.alertDescriptionText = alertDescriptionText;
        this.tvSettings = tvSettings;
        this.tvToday = tvToday;
        this.vBottomHorizontalLine = vBottomHorizontalLine;
        this.vEmptyGap = vEmptyGap;
        this.vHorizontalLine = vHorizontalLine;
    }

    public abstract void setOverSpeedCount(@Nullable java.lang.Integer mOverSpeedCount);

    @Nullable
    public java.lang.Integer getOverSpeedCount() {
        return mOverSpeedCount;
    }

    public abstract void setAlertDescription(@Nullable java.lang.String mAlertDescription);

    @Nullable
    public java.lang.String getAlertDescription() {
        return mAlertDescription;
    }
}

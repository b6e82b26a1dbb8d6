package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.BR;
import com.caltalio.lib.traclytics.R;

public abstract class TractorBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.Chip chipUpiCampaign;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline17;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline18;
    @NonNull
    public final android.widget.TextView tvTractorMakeModel;

    @Bindable
    protected com.caltalio.lib.traclytics.models.Tractor tractor;

    protected TractorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.chip.Chip chipUpiCampaign, androidx.constraintlayout.widget.Guideline guideline17, androidx.constraintlayout.widget.Guideline guideline18, android.widget.TextView tvTractorMakeModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipUpiCampaign = chipUpiCampaign;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.tvTractorMakeModel = tvTractorMakeModel;
    }

    public abstract void setTractor(@Nullable com.caltalio.lib.traclytics.models.Tractor tractor);

    @Nullable
    public com.caltalio.lib.traclytics.models.Tractor getTractor() {
        return tractor;
    }
}

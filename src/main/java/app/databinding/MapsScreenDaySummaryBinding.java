package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class MapsScreenDaySummaryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView fieldTimeImage;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final TextView haulageTimeHeading;
    @NonNull
    public final android.widget.ImageView haulageTimeImage;
    @NonNull
    public final TextView jobTimeHeading;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final TextView textViewHaulageTimeElapsed;
    @NonNull
    public final TextView textViewTimeElapsed;

    protected MapsScreenDaySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView fieldTimeImage, androidx.constraintlayout.widget.Guideline guideline, TextView haulageTimeHeading, android.widget.ImageView haulageTimeImage, TextView jobTimeHeading, androidx.constraintlayout.widget.ConstraintLayout container, TextView textViewHaulageTimeElapsed, TextView textViewTimeElapsed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldTimeImage = fieldTimeImage;
        this.guideline = guideline;
        this.haulageTimeHeading = haulageTimeHeading;
        this.haulageTimeImage = haulageTimeImage;
        this.jobTimeHeading = jobTimeHeading;
        this.container = container;
        this.textViewHaulageTimeElapsed = textViewHaulageTimeElapsed;
        this.textViewTimeElapsed = textViewTimeElapsed;
    }
}

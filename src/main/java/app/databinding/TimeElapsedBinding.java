package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;

public abstract class TimeElapsedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fieldTimeImage;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView haulageTimeHeading;
    @NonNull
    public final ImageView haulageTimeImage;
    @NonNull
    public final TextView jobTimeHeading;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textViewHaulageTimeElapsed;
    @NonNull
    public final TextView textViewTimeElapsed;

    protected TimeElapsedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView fieldTimeImage, Guideline guideline, TextView haulageTimeHeading, ImageView haulageTimeImage, TextView jobTimeHeading, ConstraintLayout rootLayout, TextView textViewHaulageTimeElapsed, TextView textViewTimeElapsed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldTimeImage = fieldTimeImage;
        this.guideline = guideline;
        this.haulageTimeHeading = haulageTimeHeading;
        this.haulageTimeImage = haulageTimeImage;
        this.jobTimeHeading = jobTimeHeading;
        this.rootLayout = rootLayout;
        this.textViewHaulageTimeElapsed = textViewHaulageTimeElapsed;
        this.textViewTimeElapsed = textViewTimeElapsed;
    }
}

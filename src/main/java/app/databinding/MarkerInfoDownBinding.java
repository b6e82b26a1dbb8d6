package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.R;

public abstract class MarkerInfoDownBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView currentAreaUnit;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineOne;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineThree;
    @NonNull
    public final android.widget.TextView markerWindowHeading;
    @NonNull
    public final android.widget.TextView patchTag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView patchTagIcon;
    @NonNull
    public final android.widget.TextView totalTripCoverage;
    @NonNull
    public final android.widget.TextView totalTripTime;
    @NonNull
    public final android.widget.TextView totalTripTimeValue;

    protected MarkerInfoDownBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView currentAreaUnit, androidx.constraintlayout.widget.Guideline guidelineOne, androidx.constraintlayout.widget.Guideline guidelineThree, android.widget.TextView markerWindowHeading, android.widget.TextView patchTag, androidx.appcompat.widget.AppCompatImageView patchTagIcon, android.widget.TextView totalTripCoverage, android.widget.TextView totalTripTime, android.widget.TextView totalTripTimeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentAreaUnit = currentAreaUnit;
        this.guidelineOne = guidelineOne;
        this.guidelineThree = guidelineThree;
        this.markerWindowHeading = markerWindowHeading;
        this.patchTag = patchTag;
        this.patchTagIcon = patchTagIcon;
        this.totalTripCoverage = totalTripCoverage;
        this.totalTripTime = totalTripTime;
        this.totalTripTimeValue = totalTripTimeValue;
    }
}

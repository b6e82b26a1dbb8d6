package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class MapsScreenDayFuelSummaryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerArea;
    @NonNull
    public final android.widget.LinearLayout containerFuelConsumption;
    @NonNull
    public final android.widget.LinearLayout statsContainer;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textViewAreaCovered;
    @NonNull
    public final android.widget.TextView textViewDistance;
    @NonNull
    public final android.widget.TextView textViewTotalTimeElapsed;
    @NonNull
    public final android.widget.TextView textViewTripsAreaUnit;
    @NonNull
    public final android.widget.TextView todayFuelUsage;
    @NonNull
    public final android.widget.TextView totalTime;
    @NonNull
    public final android.widget.TextView tripsDistanceSectionUnit;
    @NonNull
    public final android.widget.LinearLayout tripsTotalTimeSection;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View view4;
    @NonNull
    public final android.view.View view5;

    protected MapsScreenDayFuelSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout containerArea, android.widget.LinearLayout containerFuelConsumption, android.widget.LinearLayout statsContainer, android.widget.TextView textView3, android.widget.TextView textViewAreaCovered, android.widget.TextView textViewDistance, android.widget.TextView textViewTotalTimeElapsed, android.widget.TextView textViewTripsAreaUnit, android.widget.TextView todayFuelUsage, android.widget.TextView totalTime, android.widget.TextView tripsDistanceSectionUnit, android.widget.LinearLayout tripsTotalTimeSection, android.view.View view3, android.view.View view4, android.view.View view5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerArea = containerArea;
        this.containerFuelConsumption = containerFuelConsumption;
        this.statsContainer = statsContainer;
        this.textView3 = textView3;
        this.textViewAreaCovered = textViewAreaCovered;
        this.textViewDistance = textViewDistance;
        this.textViewTotalTimeElapsed = textViewTotalTimeElapsed;
        this.textViewTripsAreaUnit = textViewTripsAreaUnit;
        this.todayFuelUsage = todayFuelUsage;
        this.totalTime = totalTime;
        this.tripsDistanceSectionUnit = tripsDistanceSectionUnit;
        this.tripsTotalTimeSection = tripsTotalTimeSection;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }
}

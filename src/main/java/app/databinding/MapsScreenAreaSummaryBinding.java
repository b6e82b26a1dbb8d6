package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of maps_screen_area_summary (no views with ids, no variables). */
public abstract class MapsScreenAreaSummaryBinding extends ViewDataBinding {

    protected MapsScreenAreaSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of maps_screen_top_tab (no views with ids, no variables). */
public abstract class MapsScreenTopTabBinding extends ViewDataBinding {

    protected MapsScreenTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

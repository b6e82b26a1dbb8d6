/*
 * Holds the container layout and progress bar of a loading layout as final fields, set once by the
 * subclass constructor from views the data binding library has already located.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }
}

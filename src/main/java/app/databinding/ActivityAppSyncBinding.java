package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_app_sync (its Impl is ActivityAppSyncBindingImpl). */
public abstract class ActivityAppSyncBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar pbStatus;

    @NonNull
    public final TextView tvStatus;

    protected ActivityAppSyncBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbStatus, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbStatus = pbStatus;
        this.tvStatus = tvStatus;
    }
}

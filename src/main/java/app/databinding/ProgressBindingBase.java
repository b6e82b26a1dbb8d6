package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;

public abstract class ProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbStatus;
    @NonNull
    public final TextView tvStatus;

    protected ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbStatus, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbStatus = pbStatus;
        this.tvStatus = tvStatus;
    }
}

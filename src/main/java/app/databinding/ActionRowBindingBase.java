package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.button.MaterialButton;

public abstract class ActionRowBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnContactUs;
    @NonNull
    public final MaterialButton btnViewLastLocation;
    @NonNull
    public final AppCompatImageView ivAlert;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvDeviceUnplugged;

    protected ActionRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContactUs, MaterialButton btnViewLastLocation, AppCompatImageView ivAlert, AppCompatImageView ivClose, AppCompatTextView tvDesc, AppCompatTextView tvDeviceUnplugged) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactUs = btnContactUs;
        this.btnViewLastLocation = btnViewLastLocation;
        this.ivAlert = ivAlert;
        this.ivClose = ivClose;
        this.tvDesc = tvDesc;
        this.tvDeviceUnplugged = tvDeviceUnplugged;
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class DialogRationalPermissionBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView permissionIcon;
    @NonNull
    public final TextView tvExplanation;
    @NonNull
    public final TextView tvGrant;
    @NonNull
    public final TextView tvNegative;
    @NonNull
    public final TextView tvPositive;

    protected DialogRationalPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.ImageView permissionIcon, TextView tvExplanation, TextView tvGrant, TextView tvNegative, TextView tvPositive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.permissionIcon = permissionIcon;
        this.tvExplanation = tvExplanation;
        this.tvGrant = tvGrant;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }
}

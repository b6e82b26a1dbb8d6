/*
 * Holds the six view fields of a list-item layout and a factory that inflates it into a binding.
 * The factories take no parent, so inflateInternal always receives a null root and attachToRoot
 * false. The inflated view therefore comes back unattached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSecurityAlertBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout details;
    @androidx.annotation.NonNull
    public final RelativeLayout container;
    @androidx.annotation.NonNull
    public final TextView alertSubtitle;
    @androidx.annotation.NonNull
    public final TextView alertTime;
    @androidx.annotation.NonNull
    public final TextView alertTitle;

    /**
     * A subclass must pass the views in this order; the three TextViews share a type, so a swapped
     * argument would still compile.
     */
    protected ItemSecurityAlertBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.imageview.ShapeableImageView icon
        , android.widget.LinearLayout details
        , android.widget.RelativeLayout container
        , TextView alertSubtitle
        , TextView alertTime
        , TextView alertTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.details = details;
        this.container = container;
        this.alertSubtitle = alertSubtitle;
        this.alertTime = alertTime;
        this.alertTitle = alertTitle;
    }

    @androidx.annotation.NonNull
    public static ItemSecurityAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemSecurityAlertBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // With a null root, the layout's root view gets no layout parameters from a parent.
        return (ItemSecurityAlertBinding) ViewDataBinding.inflateInternal(inflater, com.caltalio.lib.traclytics.LayoutIds.item_recyclerview_secuirty_alert_notifications, null, false, bindingComponent);
    }
}

/*
 * Declares the view fields of a list-item layout and the static factories that inflate it into a
 * binding. inflate passes the default component to inflateWithComponent. That method asks
 * ViewDataBinding.inflateInternal to inflate the layout id and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddPeopleBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final TextView count;
    @androidx.annotation.NonNull
    public final TextView personName;
    @androidx.annotation.NonNull
    public final TextView personNumber;

    /**
     * A subclass passes the already-found views in this order; three of them are TextViews, so a
     * swapped argument would still compile.
     */
    protected ItemAddPeopleBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , android.view.View divider
        , android.widget.ImageView icon
        , TextView count
        , TextView personName
        , TextView personNumber
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.count = count;
        this.personName = personName;
        this.personNumber = personNumber;
    }

    @androidx.annotation.NonNull
    public static ItemAddPeopleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemAddPeopleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast relies on the binding registered for this layout id being an
        // ItemAddPeopleBinding.
        return (ItemAddPeopleBinding) ViewDataBinding.inflateInternal(inflater, com.caltalio.lib.traclytics.LayoutIds.item_add_people, root, attachToRoot, bindingComponent);
    }
}

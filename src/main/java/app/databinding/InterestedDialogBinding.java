/*
 * Declares the public view fields and the dialogFragment variable for the interested dialog
 * layout, and leaves the variable setter to a subclass. Both static factories inflate
 * LayoutIds.dialog_interested through ViewDataBinding.inflateInternal. Callers therefore get an
 * instance of whatever binding class is registered for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.LayoutIds;
import com.google.android.material.button.MaterialButton;

public abstract class InterestedDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton interestedButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The fragment the dialog's click handler dismisses. It stays null until setDialogFragment is
     * called, and it is protected so the subclass can read it at click time.
     */
    @Bindable
    protected DialogFragment dialogFragment;
    /**
     * The view arguments arrive already cast from the subclass's binding array, in this order.
     * Swapping two arguments of the same type would compile but put a view in the wrong field.
     */
    protected InterestedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton interestedButton, ImageView icon, LinearLayout container
        , ProgressBar loadingSpinner, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interestedButton = interestedButton;
        this.icon = icon;
        this.container = container;
        this.loadingSpinner = loadingSpinner;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setDialogFragment(@Nullable DialogFragment dialogFragment);

    @Deprecated
    @NonNull
    public static InterestedDialogBinding inflateWithComponent(
        @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attach,
        @Nullable Object component
    ) {
        // The cast holds only while the class registered for dialog_interested extends this one.
        return (InterestedDialogBinding)inflateInternal(layoutInflater, LayoutIds.dialog_interested, viewGroup, attach, component);
    }

    @NonNull
    public static InterestedDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attach) {
        // Passes the application-wide default component, so any binding adapters supplied through
        // DataBindingUtil also apply here.
        return inflateWithComponent(layoutInflater, viewGroup, attach, DataBindingUtil.getDefaultComponent());
    }
}

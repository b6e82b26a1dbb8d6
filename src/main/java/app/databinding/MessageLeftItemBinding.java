/*
 * Declares an abstract binding that exposes a layout's root, guideline, icon and two texts and
 * carries a bindable message string. Callers obtain an instance through the static inflate
 * methods. The three-argument form delegates to the four-argument one, which inflates the
 * item_activity_message_left layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

public abstract class MessageLeftItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @Bindable
    protected String message;

    protected MessageLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , ConstraintLayout rootLayout, Guideline guideline, ImageView iconImage, TextView titleText, TextView bodyText
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Left to subclasses, which decide how a new message reaches the views.
     */
    public abstract void setMessage(@Nullable String message);
    @NonNull
    public static MessageLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MessageLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the inflated layout produces a MessageLeftItemBinding; any other
        // binding type throws ClassCastException.
        return (MessageLeftItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_activity_message_left, root, attachToRoot, bindingComponent);
    }
}

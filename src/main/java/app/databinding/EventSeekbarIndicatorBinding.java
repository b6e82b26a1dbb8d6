/*
 * Holds typed references to the back icon, avatar image and close icon of the event seekbar
 * indicator layout. The inflate overloads build a concrete binding through the data binding
 * library, and the one-argument form fills in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class EventSeekbarIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView closeIcon;

    protected EventSeekbarIndicatorBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatImageView backIcon,
            ShapeableImageView avatarImage,
            AppCompatImageView closeIcon) {
        // Views arrive already looked up by a subclass; _localFieldCount is the number of
        // observable fields that subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
    }

    @NonNull
    public static EventSeekbarIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EventSeekbarIndicatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the inflated view is added to no container
        // and the caller must attach its root itself.
        return ViewDataBinding.inflateInternal(
                inflater, LayoutIds.layout_event_seekbar_indicator, null, false, component);
    }
}

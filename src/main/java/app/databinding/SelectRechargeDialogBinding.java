/*
 * Declares the recharge selection dialog binding with six view references fixed at construction: a
 * content layout, two AppCompat icons, a logo, a RecyclerView and a title. The inflate overloads
 * read the dialog layout without a parent. The one-argument form passes the library's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

public abstract class SelectRechargeDialogBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Parameters put arrowIcon before contentLayout, unlike the field declarations, and subclasses
     * must pass views in this order or the wrong view lands in each field.
     */
    protected SelectRechargeDialogBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView arrowIcon,
            RelativeLayout contentLayout,
            androidx.appcompat.widget.AppCompatImageView iconImage,
            android.widget.ImageView logoImage,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView titleText) {
        // Every field is final and set only here; they are marked non-null, so a subclass must
        // pass a real view for each one.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Convenience form for callers that have no binding component of their own.
     */
    @NonNull
    public static SelectRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectRechargeDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root element's layout attributes are not turned into layout
        // params for any container. The caller must attach the returned root itself, for example
        // as a dialog's content view.
        return ViewDataBinding.inflateInternal(
                inflater, LayoutIds.dialog_select_recharge, null, false, component);
    }
}

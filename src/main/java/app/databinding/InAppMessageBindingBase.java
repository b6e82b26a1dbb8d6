package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage;

/** Binding of item_notification, a news card (its Impl is InAppMessageBinding): expanded is the like, badgeText the likes, subtitle the shares. */
public abstract class InAppMessageBindingBase extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline glVerticalEnd;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final ImageView ivWhatsapp;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llWhatsapp;

    @NonNull
    public final TextView badgeTextView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected InAppMessage message;

    @Bindable
    protected Boolean expanded;

    @Bindable
    protected String badgeText;

    @Bindable
    protected String subtitle;

    protected InAppMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
            Guideline glVerticalEnd, ImageView ivImage, ImageView expandIcon, ImageView ivWhatsapp, LinearLayout llLike,
            LinearLayout llWhatsapp, TextView badgeTextView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.glVerticalEnd = glVerticalEnd;
        this.ivImage = ivImage;
        this.expandIcon = expandIcon;
        this.ivWhatsapp = ivWhatsapp;
        this.llLike = llLike;
        this.llWhatsapp = llWhatsapp;
        this.badgeTextView = badgeTextView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setMessage(@Nullable InAppMessage message);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setBadgeText(@Nullable String badgeText);

    public abstract void setSubtitle(@Nullable String subtitle);

    @NonNull
    public static InAppMessageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (InAppMessageBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

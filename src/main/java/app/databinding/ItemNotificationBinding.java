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

/** Base binding of item_notification (a news card: thumbnail, title, like and share). */
public abstract class ItemNotificationBinding extends ViewDataBinding {
    @NonNull
    public final CardView contentView;
    @NonNull
    public final Guideline glVerticalEnd;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final ImageView ivWhatsapp;
    @NonNull
    public final LinearLayout likeButton;
    @NonNull
    public final LinearLayout shareButton;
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

    protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView contentView, Guideline glVerticalEnd, ImageView thumbnailImage, ImageView expandIcon, ImageView ivWhatsapp, LinearLayout likeButton, LinearLayout shareButton, TextView badgeTextView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.glVerticalEnd = glVerticalEnd;
        this.thumbnailImage = thumbnailImage;
        this.expandIcon = expandIcon;
        this.ivWhatsapp = ivWhatsapp;
        this.likeButton = likeButton;
        this.shareButton = shareButton;
        this.badgeTextView = badgeTextView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setMessage(@Nullable InAppMessage message);

    public abstract void setIsLiked(@Nullable Boolean isLiked);

    public abstract void setLikeCount(@Nullable String likeCount);

    public abstract void setShareCount(@Nullable String shareCount);

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, LayoutIds.item_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

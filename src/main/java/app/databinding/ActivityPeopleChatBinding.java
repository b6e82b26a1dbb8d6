/*
 * Exposes the views of a chat screen layout as public final fields, so callers can reach each view
 * directly without looking it up. It also holds a bindable PeopleChannel view model. A concrete
 * subclass hands every view to the protected constructor and implements setViewModel. The base
 * ViewDataBinding receives the component, the root view and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.model.PeopleChannel;

/**
 * Every view field is marked NonNull, so a subclass must supply a real view for each constructor
 * slot.
 */
public abstract class ActivityPeopleChatBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final ImageView startImage;
    @androidx.annotation.NonNull
    public final ImageView endImage;
    @androidx.annotation.NonNull
    public final LinearLayout startContainer;
    @androidx.annotation.NonNull
    public final LinearLayout endContainer;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout startShimmer;
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout endShimmer;
    @androidx.annotation.NonNull
    public final TextView titleStart;
    @androidx.annotation.NonNull
    public final TextView titleEnd;
    @androidx.annotation.NonNull
    public final TextView subtitleStart;
    @androidx.annotation.NonNull
    public final TextView subtitleEnd;
    @androidx.annotation.NonNull
    public final TextView countLabel;
    @androidx.annotation.NonNull
    public final TextView countValue;
    // variables
    @Bindable
    protected PeopleChannel viewModel;

    /**
     * Views arrive in the fixed order declared here, and several share a type: six TextViews, and
     * two each of the MaterialButtons, ImageViews, LinearLayouts and shimmer layouts. A subclass
     * that swaps two arguments of the same type still compiles but binds the wrong view.
     */
    protected ActivityPeopleChatBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , androidx.cardview.widget.CardView cardView
        , android.view.View divider
        , ImageView startImage
        , ImageView endImage
        , LinearLayout startContainer
        , LinearLayout endContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.facebook.shimmer.ShimmerFrameLayout startShimmer
        , com.facebook.shimmer.ShimmerFrameLayout endShimmer
        , TextView titleStart
        , TextView titleEnd
        , TextView subtitleStart
        , TextView subtitleEnd
        , TextView countLabel
        , TextView countValue
        ) {
        // Java requires the super call first; localFieldCount tells ViewDataBinding how many
        // observable local fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.divider = divider;
        this.startImage = startImage;
        this.endImage = endImage;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.recyclerView = recyclerView;
        this.startShimmer = startShimmer;
        this.endShimmer = endShimmer;
        this.titleStart = titleStart;
        this.titleEnd = titleEnd;
        this.subtitleStart = subtitleStart;
        this.subtitleEnd = subtitleEnd;
        this.countLabel = countLabel;
        this.countValue = countValue;
    }

    //setters
    public abstract void setViewModel(@Nullable PeopleChannel viewModel);
}

/*
 * Declares the abstract binding base for the new-user home layout. It holds a final reference to
 * each view plus three child bindings for nested layouts. A subclass finds everything in the
 * inflated hierarchy and passes it to the protected constructor, which hands the binding
 * component, root and local field count to ViewDataBinding and then stores each argument in its
 * field. Screen code reads the fields directly; nothing here binds data or reacts to changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ActivityNewUserHomeBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a helper positioned from the views it references; it draws
     * nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Holds the child binding of an included layout rather than a view; the views inside it are
     * reached through this object's own fields.
     */
    @NonNull
    public final WhatsappBannerBinding summaryBinding;

    /**
     * This is a second child binding, typed BenefitsBinding; like the other two binding fields, it
     * wraps an included layout.
     */
    @NonNull
    public final BenefitsBinding detailBinding;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final GrowBusinessBinding mapBinding;

    @NonNull
    public final CardView cardTop;

    @NonNull
    public final CardView cardBottom;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Both RecyclerViews show no items until the screen gives them a layout manager and an
     * adapter.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView pagerList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView cardExtra;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Six TextViews of the same type are passed in sequence, so their order in the constructor
     * decides which field gets which view.
     */
    @NonNull
    public final TextView headerText1;

    @NonNull
    public final TextView headerText2;

    @NonNull
    public final TextView headerText3;

    @NonNull
    public final TextView headerText4;

    @NonNull
    public final TextView headerText5;

    @NonNull
    public final TextView headerText6;

    /**
     * A ViewPager shows pages only once the screen sets a PagerAdapter on it.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * These are plain View instances, so only general view properties such as size, background and
     * visibility apply.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final YouTubePlayerView playerView;

    /**
     * Dozens of positional parameters share types, such as six TextViews in a row, four
     * LinearLayouts, three CardViews and three dividers. A caller that swaps two of the same type
     * still compiles but wires the wrong view into each field.
     */
    protected ActivityNewUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, MaterialButton primaryButton, MaterialButton secondaryButton,
            ConstraintLayout rootLayout, ImageView headerImage, LinearLayout contentLayout,
            LinearLayout footerLayout, WhatsappBannerBinding summaryBinding,
            BenefitsBinding detailBinding, ImageView topImage, ImageView bottomImage,
            GrowBusinessBinding mapBinding, CardView cardTop, CardView cardBottom,
            LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout,
            RecyclerView listView, RecyclerView pagerList,
            NestedScrollView scrollView, TextView titleText, TextView subtitleText,
            CardView cardExtra, TextView summaryText, Toolbar toolbar, TextView headerText1,
            TextView headerText2, TextView headerText3, TextView headerText4, TextView headerText5,
            TextView headerText6, ViewPager viewPager, View divider1, View divider2, View divider3,
            YouTubePlayerView playerView) {
        // Java requires the super call first, so ViewDataBinding is set up before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.summaryBinding = summaryBinding;
        this.detailBinding = detailBinding;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.mapBinding = mapBinding;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.pagerList = pagerList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardExtra = cardExtra;
        this.summaryText = summaryText;
        this.toolbar = toolbar;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.headerText3 = headerText3;
        this.headerText4 = headerText4;
        this.headerText5 = headerText5;
        this.headerText6 = headerText6;
        this.viewPager = viewPager;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.playerView = playerView;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/** Binding of activity_security (its Impl is ActivitySecurityBindingImpl). */
public abstract class ActivitySecurityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView bgCountCurfewAlerts;

    @NonNull
    public final MaterialCardView bgCountGeofence;

    @NonNull
    public final MaterialCardView bgCountOverspeeding;

    @NonNull
    public final MaterialCardView cardViewCurfewAlerts;

    @NonNull
    public final MaterialCardView cardViewGeofence;

    @NonNull
    public final MaterialCardView cardViewOverspeeding;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final DeviceTamperedComponentBinding deviceTampered;

    @NonNull
    public final Guideline helpGuideline;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final AppCompatImageView ivArrowForwardGeofence;

    @NonNull
    public final AppCompatImageView iconCenter;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final AppCompatImageView ivHealthIcon;

    @NonNull
    public final ImageView imageBanner;

    @NonNull
    public final AppCompatImageView ivIconCurfewAlerts;

    @NonNull
    public final AppCompatImageView ivIconGeofence;

    @NonNull
    public final AppCompatImageView ivIconOverspeeding;

    @NonNull
    public final AppCompatImageView ivUnsafeIconCurfewAlerts;

    @NonNull
    public final AppCompatImageView ivUnsafeIconGeofence;

    @NonNull
    public final AppCompatImageView ivUnsafeIconOverspeeding;

    @NonNull
    public final RelativeLayout llIconCf;

    @NonNull
    public final RelativeLayout llIconGeofence;

    @NonNull
    public final RelativeLayout llIconOv;

    @NonNull
    public final LinearLayout llSummary;

    @NonNull
    public final LinearLayout containerInfo;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final InternetUnavailableLayoutBinding summaryInclude;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final ProgressBar pbProgressDailySummary;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView alertsCountText;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final TextView textTertiary;

    @NonNull
    public final TextView textQuaternary;

    @NonNull
    public final TextView tvDescriptionCurfewAlerts1;

    @NonNull
    public final TextView textSenary;

    @NonNull
    public final TextView tvDescriptionGeofence1;

    @NonNull
    public final TextView textOctonary;

    @NonNull
    public final TextView tvDescriptionOverspeeding1;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final TextView tvSpeedUnit;

    @NonNull
    public final TextView tvTimeUnitCurfew;

    @NonNull
    public final TextView tvTimeUnitGeofence;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final AppCompatTextView footerLabel;

    @NonNull
    public final ViewPager pager;

    protected ActivitySecurityBinding(Object component, View root, int localFieldCount,
            MaterialCardView bgCountCurfewAlerts, MaterialCardView bgCountGeofence,
            MaterialCardView bgCountOverspeeding, MaterialCardView cardViewCurfewAlerts,
            MaterialCardView cardViewGeofence, MaterialCardView cardViewOverspeeding,
            MaterialToolbar toolbar, DeviceTamperedComponentBinding deviceTampered, Guideline helpGuideline,
            ImageView imageView3, AppCompatImageView ivArrowForwardGeofence, AppCompatImageView iconCenter,
            AppCompatImageView iconRight, AppCompatImageView ivHealthIcon, ImageView imageBanner,
            AppCompatImageView ivIconCurfewAlerts, AppCompatImageView ivIconGeofence,
            AppCompatImageView ivIconOverspeeding, AppCompatImageView ivUnsafeIconCurfewAlerts,
            AppCompatImageView ivUnsafeIconGeofence, AppCompatImageView ivUnsafeIconOverspeeding,
            RelativeLayout llIconCf, RelativeLayout llIconGeofence, RelativeLayout llIconOv,
            LinearLayout llSummary, LinearLayout containerInfo, NestedScrollView scrollContent,
            InternetUnavailableLayoutBinding summaryInclude, ProgressBar pbProgress,
            ProgressBar pbProgressDailySummary, RecyclerView recyclerList, AppCompatButton actionButton,
            TabLayout tabLayout, TextView alertsCountText, TextView textSecondary, TextView textTertiary,
            TextView textQuaternary, TextView tvDescriptionCurfewAlerts1, TextView textSenary,
            TextView tvDescriptionGeofence1, TextView textOctonary, TextView tvDescriptionOverspeeding1,
            AppCompatTextView caption, TextView tvSpeedUnit, TextView tvTimeUnitCurfew,
            TextView tvTimeUnitGeofence, TextView countText, TextView statusText, TextView dateText,
            TextView timeText, TextView unitText, TextView noteText, AppCompatTextView footerLabel,
            ViewPager pager) {
        super(component, root, localFieldCount);
        this.bgCountCurfewAlerts = bgCountCurfewAlerts;
        this.bgCountGeofence = bgCountGeofence;
        this.bgCountOverspeeding = bgCountOverspeeding;
        this.cardViewCurfewAlerts = cardViewCurfewAlerts;
        this.cardViewGeofence = cardViewGeofence;
        this.cardViewOverspeeding = cardViewOverspeeding;
        this.toolbar = toolbar;
        this.deviceTampered = deviceTampered;
        this.helpGuideline = helpGuideline;
        this.imageView3 = imageView3;
        this.ivArrowForwardGeofence = ivArrowForwardGeofence;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.ivHealthIcon = ivHealthIcon;
        this.imageBanner = imageBanner;
        this.ivIconCurfewAlerts = ivIconCurfewAlerts;
        this.ivIconGeofence = ivIconGeofence;
        this.ivIconOverspeeding = ivIconOverspeeding;
        this.ivUnsafeIconCurfewAlerts = ivUnsafeIconCurfewAlerts;
        this.ivUnsafeIconGeofence = ivUnsafeIconGeofence;
        this.ivUnsafeIconOverspeeding = ivUnsafeIconOverspeeding;
        this.llIconCf = llIconCf;
        this.llIconGeofence = llIconGeofence;
        this.llIconOv = llIconOv;
        this.llSummary = llSummary;
        this.containerInfo = containerInfo;
        this.scrollContent = scrollContent;
        this.summaryInclude = summaryInclude;
        this.pbProgress = pbProgress;
        this.pbProgressDailySummary = pbProgressDailySummary;
        this.recyclerList = recyclerList;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.alertsCountText = alertsCountText;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textQuaternary = textQuaternary;
        this.tvDescriptionCurfewAlerts1 = tvDescriptionCurfewAlerts1;
        this.textSenary = textSenary;
        this.tvDescriptionGeofence1 = tvDescriptionGeofence1;
        this.textOctonary = textOctonary;
        this.tvDescriptionOverspeeding1 = tvDescriptionOverspeeding1;
        this.caption = caption;
        this.tvSpeedUnit = tvSpeedUnit;
        this.tvTimeUnitCurfew = tvTimeUnitCurfew;
        this.tvTimeUnitGeofence = tvTimeUnitGeofence;
        this.countText = countText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.footerLabel = footerLabel;
        this.pager = pager;
    }
}

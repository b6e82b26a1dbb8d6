/*
 * Gives typed access to the scrolling banner layout: a RecyclerView of banners, a
 * ScrollingPagerIndicator from the tinkoff library, and a LinearLayout called rvMain. A concrete
 * binding locates these views and hands them to the protected constructor. The static entry points
 * bind an existing view or inflate layout_scrolling_banner_sdk, with the short forms supplying
 * DataBindingUtil's default component to the deprecated overloads that do the work.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.android.sdk.cointech.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class LayoutScrollingBannerSdkBinding extends ViewDataBinding {
    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final LinearLayout rvMain;

    @NonNull
    public final RecyclerView scrollingRecyclerview;

    /**
     * Stores the three views unchanged. None of them is ever reassigned after construction.
     */
    protected LayoutScrollingBannerSdkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollingPagerIndicator indicator
        , LinearLayout rvMain
        , RecyclerView scrollingRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.rvMain = rvMain;
        this.scrollingRecyclerview = scrollingRecyclerview;
    }

    public static LayoutScrollingBannerSdkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Use LayoutScrollingBannerSdkBinding.bind(android.view.View) instead. */
    @Deprecated
    public static LayoutScrollingBannerSdkBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting relies on the view coming from layout_scrolling_banner_sdk. The library chooses
        // the concrete class by that layout id.
        return (LayoutScrollingBannerSdkBinding)bind(component, view, R.layout.layout_scrolling_banner_sdk);
    }

    /**
     * Passing attachToRoot true adds the banner to root at once. With false, root only informs the
     * layout parameters.
     */
    @NonNull
    public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Use LayoutScrollingBannerSdkBinding.inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) instead. */
    @Deprecated
    @NonNull
    public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutScrollingBannerSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_scrolling_banner_sdk, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Use LayoutScrollingBannerSdkBinding.inflate(android.view.LayoutInflater) instead. */
    @Deprecated
    @NonNull
    public static LayoutScrollingBannerSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must insert the returned root
        // into a container.
        return (LayoutScrollingBannerSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_scrolling_banner_sdk,
                    null, false, component);
    }
}

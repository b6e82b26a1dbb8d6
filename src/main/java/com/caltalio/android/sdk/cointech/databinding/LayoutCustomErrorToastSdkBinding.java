/*
 * Holds the views of the custom error toast layout as final fields: an error icon, a LinearLayout
 * container and two text views. A concrete subclass locates these views and passes them up through
 * the protected constructor. The static bind and inflate methods produce instances for
 * layout_custom_error_toast_sdk. Each one without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated counterpart, which calls ViewDataBinding.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public abstract class LayoutCustomErrorToastSdkBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivError;

    @NonNull
    public final LinearLayout selectedServiceLayout;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The references are fixed for the binding's lifetime. A concrete subclass chooses which
     * located view fills each parameter.
     */
    protected LayoutCustomErrorToastSdkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivError
        , LinearLayout selectedServiceLayout, TextView tvSubTitle
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivError = ivError;
        this.selectedServiceLayout = selectedServiceLayout;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public static LayoutCustomErrorToastSdkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Use LayoutCustomErrorToastSdkBinding.bind(android.view.View) instead. */
    @Deprecated
    public static LayoutCustomErrorToastSdkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_custom_error_toast_sdk, since
        // that layout id selects the concrete binding.
        return (LayoutCustomErrorToastSdkBinding)bind(component, view, R.layout.layout_custom_error_toast_sdk);
    }

    /**
     * When attachToRoot is true, the toast view is added to root. When it is false, root only
     * provides layout parameters.
     */
    @NonNull
    public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Use LayoutCustomErrorToastSdkBinding.inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) instead. */
    @Deprecated
    @NonNull
    public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutCustomErrorToastSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_error_toast_sdk, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Use LayoutCustomErrorToastSdkBinding.inflate(android.view.LayoutInflater) instead. */
    @Deprecated
    @NonNull
    public static LayoutCustomErrorToastSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields an unattached view that the caller must
        // place. A toast layout is typically used this way.
        return (LayoutCustomErrorToastSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_error_toast_sdk,
                    null, false, component);
    }
}

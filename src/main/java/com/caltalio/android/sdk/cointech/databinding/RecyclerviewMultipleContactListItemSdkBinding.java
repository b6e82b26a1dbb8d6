/*
 * Exposes eight views of the contact list row layout as final fields: a district text input with
 * its TextInputLayout, three LinearLayouts and three TextViews for names and numbers. A concrete
 * binding finds these views and passes them to the protected constructor, where each is stored
 * once. The static methods bind an existing row view or inflate
 * recyclerview_multiple_contact_list_item_sdk. The overloads without a component add
 * DataBindingUtil's default component and delegate to deprecated overloads that call
 * ViewDataBinding and cast the result.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecyclerviewMultipleContactListItemSdkBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etDistrict;

    @NonNull
    public final LinearLayout farmerContactLayout;

    @NonNull
    public final LinearLayout llSelectedContactCheck;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextInputLayout tilDistrict;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvContactNumber;

    @NonNull
    public final TextView tvPrefixName;

    /**
     * Parameters arrive in the order the fields are declared, and each is stored unchanged. The
     * fields are never reassigned, so a caller holding this binding always sees the same views.
     */
    protected RecyclerviewMultipleContactListItemSdkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText etDistrict
        , LinearLayout farmerContactLayout, LinearLayout llSelectedContactCheck
        , LinearLayout rootLayout
        , TextInputLayout tilDistrict
        , TextView tvContactName, TextView tvContactNumber
        , TextView tvPrefixName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDistrict = etDistrict;
        this.farmerContactLayout = farmerContactLayout;
        this.llSelectedContactCheck = llSelectedContactCheck;
        this.rootLayout = rootLayout;
        this.tilDistrict = tilDistrict;
        this.tvContactName = tvContactName;
        this.tvContactNumber = tvContactNumber;
        this.tvPrefixName = tvPrefixName;
    }

    /**
     * Binds a row view that was already inflated, such as one being reused by an adapter, using
     * the default component.
     */
    public static RecyclerviewMultipleContactListItemSdkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Use RecyclerviewMultipleContactListItemSdkBinding.bind(android.view.View) instead. */
    @Deprecated
    public static RecyclerviewMultipleContactListItemSdkBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only for a view inflated from
        // recyclerview_multiple_contact_list_item_sdk, because the layout id selects the concrete
        // binding.
        return (RecyclerviewMultipleContactListItemSdkBinding)bind(component, view, R.layout.recyclerview_multiple_contact_list_item_sdk);
    }

    /**
     * An adapter creating a row normally passes the parent with attachToRoot false, so the parent
     * supplies layout parameters while the RecyclerView attaches the row later.
     */
    @NonNull
    public static RecyclerviewMultipleContactListItemSdkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Use RecyclerviewMultipleContactListItemSdkBinding.inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean) instead. */
    @Deprecated
    @NonNull
    public static RecyclerviewMultipleContactListItemSdkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (RecyclerviewMultipleContactListItemSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_multiple_contact_list_item_sdk, root, attachToRoot, component);
    }

    /**
     * With no parent, the row gets no parent layout parameters.
     */
    @NonNull
    public static RecyclerviewMultipleContactListItemSdkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Use RecyclerviewMultipleContactListItemSdkBinding.inflate(android.view.LayoutInflater) instead. */
    @Deprecated
    @NonNull
    public static RecyclerviewMultipleContactListItemSdkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the row detached, so the caller must add it to a
        // container.
        return (RecyclerviewMultipleContactListItemSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_multiple_contact_list_item_sdk,
                    null, false, component);
    }
}

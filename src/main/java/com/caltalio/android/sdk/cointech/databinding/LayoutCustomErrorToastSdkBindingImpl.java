/*
 * Connects the error toast views to LayoutCustomErrorToastSdkBinding. mapBindings uses the
 * four-entry id table to fill a five-slot array whose slot 0 is the RelativeLayout root, and the
 * constructor casts each slot into the base fields. With no variables or observed fields,
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test mDirtyFlags.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.R;

public class LayoutCustomErrorToastSdkBindingImpl extends LayoutCustomErrorToastSdkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The container takes slot 1 and the icon slot 2. The constructor's casts depend on
        // exactly these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_service_layout, 1);
        sViewsWithIds.put(R.id.iv_error, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutCustomErrorToastSdkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCustomErrorToastSdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon from slot 2 is passed first, and the subtitle from slot 4 comes before the
        // title from slot 3, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root is not one of the base fields, so it is held here. Its tag is then cleared
        // before setRootTag ties the root to this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.android.sdk.cointech.BR;
import com.caltalio.android.sdk.cointech.R;

public class ItemBannerSdkBindingImpl extends ItemBannerSdkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_title, 3);
        sViewsWithIds.put(R.id.tv_task_sub_title, 4);
        sViewsWithIds.put(R.id.iv_video_content, 5);
    }

    public ItemBannerSdkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBannerSdkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.VideoView) bindings[5]
            , (com.caltalio.android.sdk.cointech.features.ui.customviews.TextViewEx) bindings[4]
            , (com.caltalio.android.sdk.cointech.features.ui.customviews.TextViewEx) bindings[3]
            );
        this.cvMain.setTag(null);
        this.ivBanner.setTag(null);
        this.ivHand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.isloading == variableId) {
            setIsloading((java.lang.Boolean) variable);
        }
        else if (BR.showHandCTA == variableId) {
            setShowHandCTA((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsloading(@Nullable java.lang.Boolean Isloading) {
        this.mIsloading = Isloading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isloading);
        super.requestRebind();
    }
    @Override
    public void setShowHandCTA(@Nullable java.lang.Boolean ShowHandCTA) {
        this.mShowHandCTA = ShowHandCTA;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showHandCTA);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isloading = mIsloading;
        java.lang.Boolean showHandCTA = mShowHandCTA;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsloading = false;
        int ivBannerGONEIvBannerVISIBLE = 0;
        int ivHandAndroidVISIBILITYShowHandCTAViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isloading)
                androidxDatabindingViewDataBindingSafeUnboxIsloading = androidx.databinding.ViewDataBinding.safeUnbox(isloading);
            // read androidx.databinding.ViewDataBinding.safeUnbox(isloading) ? View.GONE : View.VISIBLE
            ivBannerGONEIvBannerVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsloading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read !androidx.databinding.ViewDataBinding.safeUnbox(isloading) && androidx.databinding.ViewDataBinding.safeUnbox(showHandCTA) ? View.VISIBLE : View.GONE
            ivHandAndroidVISIBILITYShowHandCTAViewVISIBLEViewGONE = ((!androidxDatabindingViewDataBindingSafeUnboxIsloading && androidx.databinding.ViewDataBinding.safeUnbox(showHandCTA)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivBanner.setVisibility(ivBannerGONEIvBannerVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivHand.setVisibility(ivHandAndroidVISIBILITYShowHandCTAViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

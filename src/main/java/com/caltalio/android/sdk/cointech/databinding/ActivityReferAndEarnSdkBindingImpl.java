package com.caltalio.android.sdk.cointech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caltalio.android.sdk.cointech.BR;
import com.caltalio.android.sdk.cointech.R;

public class ActivityReferAndEarnSdkBindingImpl extends ActivityReferAndEarnSdkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"internet_unavailable_layout_sdk"},
            new int[] {1},
            new int[] {R.layout.internet_unavailable_layout_sdk});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_help, 2);
        sViewsWithIds.put(R.id.btn_refer_friends, 3);
        sViewsWithIds.put(R.id.btn_view_all_refer_history, 4);
        sViewsWithIds.put(R.id.coin_left, 5);
        sViewsWithIds.put(R.id.custom_toolbar, 6);
        sViewsWithIds.put(R.id.earned_coins_card, 7);
        sViewsWithIds.put(R.id.fab_refer, 8);
        sViewsWithIds.put(R.id.iv_arrow_right, 9);
        sViewsWithIds.put(R.id.iv_coin_refer, 10);
        sViewsWithIds.put(R.id.ivCoinType, 11);
        sViewsWithIds.put(R.id.iv_person_image, 12);
        sViewsWithIds.put(R.id.iv_product_image, 13);
        sViewsWithIds.put(R.id.ll_action_use_this, 14);
        sViewsWithIds.put(R.id.ll_faq, 15);
        sViewsWithIds.put(R.id.ll_recently_referred, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.product_left, 18);
        sViewsWithIds.put(R.id.rc_faq_questions, 19);
        sViewsWithIds.put(R.id.rc_refer_history, 20);
        sViewsWithIds.put(R.id.referalImage, 21);
        sViewsWithIds.put(R.id.referralCampaignBg, 22);
        sViewsWithIds.put(R.id.rewardLayout, 23);
        sViewsWithIds.put(R.id.rlRefimage, 24);
        sViewsWithIds.put(R.id.shimmer_view_container_refer, 25);
        sViewsWithIds.put(R.id.tv_btn_refer_title, 26);
        sViewsWithIds.put(R.id.tv_coin_reward, 27);
        sViewsWithIds.put(R.id.tv_coin_title, 28);
        sViewsWithIds.put(R.id.tv_head_faq_questions, 29);
        sViewsWithIds.put(R.id.tv_head_recently_referred, 30);
        sViewsWithIds.put(R.id.tv_product_title, 31);
        sViewsWithIds.put(R.id.tv_refer_earn_coins_title, 32);
        sViewsWithIds.put(R.id.tv_title, 33);
        sViewsWithIds.put(R.id.tv_use_this, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReferAndEarnSdkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityReferAndEarnSdkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (InternetUnavailableLayoutSdkBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        setContainedBinding(this.noInternetLayoutSdk);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        noInternetLayoutSdk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayoutSdk.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayoutSdk((InternetUnavailableLayoutSdkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayoutSdk(InternetUnavailableLayoutSdkBinding ViewInternetUnavailableLayoutSdk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayoutSdk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noInternetLayoutSdk);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

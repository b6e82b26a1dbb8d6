/*
 * Concrete binding for the rewards screen: it maps the layout's views once, then recolors two tab
 * labels and sets the selected-tab background whenever tabno changes. setTabno stores the value,
 * sets dirty bit 0x2 and requests a rebind. On the next pass, executeBindings snapshots and clears
 * mDirtyFlags under the lock and reapplies the tab styling when bit 0x2 or 0x4 is set. The
 * included AvailableKrisheCoinsSdkBinding takes part in invalidation, pending checks, the
 * lifecycle owner and every bindings pass, and its changes set bit 0x1.
 */
package com.caltalio.android.sdk.cointech.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caltalio.android.sdk.cointech.BR;
import com.caltalio.android.sdk.cointech.R;

public class ActivityRewardsSdkBindingImpl extends ActivityRewardsSdkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total; setIncludes places the included layout, tagged
        // available_krishe_coins_sdk, inside the view at slot 1 and puts its binding in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"available_krishe_coins_sdk"},
            new int[] {6},
            new int[] {R.layout.available_krishe_coins_sdk});
        // Views with ids but no expressions take slots 7 to 12, after the tagged views at 0 to 5
        // and the include at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_toolbar, 7);
        sViewsWithIds.put(R.id.btn_history, 8);
        sViewsWithIds.put(R.id.btn_faq, 9);
        sViewsWithIds.put(R.id.tab_container, 10);
        sViewsWithIds.put(R.id.gl_center, 11);
        sViewsWithIds.put(R.id.vp_rewards, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRewardsSdkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRewardsSdkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.caltalio.android.sdk.cointech.databinding.AvailableKrisheCoinsSdkBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.clClaimedOffersContainer.setTag(null);
        this.clOffersContainer.setTag(null);
        // Registers the included binding so that its change notifications reach onFieldChange as
        // field 0.
        setContainedBinding(this.includeAvailableKrisheCoin);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCrops.setTag(null);
        this.tvLenden.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; both mask checks in executeBindings test 0x6, so
                // a full invalidation reapplies the tab styling just as a tabno change does.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are rebound on the same pass.
        includeAvailableKrisheCoin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that checks this binding
        // sees its nested changes as well.
        if (includeAvailableKrisheCoin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tabno == variableId) {
            setTabno((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes against the same lifecycle.
        includeAvailableKrisheCoin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTabno(@Nullable Integer Tabno) {
        this.mTabno = Tabno;
        synchronized(this) {
            // 0x2 marks tabno as changed; the flag is set under the lock because executeBindings
            // reads and clears the flags in a synchronized block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tabno);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAvailableKrisheCoin((com.caltalio.android.sdk.cointech.databinding.AvailableKrisheCoinsSdkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAvailableKrisheCoin(com.caltalio.android.sdk.cointech.databinding.AvailableKrisheCoinsSdkBinding IncludeAvailableKrisheCoin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change reported for the whole included binding sets bit 0x1, which no
                    // styling check in executeBindings tests; only the final executeBindingsOn
                    // call acts on it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear inside the lock, so a flag set during the pass is kept for the
            // next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tabno = mTabno;
        int TabnoTabTextColorWhiteColorBlackTabTextColorBlackColorWhite = 0;
        int tvLendenTextColor = 0;
        android.graphics.drawable.Drawable clOffersContainerAndroidDrawableBgTabSelectedBackground = null;
        boolean tab1 = false;
        android.graphics.drawable.Drawable clClaimedOffersContainerAndroidDrawableBgTabSelectedBackground = null;
        boolean tab0 = false;

        // Runs for a tabno change or a full invalidation. Example: tabno 1 gives tab1 false and
        // tab0 true, so tvCrops turns white, clOffersContainer gets a null background, tvLenden
        // turns black and clClaimedOffersContainer gets bg_tab_selected. tabno 2 leaves both
        // labels white and both backgrounds null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read tabno == 0 (a null tabno unboxes to 0)
                tab1 = (androidx.databinding.ViewDataBinding.safeUnbox(tabno)) == (0);
                // read tabno == 1
                tab0 = (androidx.databinding.ViewDataBinding.safeUnbox(tabno)) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(tab1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(tab0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // tvCrops is black when its tab is selected and white otherwise; the view supplies
                // the context for the color lookup.
                TabnoTabTextColorWhiteColorBlackTabTextColorBlackColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(tvCrops, tab1 ? R.color.black : R.color.white);
            if (tab1) {
                clOffersContainerAndroidDrawableBgTabSelectedBackground = AppCompatResources.getDrawable(clOffersContainer.getContext(), R.drawable.bg_tab_selected);
            }
                tvLendenTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvLenden, tab0 ? R.color.black : R.color.white);
            if (tab0) {
                clClaimedOffersContainerAndroidDrawableBgTabSelectedBackground = AppCompatResources.getDrawable(clClaimedOffersContainer.getContext(), R.drawable.bg_tab_selected);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null drawable clears the background, so the unselected container loses the
            // highlight.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clClaimedOffersContainer, clClaimedOffersContainerAndroidDrawableBgTabSelectedBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clOffersContainer, clOffersContainerAndroidDrawableBgTabSelectedBackground);
            this.tvCrops.setTextColor(TabnoTabTextColorWhiteColorBlackTabTextColorBlackColorWhite);
            this.tvLenden.setTextColor(tvLendenTextColor);
        }
        // Runs on every pass, even when only bit 0x1 was set, so changes in the included layout
        // are applied here.
        executeBindingsOn(includeAvailableKrisheCoin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

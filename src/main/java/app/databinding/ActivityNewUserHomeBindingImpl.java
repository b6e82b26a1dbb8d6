/*
 * Maps the new-user home screen's inflated view tree to typed references, with no bound variables.
 * The public constructor walks the hierarchy once through mapBindings and fills a 38-slot array.
 * Slots 0 and 1 hold the root ConstraintLayout and the content LinearLayout, and slots 2 to 37
 * hold views found by id through sViewsWithIds. The private constructor casts each slot and passes
 * it to the superclass, wrapping the three included layouts in their own bindings only when their
 * slot is non-null. With no variables, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one dirty flag, and no view is ever updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNewUserHomeBindingImpl extends ActivityNewUserHomeBinding  {

    /**
     * No include table is used; the three included layouts are instead registered by id in
     * sViewsWithIds and wrapped one by one in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the array index where mapBindings stores that view. Each index must be
     * below the array size of 38 and must match the index the constructor reads. For example,
     * barrier maps to 6, and bindings[6] is cast to Barrier as the first view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 2, 3 and 4 are roots of included layouts; the constructor turns them into
        // GrowBusinessBinding, BenefitsBinding and WhatsappBannerBinding respectively.
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.layout_toolbar_god, 2);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.include_simha_kit_benefits, 3);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.include_banners, 4);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.toolbar_new_home, 5);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.barrier, 6);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.ticker_container, 7);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.rv_ticker, 8);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.sv, 9);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.ytplayer, 10);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_see_how_title, 11);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.container_love_us, 12);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.title, 13);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.lv_indicator, 14);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.vw_one, 15);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.vw_two, 16);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.vw_three, 17);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.view_pager_user_testimonial, 18);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.ll_give_take_transactions, 19);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.textView5, 20);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.ll_any_problem, 21);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.textView6, 22);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.ll_news, 23);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_news, 24);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_view_all, 25);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.rv_notifications, 26);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_show_more, 27);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.fab_interested, 28);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_fab, 29);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_fab, 30);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.fab_god_interested, 31);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_god_fab, 32);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_god_fab, 33);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.fab_chat, 34);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.ll_hori_btns, 35);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.btn_diesel_station, 36);
        // The highest index used is 37, which is why the constructor asks mapBindings for an array
        // of 38 slots.
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.btn_accounting, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 has no id entry, so mapBindings fills it from the binding tag on the view, in the
     * same way as the root in slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityNewUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 38 is the highest mapped index plus one; an index at or above it would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityNewUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly. The leading
        // 0 is the number of observed fields, so no field observers are set up. An included layout
        // whose slot is null is passed as null instead of being bound.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , bindings[4] != null ? WhatsappBannerBinding.bind((View) bindings[4]) : null
            , bindings[3] != null ? BenefitsBinding.bind((View) bindings[3]) : null
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , bindings[2] != null ? GrowBusinessBinding.bind((View) bindings[2]) : null
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, so the tag is not seen
        // by code that reads getTag.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so that the root can be mapped back to its binding
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding. It stands for "rebind everything", because
                // there are no variable bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since there are no expressions to evaluate or views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Gives typed access to the views of a ScrollView-rooted screen that binds no variables. The
 * static table assigns each view id a slot, mapBindings fills a 35-slot array from the view tree,
 * and the private constructor casts the slots into the superclass fields, keeping slot 0 as the
 * root. One dirty flag tracks whether a rebind is pending: the constructor's invalidateAll sets it
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltalio.lib.traclytics.R;

public class ActivityRoiBindingImpl extends ActivityRoiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 through 34, each used once; slot 0 is the root, which has no entry.
        // These numbers must match the indexes cast in the private constructor, or a field
        // receives the wrong view or a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.cv_main, 2);
        sViewsWithIds.put(R.id.cv_details, 3);
        sViewsWithIds.put(R.id.ll_banner, 4);
        sViewsWithIds.put(R.id.ll_calculated, 5);
        sViewsWithIds.put(R.id.tv_seasons, 6);
        sViewsWithIds.put(R.id.tv_savings, 7);
        sViewsWithIds.put(R.id.iv_man, 8);
        sViewsWithIds.put(R.id.iv_cash_1, 9);
        sViewsWithIds.put(R.id.iv_cash_2, 10);
        sViewsWithIds.put(R.id.tv_area, 11);
        sViewsWithIds.put(R.id.tv_area_entry, 12);
        sViewsWithIds.put(R.id.et_area, 13);
        sViewsWithIds.put(R.id.tv_driver, 14);
        sViewsWithIds.put(R.id.tv_yes, 15);
        sViewsWithIds.put(R.id.tv_no, 16);
        sViewsWithIds.put(R.id.btn_calculate, 17);
        sViewsWithIds.put(R.id.group_calculate, 18);
        sViewsWithIds.put(R.id.iv_cash_6, 19);
        sViewsWithIds.put(R.id.iv_cash_3, 20);
        sViewsWithIds.put(R.id.iv_cash_4, 21);
        sViewsWithIds.put(R.id.iv_cash_5, 22);
        sViewsWithIds.put(R.id.tv_saving_breakdown, 23);
        sViewsWithIds.put(R.id.cv_measurement, 24);
        sViewsWithIds.put(R.id.tv_measurement, 25);
        sViewsWithIds.put(R.id.tv_measurement_details, 26);
        sViewsWithIds.put(R.id.tv_measurement_calculation, 27);
        sViewsWithIds.put(R.id.cv_driver_work, 28);
        sViewsWithIds.put(R.id.tv_driver_amount, 29);
        sViewsWithIds.put(R.id.tv_area_details, 30);
        sViewsWithIds.put(R.id.tv_area_calculate, 31);
        sViewsWithIds.put(R.id.tv_calculate_again, 32);
        sViewsWithIds.put(R.id.btn_buy_kit, 33);
        sViewsWithIds.put(R.id.group_value, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public ActivityRoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slots 0 through 34. sIncludes is null because the layout includes no other
        // binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityRoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order, not slot order: the first is slot 33 (btn_buy_kit) and the second is slot 17
        // (btn_calculate).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.EditText) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 always holds the root view that mapBindings started from.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Registers this binding on the root view. It runs after the root's tag is cleared so that
        // the tag is free for it.
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind is only requested on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so it is assigned rather than OR-ed into the existing
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The id and value are ignored, and true is returned for
        // any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag. After it
            // runs, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

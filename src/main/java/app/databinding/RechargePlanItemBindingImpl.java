/*
 * Connects the recharge plan item layout to the RechargePlanItemBinding fields. There are no
 * binding variables, so after construction the binding only holds views. The public constructor
 * has mapBindings fill seven slots: six from the id table and the RelativeLayout root in slot 0.
 * The private constructor casts them in the superclass's argument order. invalidateAll sets the
 * single pending bit 0x1, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RechargePlanItemBindingImpl extends RechargePlanItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        // Slot numbers must agree with the casts below. For example, tv_final_price is slot 4 and
        // becomes finalPriceText, the third view argument.
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.ll_plan_bg, 1);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_recommended, 2);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_title_months, 3);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_final_price, 4);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_original_price, 5);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.tv_choose, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RechargePlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndex));
    }
    private RechargePlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept in a private field because the superclass does not expose it as a view
        // field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass that only clears the pending bit; until it runs, hasPendingBindings
        // returns true.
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
        // With a local field count of 0 there are no observed fields, so field changes never
        // request a rebind.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

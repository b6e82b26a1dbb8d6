/*
 * Builds the concrete binding for the add-patch-transaction dialog. mapBindings walks the root
 * view and fills a 36-slot array from the id-to-slot table, and the private constructor casts the
 * slots into the parent constructor, keeping slot 0 as the root LinearLayout. The parent takes its
 * views in its own parameter order, not slot order, so the indexes read in the constructor jump
 * around while still covering slots 1 to 35 exactly once. There are no variables or observable
 * fields, so the only state is a dirty flag, read and written under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogAddPatchTxnBindingImpl extends DialogAddPatchTxnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Each put assigns a slot from 1 to 35; slot 0 is left for the root, which the constructor
        // reads from bindings[0].
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.layout_add_txn_titlebar, 1);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.ib_close, 2);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_dialog_name, 3);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_title, 4);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_title, 5);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.layout_buttons, 6);
        // view_btn_received and view_btn_to_receive (slots 7 and 10) are read as LinearLayouts and
        // become the last two parent arguments.
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.view_btn_received, 7);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_received, 8);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_received, 9);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.view_btn_to_receive, 10);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_to_be_received, 11);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_to_be_received, 12);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_explanation_text, 13);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_customer_name, 14);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.et_customer_name, 15);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_customer_name, 16);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_billing_rate, 17);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.et_billing_rate, 18);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_field_area, 19);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_billing_area_hour, 20);
        // Slot 21 is cast to Spinner in the constructor, so the view with this id must be a
        // Spinner, while the other tv_ ids are read as TextViews.
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_billing_units, 21);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_work_details, 22);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_work_details, 23);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_amount, 24);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.et_amount, 25);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_amount, 26);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_advance, 27);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.et_advance, 28);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_message, 29);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.et_message, 30);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_message, 31);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_due_date, 32);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.et_due_date, 33);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_due_date, 34);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.btn_submit, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogAddPatchTxnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: the highest slot, 35, plus one for slot 0. Adding an id needs a
        // new slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includedLayouts, viewsWithIds));
    }
    private DialogAddPatchTxnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btn_submit is put at slot 35, so the first parent parameter receives
        // bindings[35] cast to Button. Each cast must match the real view class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[35]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Slot 0 is the root, a LinearLayout here rather than a ConstraintLayout; its tag is
        // cleared once mapping is done.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 appears in the flag mapping, and it belongs to no variable; setting
                // it marks the first bind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so clearing the flags is the whole bind and ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

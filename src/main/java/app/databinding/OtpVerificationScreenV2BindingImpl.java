/*
 * Binds the OTP verification screen, which has no variables. The root is scanned once for fourteen
 * registered views, and each is handed to the parent's constructor by slot. A dirty-flag word
 * records whether a rebind is pending. invalidateAll sets the flag and asks for a rebind, while
 * executeBindings only clears it, so no view content is written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;

public class OtpVerificationScreenV2BindingImpl extends OtpVerificationScreenV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        // Slots 1 to 14 follow this table. Slot 0 is the root ConstraintLayout, which gives the 15
        // slots asked of mapBindings.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(IdResources.tv_otp_title, 1);
        sparseViewIds.put(IdResources.ll_edit_number_container, 2);
        sparseViewIds.put(IdResources.tv_edit_number, 3);
        sparseViewIds.put(IdResources.iv_edit_number, 4);
        sparseViewIds.put(IdResources.ll_otp_container, 5);
        sparseViewIds.put(IdResources.digit_1, 6);
        sparseViewIds.put(IdResources.digit_2, 7);
        sparseViewIds.put(IdResources.digit_3, 8);
        sparseViewIds.put(IdResources.digit_4, 9);
        sparseViewIds.put(IdResources.btn_verify_code, 10);
        sparseViewIds.put(IdResources.not_receive_otp, 11);
        sparseViewIds.put(IdResources.ll_retry, 12);
        sparseViewIds.put(IdResources.resend_otp, 13);
        sparseViewIds.put(IdResources.timer, 14);
    }

    /**
     * Set to -1 (all bits) at field initialisation. The constructor sets it again, and
     * invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public OtpVerificationScreenV2BindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 15, includedLayouts, sparseViewIds));
    }

    private OtpVerificationScreenV2BindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 10
        // (the verify button) comes first and slots 6 to 9 (the four digit fields) follow. A cast
        // mismatch throws ClassCastException at construction.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.Button) bindings[10],
                (com.caltalio.lib.traclytics.customViews.OTPEditText) bindings[6],
                (com.caltalio.lib.traclytics.customViews.OTPEditText) bindings[7],
                (com.caltalio.lib.traclytics.customViews.OTPEditText) bindings[8],
                (com.caltalio.lib.traclytics.customViews.OTPEditText) bindings[9],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.TextView) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout)
                        bindings[0],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // rootLayout is an inherited field set from slot 0 by the super call; its tag is cleared
        // once mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that every view field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Any variable id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields (it passes 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 keeps hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}

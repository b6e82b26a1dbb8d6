/*
 * Binds the people chat screen layout. A static table tells the data binding library which array
 * slot each view with an id fills. The public constructor collects the views into an 18-slot
 * array, and the private constructor hands them to the superclass in that class's parameter order.
 * The root ConstraintLayout sits in slot 0. A PeopleChannel can be set through setViewModel or
 * setVariable, while executeBindings only clears the dirty flags, so no view content is written
 * from the model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.model.PeopleChannel;

public class ActivityPeopleChatBindingImpl extends ActivityPeopleChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Keys are view ids from the layout and values are slots in the bindings array; slots 1 to
        // 17 are filled this way and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.card_summary, 1);
        sViewsWithIds.put(IdResources.ll_total_container, 2);
        sViewsWithIds.put(IdResources.iv_total_icon, 3);
        sViewsWithIds.put(IdResources.tv_total, 4);
        sViewsWithIds.put(IdResources.tv_net_income_message, 5);
        sViewsWithIds.put(IdResources.divider, 6);
        sViewsWithIds.put(IdResources.tv_sell, 7);
        sViewsWithIds.put(IdResources.tv_sell_text, 8);
        sViewsWithIds.put(IdResources.tv_expense_text, 9);
        sViewsWithIds.put(IdResources.tv_expense, 10);
        sViewsWithIds.put(IdResources.rv_activity, 11);
        sViewsWithIds.put(IdResources.ll_receive_give_container, 12);
        sViewsWithIds.put(IdResources.shimmer_view_container_receive, 13);
        sViewsWithIds.put(IdResources.btn_receive, 14);
        sViewsWithIds.put(IdResources.iv_add_reminder, 15);
        sViewsWithIds.put(IdResources.shimmer_view_container_give, 16);
        sViewsWithIds.put(IdResources.btn_give, 17);
    }

    public ActivityPeopleChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 must reach the highest slot in sViewsWithIds, 17, plus one, or the casts in
        // the private constructor would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPeopleChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast picks its
        // slot from the table above; for example, the first argument is slot 17, the view with id
        // btn_give. Local field count 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (MaterialButton) bindings[17], (MaterialButton) bindings[14], (CardView) bindings[1], (View) bindings[6], (ImageView) bindings[15], (ImageView) bindings[3], (LinearLayout) bindings[12], (LinearLayout) bindings[2], (RecyclerView) bindings[11], (ShimmerFrameLayout) bindings[16], (ShimmerFrameLayout) bindings[13], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag the library used to locate the root during mapping.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PeopleChannel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full rebind; the next executeBindings resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false, so the caller knows the value was not
        // consumed.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        // The cast throws ClassCastException if variable is not a PeopleChannel; null passes
        // through and clears the model.
        setViewModel((PeopleChannel) variable);
        return true;
    }
}

/*
 * Fills a transaction row from two variables: a subtitle string and a TransactionDetails model.
 * Each setter stores its value, sets its dirty bit (0x1 for subtitle, 0x2 for tripSummary) and
 * requests a rebind. executeBindings then runs the model group when 0x2 or the invalidate bit 0x4
 * is set, and the timestamp binding when 0x1 or 0x4 is set. Every view write except the amount
 * text goes through BindingAdapters. The constructor's invalidateAll makes the first pass run both
 * groups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.BindingVariables;

public class ItemActivityTransactionRightBindingImpl extends ItemActivityTransactionRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        viewIdIndex = new android.util.SparseIntArray();
        // Only two views are looked up by id, in slots 7 and 8. Slots 1 to 6 come from binding
        // tags on views with expressions, hence the setTag(null) calls below and the array size of
        // 9.
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.container_row, 7);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.iv_corner, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemActivityTransactionRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndex));
    }
    private ItemActivityTransactionRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.activityImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.commentsText.setTag(null);
        this.timestampText.setTag(null);
        this.workTypeText.setTag(null);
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
        // Dispatches on the BindingVariables id. The casts throw ClassCastException if a value of
        // the wrong type is passed for an id.
        if (BindingVariables.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BindingVariables.tripSummary == variableId) {
            setTripSummary((app.model.TransactionDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }
    /**
     * Replacing the model rebinds every view in the model group, even if only one getter's value
     * changed.
     */
    public void setTripSummary(@Nullable app.model.TransactionDetails TripSummary) {
        this.mTripSummary = TripSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.tripSummary);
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
        java.lang.String subtitle = mSubtitle;
        app.model.TransactionDetails tripSummary = mTripSummary;
        // Defaults for a null tripSummary are null strings and an amount of 0, so the adapters
        // below still run and receive a null model.
        java.lang.String tripSummaryComments = null;
        java.lang.String amountString = null;
        java.lang.String tripSummaryType = null;
        int tripSummaryAmount = 0;

        // 0x6 is tripSummary (0x2) plus invalidate (0x4). Changing only the subtitle skips reading
        // the model.
        if ((dirtyFlags & 0x6L) != 0) {
                if (tripSummary != null) {
                    // read tripSummary.comments
                    tripSummaryComments = tripSummary.getComments();
                    // read tripSummary.type
                    tripSummaryType = tripSummary.getType();
                    // read tripSummary.amount
                    tripSummaryAmount = tripSummary.getAmount();
                }

                // Concatenation never yields null. For example, amount 250 gives the escaped
                // symbol, a space and 250, and a null model gives the same prefix followed by 0.
                amountString = ("\u20B9 "+tripSummaryAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.binding.BindingAdapters.setCardVisibility(this.cardView, tripSummary);
            app.binding.BindingAdapters.setActivityImage(this.activityImage, tripSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountString);
            // amountText gets its text first, then a color chosen from the type string.
            app.binding.BindingAdapters.setTransactionTypeColor(this.amountText, tripSummaryType);
            app.binding.BindingAdapters.setTransactionText(this.commentsText, tripSummaryComments);
            app.binding.BindingAdapters.setTransactionDescription(this.commentsText, tripSummaryComments);
            app.binding.BindingAdapters.setWorkType(this.workTypeText, tripSummary);
        }
        // 0x5 is subtitle (0x1) plus invalidate (0x4), so a new subtitle rebinds only the
        // timestamp view.
        if ((dirtyFlags & 0x5L) != 0) {
            app.binding.BindingAdapters.setTransactionTimestamp(this.timestampText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): tripSummary
        flag 2 (0x4L): null
    flag mapping end*/
}

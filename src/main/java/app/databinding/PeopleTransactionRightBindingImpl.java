/*
 * Binds a transaction row to two variables, a String title and a TransactionDetails person, and
 * tracks changes in a bitmask. setTitle sets bit 0x1, setPerson sets 0x2 and invalidateAll sets
 * 0x4. executeBindings takes and clears the mask under the lock. It reapplies person-driven
 * content when 0x2 or 0x4 is set, and the title-driven timestamp when 0x1 or 0x4 is set.
 * setVariable routes BR ids to the two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.model.TransactionDetails;

import com.caltalio.lib.traclytics.BR;

public class PeopleTransactionRightBindingImpl extends PeopleTransactionRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id, in slots 7 to 9; slots 1 to 6 hold the views
        // with expressions and are found by binding tag.
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.container_row, 7);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_corner, 8);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_share, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PeopleTransactionRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest index, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PeopleTransactionRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags used to locate these views once they have been captured in
        // fields.
        this.cardRoot.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        this.typeText.setTag(null);
        this.amountText.setTag(null);
        // Stores this binding on the root so that the view can be mapped back to it.
        setRootTag(root);
        // Sets bit 0x4, which both the 0x6 and 0x5 tests in executeBindings include, so the first
        // pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit. Because it is in both masks, it forces the person
                // block and the title block to run together.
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
        // An id that matches neither variable returns false so the caller can tell that this
        // layout lacks it. A value of the wrong type fails with a ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.person == variableId) {
            setPerson((TransactionDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is set before the flag, so the pass that the flag triggers reads the new
        // value. notifyPropertyChanged then tells listeners watching BR.title.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setPerson(@Nullable TransactionDetails Person) {
        // Sets bit 0x2, so only the person-driven views are reapplied when no other bit is
        // pending.
        this.person = Person;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.person);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock, so a setter call made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String title = this.title;
        // person
        TransactionDetails person = this.person;
        // These defaults remain when person is null: null for the text values and 0 for the
        // amount.
        java.lang.String personGetTransactionType = null;
        java.lang.String personGetTransactionDescription = null;
        int personGetTransactionAmount = 0;
        java.lang.String stringRupeesPersonGetTransactionAmount = null;

        // 0x6 is the person bit 0x2 together with the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // The getters used are getComments, getType and getAmount, whatever the local
                // variable names suggest.
                if (person != null) {
                    // read person.getTransactionDescription()
                    personGetTransactionDescription = person.getComments();
                    // read person.getTransactionType()
                    personGetTransactionType = person.getType();
                    // read person.getTransactionAmount()
                    personGetTransactionAmount = person.getAmount();
                }


                // read ("₹ ") + (person.getTransactionAmount())
                stringRupeesPersonGetTransactionAmount = "\u20B9 " + personGetTransactionAmount;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These adapters get the whole person object, which may be null, and handle that case
            // themselves.
            BindingAdapters.setCardVisibility(this.cardRoot, person);
            BindingAdapters.setActivityImage(this.statusIcon, person);
            // nameText gets the amount string first and is then styled by setTransactionTypeColor
            // using the type.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringRupeesPersonGetTransactionAmount);
            BindingAdapters.setTransactionTypeColor(this.nameText, personGetTransactionType);
            // noteText gets the description as its text, and then the same description goes to a
            // second adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, personGetTransactionDescription);
            BindingAdapters.setTransactionDescription(this.noteText, personGetTransactionDescription);
            BindingAdapters.setWorkType(this.amountText, person);
        }
        // 0x5 is the title bit 0x1 together with 0x4. For example, after only setTitle the flags
        // are 0x1, so 0x1 & 0x6 is 0 and only the timestamp is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setTransactionTimestamp(this.typeText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): person
        flag 2 (0x4L): null
    flag mapping end*/
}

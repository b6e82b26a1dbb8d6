/*
 * Shows one PeopleChannel in a layout as an avatar, count texts and two amounts with a fixed
 * prefix. setPerson stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes a copy of the flags and clears them under the lock. When either
 * bit is set it reads the person's getters, turns the numbers into strings and pushes them to the
 * views through BindingAdapters and TextViewBindingAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;

public class PeopleItemBindingImpl extends PeopleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Only slots 7 to 9 are found by id. Slots 1 to 6 hold the views with bound expressions,
        // which mapBindings locates by their binding tags.
        viewIdMap.put(IdResources.no_activity_group, 7);
        viewIdMap.put(IdResources.tv_sub_title, 8);
        viewIdMap.put(IdResources.divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PeopleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for ten slots: the root, six bound views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private PeopleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags on the six bound views and the root once mapping has found them.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.statusText.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass runs even before setPerson is called.
        // With no person, every text then gets its default value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit, but bit 0x2 alone still triggers
                // every update in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the person variable id is accepted, and any other id returns false.
        if (BindingVariables.person == variableId) {
            setPerson((app.model.PeopleChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable app.model.PeopleChannel Person) {
        this.mPerson = Person;
        synchronized(this) {
            // ORs in bit 0x1, so a pending 0x2 bit is kept.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the person property changed, separately from the
        // rebind request that follows.
        notifyPropertyChanged(BindingVariables.person);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then clearing under the lock means changes made while this pass runs set new
        // bits and cause another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when person is null: counts are 0 and strings are null. The
        // reminder text then shows "0" and each amount shows the prefix followed by 0.
        int personReminderCount = 0;
        app.model.PeopleChannel person = mPerson;
        int personTotalIncome = 0;
        int personTotalExpenses = 0;
        java.lang.String personNotificationCount = null;
        java.lang.String javaLangStringValueOfPersonReminderCount = null;
        java.lang.String javaLangStringCalledidrupeeidrupeeJavaLangStringValueOfPersonTotalIncome = null;
        java.lang.String javaLangStringCalledidrupeeidrupeeJavaLangStringValueOfPersonTotalExpenses = null;
        java.lang.String personPersonName = null;

        // Mask 0x3 covers both the person bit and the invalidate bit, so either one recomputes
        // every value. For example, a totalIncome of 1500 becomes the fixed prefix string followed
        // by 1500.
        if ((dirtyFlags & 0x3L) != 0) {



                if (person != null) {
                    // read person.reminderCount
                    personReminderCount = person.getReminderCount();
                    // read person.totalIncome
                    personTotalIncome = person.getTotalIncome();
                    // read person.totalExpense
                    personTotalExpenses = person.getTotalExpense();
                    // read person.notificationCount
                    personNotificationCount = person.getNotificationCount();
                    // read person.personName
                    personPersonName = person.getPersonName();
                }


                // read String.valueOf(person.reminderCount)
                javaLangStringValueOfPersonReminderCount = java.lang.String.valueOf(personReminderCount);


                // read ("\u20b9 ") + (person.totalIncome)
                javaLangStringCalledidrupeeidrupeeJavaLangStringValueOfPersonTotalIncome = ("\u20b9 ") + (personTotalIncome);


                // read ("\u20b9 ") + (person.totalExpense)
                javaLangStringCalledidrupeeidrupeeJavaLangStringValueOfPersonTotalExpenses = ("\u20b9 ") + (personTotalExpenses);
        }
        // The same mask guards the view updates, so views are only written on a pass that has
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setAvatar(this.avatar, personPersonName);
            // nameText and the notification count string, which is null when person is null, go
            // through BindingAdapters.setCount. The person name goes to the avatar adapter above
            // and to emailText.
            BindingAdapters.setCount(this.nameText, personNotificationCount);
            // phoneText receives the expense string and balanceText the income string, both built
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, javaLangStringCalledidrupeeidrupeeJavaLangStringValueOfPersonTotalExpenses);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, personPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, javaLangStringValueOfPersonReminderCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, javaLangStringCalledidrupeeidrupeeJavaLangStringValueOfPersonTotalIncome);
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires a screen layout, with its floating buttons, chips, calendar views and labels, into
 * MapForTripsScreenBinding, including two nested bindings. mapBindings fills a 27-slot array from
 * viewIdMap and the include table, and the private constructor casts each slot to the field types
 * of the superclass. calendarNav is handled as a child binding: invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner all forward to it. Bit 0x1 marks a change reported through
 * the observed field and bit 0x2 marks a full invalidation, and executeBindings clears both before
 * running the child.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

public class MapForTripsScreenBindingImpl extends MapForTripsScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Sized to the same 27 slots as the bindings array, because includes are recorded by slot.
        includedLayouts = new ViewDataBinding.IncludedLayouts(27);
        // The include sits under slot 0, the root, and its binding is stored in slot 2. That is
        // why slot 2 does not appear in viewIdMap.
        includedLayouts.setIncludes(0, 
            new String[] {"layout_map_event_card"},
            new int[] {2},
            new int[] { LayoutIds.layout_map_event_card});
        // Slots 1 and 3 through 26 are found by id, and together with the root slot and the
        // include slot they cover all 27.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(IdResources.container_trips_replay, 1);
        viewIdMap.put(IdResources.help_chip, 3);
        viewIdMap.put(IdResources.map_recentre, 4);
        viewIdMap.put(IdResources.fab_more_info, 5);
        viewIdMap.put(IdResources.text_more_info, 6);
        viewIdMap.put(IdResources.fab_delete, 7);
        viewIdMap.put(IdResources.text_delete, 8);
        viewIdMap.put(IdResources.fab_more_options, 9);
        viewIdMap.put(IdResources.text_more_options, 10);
        viewIdMap.put(IdResources.fab1, 11);
        viewIdMap.put(IdResources.text_cultivation_1, 12);
        viewIdMap.put(IdResources.fab2, 13);
        viewIdMap.put(IdResources.text_ploughing_2, 14);
        viewIdMap.put(IdResources.fab3, 15);
        viewIdMap.put(IdResources.text_rotavation_3, 16);
        viewIdMap.put(IdResources.fab4, 17);
        viewIdMap.put(IdResources.text_others_4, 18);
        viewIdMap.put(IdResources.area_help_chip, 19);
        viewIdMap.put(IdResources.patch_marked_deleteion_chip, 20);
        viewIdMap.put(IdResources.calendar_container, 21);
        viewIdMap.put(IdResources.calendar_view, 22);
        viewIdMap.put(IdResources.select_date_text_container, 23);
        viewIdMap.put(IdResources.select_date, 24);
        viewIdMap.put(IdResources.text, 25);
        viewIdMap.put(IdResources.marker_select_effect, 26);
    }

    public MapForTripsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    }
    private MapForTripsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, local id 0, which onFieldChange
        // handles. The view in slot 1 is bound as a CalendarHeaderBinding only when it exists;
        // otherwise null is passed.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.Chip) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[22]
            , bindings[1] != null ? app.databinding.CalendarHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (LayoutMapEventCardBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[26]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        this.frameSecond.setTag(null);
        // Registers calendarNav as a contained binding so that its rebind requests are routed
        // through this binding.
        setContainedBinding(this.calendarNav);
        setRootTag(root);
        // Sets bit 0x2 and also invalidates calendarNav.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x2 also drops any pending 0x1 bit, which is fine because a
                // full invalidation rebinds everything anyway.
                dirtyFlags = 0x2L;
        }
        calendarNav.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here even when this binding's own flags
        // are zero.
        if (calendarNav.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, so any other id reports no change.
                return onViewModelChange((LayoutMapEventCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(LayoutMapEventCardBinding binding, int fieldId) {
        // Only a change to the field BindingVariables.calendar sets bit 0x1, and returning true
        // tells the base class that a rebind is needed.
        if (fieldId == BindingVariables.calendar) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change reported during the child's
            // pass sets a new bit for the next pass.
            this.dirtyFlags = 0;
        }
        // Runs calendarNav's pending bindings inline as part of this pass.
        executeBindingsOn(calendarNav);
    }
    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): calendarNav
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives calendarNav the same lifecycle owner, so its lifecycle-aware observing follows the
        // one set on this binding.
        calendarNav.setLifecycleOwner(lifecycleOwner);
    }
}

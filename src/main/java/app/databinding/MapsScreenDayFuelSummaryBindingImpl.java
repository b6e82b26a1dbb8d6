/*
 * Maps the day summary layout's fifteen views into the superclass fields. The layout has no
 * binding variables, so nothing is written to the views after construction. The static table
 * supplies slots 1 to 14 by view id, and the root LinearLayout takes slot 0, which the constructor
 * passes on as statsContainer. Flag handling is a bare cycle: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MapsScreenDayFuelSummaryBindingImpl extends MapsScreenDayFuelSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        viewIdIndex = new android.util.SparseIntArray();
        // The slot numbers decide which constructor argument each view becomes. For example,
        // total_time lands in slot 3 and is passed tenth; renumbering here without changing the
        // casts below would swap fields or fail a cast.
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.trips_total_time_section, 1);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.text_view_total_time_elapsed, 2);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.total_time, 3);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.view4, 4);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.container_area, 5);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.text_view_area_covered, 6);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.text_view_trips_area_unit, 7);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.view5, 8);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.text_view_distance, 9);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.trips_distance_section_unit, 10);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.view3, 11);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.container_fuel_consumption, 12);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.today_fuel_usage, 13);
        viewIdIndex.put(com.caltalio.lib.traclytics.IdResources.textView3, 14);
    }

    public MapsScreenDayFuelSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot (14) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndex));
    }
    private MapsScreenDayFuelSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // The root is the only view whose tag is cleared here, before setRootTag records this
        // binding on it.
        this.statsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough because 0x1 is the only bit.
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
        // With a local field count of 0 there are no observed fields, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false once this pass
        // has run.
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

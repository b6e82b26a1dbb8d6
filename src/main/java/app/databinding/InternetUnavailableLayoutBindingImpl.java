/*
 * Connects a layout holding a container, an image, two texts and an animation view to
 * InternetUnavailableLayoutBinding. mapBindings fills a six-slot array from the root and
 * viewIdMap. The private constructor then passes every slot, including slot 0 as the
 * ConstraintLayout root, to the superclass. Pending-rebind state is a single dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;

public class InternetUnavailableLayoutBindingImpl extends InternetUnavailableLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The ids map to slots 1 through 5, and slot 0 stays reserved for the root view.
        viewIdMap.put(IdResources.ll_internet_container, 1);
        viewIdMap.put(IdResources.iv_no_internet, 2);
        viewIdMap.put(IdResources.tv_no_internet, 3);
        viewIdMap.put(IdResources.tv_no_internet_desc, 4);
        viewIdMap.put(IdResources.lottie_down_arrow, 5);
    }

    public InternetUnavailableLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots: the root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private InternetUnavailableLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed up along with the other views, so the rootLayout used below belongs
        // to the superclass.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can find it from the view.
        setRootTag(root);
        // Leaves bit 0x1 set, so a rebind is pending from the moment of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions, a rebind only resets the flag to zero.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

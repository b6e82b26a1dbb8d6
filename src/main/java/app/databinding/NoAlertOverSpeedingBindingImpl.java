package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.BR;

public class NoAlertOverSpeedingBindingImpl extends NoAlertOverSpeedingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.container_topSpeed, 2);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_alert, 3);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_safe_ov, 4);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.v_vertical_line, 5);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_spped_unit, 6);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_today_top_speed, 7);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.container_no_speed, 8);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv, 9);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv_safe, 10);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.barrier, 11);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_title, 12);
        sViewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_desc, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NoAlertOverSpeedingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NoAlertOverSpeedingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.speedText == variableId) {
            setSpeedText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeedText(@Nullable String SpeedText) {
        this.mSpeedText = SpeedText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speedText);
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
        // localize variables for thread safety
        // speedText
        java.lang.String speedText = mSpeedText;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedTextView, speedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speedText
        flag 1 (0x2L): null
    flag mapping end*/
}

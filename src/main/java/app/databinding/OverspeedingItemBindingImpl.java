package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.BindingVariables;

public class OverspeedingItemBindingImpl extends OverspeedingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.container, 3);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.iv, 4);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_speed_unit, 5);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_speed, 6);
        viewsWithIds.put(com.caltalio.lib.traclytics.IdResources.tv_view_on_map, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OverspeedingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private OverspeedingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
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
        if (BindingVariables.speedText == variableId) {
            setSpeedText((String) variable);
        }
        else if (BindingVariables.timeText == variableId) {
            setTimeText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeedText(@Nullable String SpeedText) {
        this.speedText = SpeedText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.speedText);
        super.requestRebind();
    }
    @Override
    public void setTimeText(@Nullable String TimeText) {
        this.timeText = TimeText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.timeText);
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
        java.lang.String SpeedTextJavaLangString = speedText;
        java.lang.String TimeTextJavaLangString = timeText;
        long timeTextDirty = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, SpeedTextJavaLangString);
        }
        if (timeTextDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, TimeTextJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

   /* flag mapping
        flag 0 (0x1L): SpeedText
        flag 1 (0x2L): TimeText
        flag 2 (0x4L): null
    flag mapping end*/
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltalio.lib.traclytics.BR;
import com.caltalio.lib.traclytics.R;

public class ItemTractorPageBindingImpl extends ItemTractorPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tractor_make_model, 2);
        sViewsWithIds.put(R.id.chip_upi_campaign, 3);
        sViewsWithIds.put(R.id.guideline17, 4);
        sViewsWithIds.put(R.id.guideline18, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView tractorImage;

    public ItemTractorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTractorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tractorImage = (android.widget.ImageView) bindings[1];
        this.tractorImage.setTag(null);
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
        if (BR.tractor == variableId) {
            setTractor((com.caltalio.lib.traclytics.models.Tractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTractor(@Nullable com.caltalio.lib.traclytics.models.Tractor Tractor) {
        this.tractor = Tractor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tractor);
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
        com.caltalio.lib.traclytics.models.Tractor Tractor = this.tractor;
        java.lang.String model = null;
        boolean tractorNotNull = false;
        java.lang.String make = null;
        java.lang.String tractorTractorImgUrl = null;
        java.lang.String tractorTractorImgUrlTractorTractorImgUrlTractorImageTtring = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read tractor != null
                tractorNotNull = (Tractor) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(tractorNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (tractorNotNull) {
                    // read tractor.model
                    model = Tractor.getModel();
                    // read tractor.make
                    make = Tractor.getMake();
                }
        }
        // read tractor.tractor_img_url
        if((dirtyFlags & 0x8L) != 0) {
            if(Tractor != null) {
                tractorTractorImgUrl = Tractor.getTractor_img_url();
            }
        }
        // read tractor != null ? tractor.tractor_img_url : ""
        tractorTractorImgUrlTractorTractorImgUrlTractorImageTtring = ((dirtyFlags & 0x3L) != 0) ? (tractorNotNull ? tractorTractorImgUrl : "") : null;

        if ((dirtyFlags & 0x3L) != 0) {
            api.TractorImageBindings.loadTractorImage(this.tractorImage, make, model, tractorTractorImgUrlTractorTractorImgUrlTractorImageTtring);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tractor
        flag 1 (0x2L): null
        flag 2 (0x4L): tractor != null ? tractor.tractor_img_url : ""
        flag 3 (0x8L): tractor != null ? tractor.tractor_img_url : ""
    flag mapping end*/
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.material.chip.Chip;

/** Binding of item_tractor_page (its Impl is ItemTractorPageBindingImpl). */
public abstract class ItemTractorPageBinding extends ViewDataBinding {
    @NonNull
    public final Chip statusChip;

    @NonNull
    public final Guideline guideline17;

    @NonNull
    public final Guideline guideline18;

    @NonNull
    public final TextView nameText;

    @Nullable
    protected Tractor tractor;

    protected ItemTractorPageBinding(Object component, View root, int localFieldCount, Chip statusChip,
            Guideline guideline17, Guideline guideline18, TextView nameText) {
        super(component, root, localFieldCount);
        this.statusChip = statusChip;
        this.guideline17 = guideline17;
        this.guideline18 = guideline18;
        this.nameText = nameText;
    }

    public abstract void setTractor(@Nullable Tractor tractor);

    @Nullable
    public Tractor getTractor() {
        return tractor;
    }
}

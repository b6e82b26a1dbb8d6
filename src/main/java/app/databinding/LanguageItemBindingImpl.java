/*
 * Binds a list-item layout to three variables: a Boolean selected flag and title and subtitle
 * strings. Each setter stores its value, sets its own dirty bit (0x1, 0x2 or 0x4) and requests a
 * rebind; invalidateAll sets 0x8 instead. executeBindings takes and clears the bits under the
 * lock, then applies only the updates whose mask they hit: selection drives the root background
 * and both text colors, subtitle fills labelText and title fills valueText.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.ColorIds;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;

public class LanguageItemBindingImpl extends LanguageItemBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIds;

  @NonNull
  private final LinearLayout containerLayout;

  @NonNull
  private final TextView labelText;

  @NonNull
  private final TextView valueText;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 8.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    sparseIds = new SparseIntArray();
    // Only guideline9 is found by ID, in slot 4; the other slots are filled from the binding tags
    // their views carry.
    sparseIds.put(IdResources.guideline9, 4);
  }

  public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
  }

  private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[4]
        );
    // rootLayout comes from the superclass; its tag, like those cleared below, served only
    // mapBindings.
    this.rootLayout.setTag(null);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.labelText = (TextView) bindings[2];
    this.labelText.setTag(null);
    this.valueText = (TextView) bindings[3];
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is the bit after the three variable bits, and every update mask in executeBindings
        // includes it, so one call reapplies everything.
        dirtyFlags = 8;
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
      // Any other ID returns false to signal that the variable is not in this layout. Each cast
      // assumes the declared type, so for example a non-Boolean passed for selected throws
      // ClassCastException.
      if (BindingVariables.selected == variableId) {
          setSelected((Boolean) variable);
      }
      else if (BindingVariables.subtitle == variableId) {
          setSubtitle((String) variable);
      }
      else if (BindingVariables.title == variableId) {
          setTitle((String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
        // OR keeps the bits of other setters whose changes have not been bound yet.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.selected);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.subtitle);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    Drawable backgroundDrawable = null;
    int valueTextColor = 0;
    int labelTextColor = 0;
    boolean selectedObj = false;
    synchronized(this) {
        // Copy and reset under the lock: a setter that runs during this pass sets its bit again
        // and gets another pass instead of being lost. The fields are then read once into locals.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.Boolean selected = this.selected;
    java.lang.String subtitle = this.subtitle;
    java.lang.String title = this.title;

    if ((dirtyFlags & 0x9L) != 0) {

            // safeUnbox turns a null selected into false, so an unset flag shows language_tile and
            // black text.
            selectedObj = ViewDataBinding.safeUnbox(selected);
        if ((dirtyFlags & 0x9L) != 0) {
            if(selectedObj) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            if(selectedObj) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // Worked case: setSelected(true) leaves flags at 0x1. 0x1 & 0x9 is nonzero, so the root
        // gets gredient_red and both texts turn white; 0x1 & 0xa and 0x1 & 0xc are 0, so the texts
        // themselves are untouched.
        backgroundDrawable = AppCompatResources.getDrawable(rootLayout.getContext(),
            selectedObj ? DrawableIds.gredient_red : DrawableIds.language_tile);
        valueTextColor = ViewDataBinding.getColorFromResource(valueText,
            selectedObj ? ColorIds.white : ColorIds.black);
        labelTextColor = ViewDataBinding.getColorFromResource(labelText,
            selectedObj ? ColorIds.white : ColorIds.black);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
        this.labelText.setTextColor(labelTextColor);
        this.valueText.setTextColor(valueTextColor);
    }
    // Mask 0xa is the subtitle bit 0x2 plus the invalidate bit. After setTitle alone (0x4), this
    // branch is skipped and only the 0xc branch sets valueText.
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.labelText, subtitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.valueText, title);
    }
  }
}

/*
 * Binds an item layout rooted at a CardView to four variables: an InAppMessage, an expanded flag,
 * a badge string and a subtitle string. Each setter stores its value, ORs its own bit into
 * dirtyFlags, notifies observers and schedules a rebind; executeBindings then takes and clears the
 * flags under the lock and updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8
 * stand for expanded, message, badgeText and subtitle, 0x10 for a full refresh, and 0x20 or 0x40
 * record within one pass whether expanded was false or true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewStateHelper;
import com.caltalio.lib.traclytics.BindingVariables;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Only slots 5 to 9 are listed; slot 0 is the root, and slots 1 to 4 are left for
        // mapBindings to fill from the views' binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.gl_vertical_end, 5);
        sViewsWithIds.put(IdResources.iv_image, 6);
        sViewsWithIds.put(IdResources.ll_like, 7);
        sViewsWithIds.put(IdResources.ll_whatsapp, 8);
        sViewsWithIds.put(IdResources.iv_whatsapp, 9);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x10, so the first pass
     * rebinds every view.
     */
    private long dirtyFlags = -1;

    public ItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (Guideline) bindings[5]
                , (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[9]
                , (LinearLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[3]
                , (TextView) bindings[1], (TextView) bindings[4]);

        // Removes the tags that mapping read from the root and the four bound views, and
        // setRootTag then records this binding on the root.
        this.contentView.setTag(null);
        this.expandIcon.setTag(null);
        this.badgeTextView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void setMessage(@Nullable InAppMessage message) {
        this.message = message;
        synchronized (this) {
            // Bit 0x2 limits the next pass to the title text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.message);
        super.requestRebind();
    }

    @Override
    public void setIsLiked(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Stores into the expanded field; bit 0x1 reruns both the expand icon and the badge
            // text, because the badge text depends on expanded.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a setter called while views are updating
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean expanded = this.expanded;
        InAppMessage message = this.message;
        String badgeText = this.badgeText;
        String subtitle = this.subtitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;
        String messageTitle = null;
        String subtitleSubtitle = null;

        String expandedIfExpandedBadgeTextPlus = null;

        String androidxDatabindingViewDataBindingSafeUnboxExpandedIfExpandedBadgeTextPlus = null;

        // Mask 0x15 covers expanded, badgeText and the full refresh, the three inputs of the badge
        // text; safeUnbox turns a null expanded into false.
        if ((dirtyFlags & 0x15L) != 0) {

            // read expanded
            androidxDatabindingViewDataBindingSafeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x15L) != 0) {
                // Records the branch of the badge expression as bit 0x40 for true or 0x20 for
                // false, so the concatenation below is built only when it will be used.
                if (androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // read message.title
            messageTitle = ((message) != null) ? message.getTitle() : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // read subtitle
            subtitleSubtitle = subtitle;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // read (expanded) ? (badgeText+"+") : ((badgeText))
            if ((dirtyFlags & 0x40L) != 0) {

                // read badgeText+"+"
                expandedIfExpandedBadgeTextPlus = ((badgeText) + ("+"));
            }
        }
        // For example, setLikeCount("5") with expanded true sets 0x4, which passes mask 0x15, adds
        // 0x40, builds "5+" and shows it; with expanded false the badge shows "5" unchanged.
        if ((dirtyFlags & 0x15L) != 0) {

            // read (expanded) ? (badgeText+"+") : ((badgeText))
            androidxDatabindingViewDataBindingSafeUnboxExpandedIfExpandedBadgeTextPlus = ((androidxDatabindingViewDataBindingSafeUnboxExpanded) ?
                    (expandedIfExpandedBadgeTextPlus) : (badgeText));
        }
        // Mask 0x11 rebinds the icon only for an expanded change or a full refresh, not when only
        // the badge string changes.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewStateHelper.bindExpanded(this.expandIcon, androidxDatabindingViewDataBindingSafeUnboxExpanded);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextView, androidxDatabindingViewDataBindingSafeUnboxExpandedIfExpandedBadgeTextPlus);
        }
        // A null message gives a null title here.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleSubtitle);
        }
    }

    @Override
    public void setLikeCount(@Nullable String badgeText) {
        // Stores into the badgeText field; bit 0x4 reruns only the badge text.
        this.badgeText = badgeText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.badgeText);
        super.requestRebind();
    }

    @Override
    public void setShareCount(@Nullable String subtitle) {
        // Stores into the subtitle field; bit 0x8 reruns only the subtitle text.
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, and 0x10 is part of every mask that
            // executeBindings tests directly, so every bound view is refreshed on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes each known variable ID to its setter and returns false for any other ID; a value
        // of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.expanded == variableId) {
            setIsLiked((Boolean) variable);
        } else if (BindingVariables.message == variableId) {
            setMessage((InAppMessage) variable);
        } else if (BindingVariables.badgeText == variableId) {
            setLikeCount((String) variable);
        } else if (BindingVariables.subtitle == variableId) {
            setShareCount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observables are registered, so this never asks for a rebind.
        return false;
    }

}

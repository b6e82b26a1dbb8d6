/*
 * Data-binding implementation for a ConstraintLayout-rooted layout holding a TextView and a
 * YouTubePlayerView, with no bound variables. The constructor fills a three-slot array through
 * mapBindings, passes slots 1 and 2 to the superclass and starts the dirty-flag cycle;
 * executeBindings only clears that flag because no expression depends on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.IdResources;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class DialogYoutubeBindingImpl extends DialogYoutubeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Slot 0 is the root, so the two IDs take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.btn_close, 1);
        sViewsWithIds.put(IdResources.youtube_player_view, 2);
    }

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long dirtyFlags = -1;

    public DialogYoutubeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    private DialogYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a TextView and slot 2 a YouTubePlayerView; a different view type under
        // either ID throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[1], (YouTubePlayerView) bindings[2]);

        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root.
        this.rootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly while invalidateAll has run and executeBindings has not.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any ID and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change asks for a rebind.
        return false;
    }
}

/*
 * Declares an abstract binding type that exposes a chip group and a list view as public final
 * fields, which the protected constructor sets once from views a subclass has located.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public abstract class ActivityNotificationListBinding extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final RecyclerView notificationList;

    /**
     * Passes the local field count to ViewDataBinding, which uses it to size its observed-field
     * tracking, and then stores the two views as given.
     */
    protected ActivityNotificationListBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, ChipGroup chipGroup, RecyclerView notificationList) {
        super( _bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.notificationList = notificationList;
    }

}

/*
 * Holds the six views of a recharge plan list item as public final fields for a subclass to fill
 * in. Both factories inflate LayoutIds.item_recyclerview_recharge_plan_simha with no parent and
 * without attaching. The root therefore comes back detached, and no parent layout params are
 * applied to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

public abstract class RechargePlanItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView chooseButtonText;

    @NonNull
    public final TextView finalPriceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final LinearLayout planContainer;

    @NonNull
    public final TextView titleMonthsText;

    /**
     * The subclass passes views from its binding array in this argument order. Swapping two
     * TextView arguments would compile but bind the wrong views.
     */
    protected RechargePlanItemBinding(Object component, View root, int localFieldCount,
            CardView cardView, TextView chooseButtonText, TextView finalPriceText,
            TextView originalPriceText, LinearLayout planContainer, TextView titleMonthsText) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.chooseButtonText = chooseButtonText;
        this.finalPriceText = finalPriceText;
        this.originalPriceText = originalPriceText;
        this.planContainer = planContainer;
        this.titleMonthsText = titleMonthsText;
    }

    @Deprecated
    @NonNull
    public static RechargePlanItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast succeeds only if the class registered for this layout extends
        // RechargePlanItemBinding.
        return (RechargePlanItemBinding)inflateInternal(inflater, LayoutIds.item_recyclerview_recharge_plan_simha, null, false, component);
    }

    @NonNull
    public static RechargePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default component for adapter lookup.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of internet_unavailable_layout (its Impl is InternetUnavailableLayoutBindingImpl). */
public abstract class InternetUnavailableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivNoInternet;

    @NonNull
    public final LinearLayout summaryContent;

    @NonNull
    public final LottieAnimationView toggleArrow;

    @NonNull
    public final TextView tvNoInternet;

    @NonNull
    public final TextView tvNoInternetDesc;

    protected InternetUnavailableLayoutBinding(Object component, View root, int localFieldCount,
            ConstraintLayout rootLayout, ImageView ivNoInternet, LinearLayout summaryContent,
            LottieAnimationView toggleArrow, TextView tvNoInternet, TextView tvNoInternetDesc) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivNoInternet = ivNoInternet;
        this.summaryContent = summaryContent;
        this.toggleArrow = toggleArrow;
        this.tvNoInternet = tvNoInternet;
        this.tvNoInternetDesc = tvNoInternetDesc;
    }
}

package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;

public abstract class InternetUnavailableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivNoInternet;
    @NonNull
    public final android.widget.LinearLayout llInternetContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieDownArrow;
    @NonNull
    public final android.widget.TextView tvNoInternet;
    @NonNull
    public final android.widget.TextView tvNoInternetDesc;

    protected InternetUnavailableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView ivNoInternet, android.widget.LinearLayout llInternetContainer, com.airbnb.lottie.LottieAnimationView lottieDownArrow, android.widget.TextView tvNoInternet, android.widget.TextView tvNoInternetDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivNoInternet = ivNoInternet;
        this.llInternetContainer = llInternetContainer;
        this.lottieDownArrow = lottieDownArrow;
        this.tvNoInternet = tvNoInternet;
        this.tvNoInternetDesc = tvNoInternetDesc;
    }
}

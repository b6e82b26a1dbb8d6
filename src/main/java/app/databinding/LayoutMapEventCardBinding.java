package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutMapEventCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShapeableImageView ivIcon;
    @NonNull
    public final LinearLayout llCard;
    @NonNull
    public final LinearLayout llYtVideo;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTimeEvent;
    @NonNull
    public final TextView tvTitle;

    protected LayoutMapEventCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, ShapeableImageView ivIcon, LinearLayout llCard, LinearLayout llYtVideo, TextView tvSubTitle, TextView tvTimeEvent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.llCard = llCard;
        this.llYtVideo = llYtVideo;
        this.tvSubTitle = tvSubTitle;
        this.tvTimeEvent = tvTimeEvent;
        this.tvTitle = tvTitle;
    }
}

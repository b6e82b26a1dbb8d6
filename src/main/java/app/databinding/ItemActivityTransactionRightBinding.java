package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.BindingVariables;

public abstract class ItemActivityTransactionRightBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerRow;
    @NonNull
    public final android.widget.ImageView ivCorner;
    @NonNull
    public final android.widget.ImageView activityImage;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView commentsText;
    @NonNull
    public final android.widget.TextView timestampText;
    @NonNull
    public final android.widget.TextView workTypeText;

    @Bindable
    protected java.lang.String mSubtitle;

    @Bindable
    protected app.model.TransactionDetails mTripSummary;

    protected ItemActivityTransactionRightBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, androidx.constraintlayout.widget.ConstraintLayout containerRow, android.widget.ImageView ivCorner, android.widget.ImageView activityImage, android.widget.TextView amountText, android.widget.TextView commentsText, android.widget.TextView timestampText, android.widget.TextView workTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerRow = containerRow;
        this.ivCorner = ivCorner;
        this.activityImage = activityImage;
        this.amountText = amountText;
        this.commentsText = commentsText;
        this.timestampText = timestampText;
        this.workTypeText = workTypeText;
    }

    public abstract void setSubtitle(@Nullable java.lang.String mSubtitle);

    @Nullable
    public java.lang.String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setTripSummary(@Nullable app.model.TransactionDetails mTripSummary);

    @Nullable
    public app.model.TransactionDetails getTripSummary() {
        return mTripSummary;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;

public abstract class ActionBarRealtimeTrackingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backArrowImage;
    @NonNull
    public final android.widget.LinearLayout backArrowLayout;
    @NonNull
    public final android.widget.LinearLayout helpOnboard;
    @NonNull
    public final android.widget.ImageButton ibSyncFb;
    @NonNull
    public final android.widget.TextView screenName;

    protected ActionBarRealtimeTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backArrowImage, android.widget.LinearLayout backArrowLayout, android.widget.LinearLayout helpOnboard, android.widget.ImageButton ibSyncFb, android.widget.TextView screenName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowImage = backArrowImage;
        this.backArrowLayout = backArrowLayout;
        this.helpOnboard = helpOnboard;
        this.ibSyncFb = ibSyncFb;
        this.screenName = screenName;
    }
}

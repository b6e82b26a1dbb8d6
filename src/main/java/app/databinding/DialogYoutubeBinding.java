package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class DialogYoutubeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    protected DialogYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, YouTubePlayerView youtubePlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.youtubePlayerView = youtubePlayerView;
    }
}

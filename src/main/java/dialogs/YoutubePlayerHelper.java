package dialogs;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** The YouTube video dialog and the player's full-screen mode. */
public class YoutubePlayerHelper {

    /** A dialog playing the video (dialog_youtube); autoPlay starts it at once, else it is cued. */
    public static DialogFragment newYoutubeDialog(String videoId, boolean autoPlay) {
        YoutubeDialog dialog = new YoutubeDialog();
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        args.putBoolean("autoPlay", autoPlay);
        dialog.setArguments(args);
        return dialog;
    }

    public static void showFullScreen(Activity activity, View view) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        WindowCompat.getInsetsController(activity.getWindow(), view).hide(WindowInsetsCompat.Type.systemBars());
    }

    public static class YoutubeDialog extends DialogFragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(LayoutIds.dialog_youtube, container, false);
            root.findViewById(IdResources.btn_close).setOnClickListener(v -> dismiss());
            YouTubePlayerView player = root.findViewById(IdResources.youtube_player_view);
            getLifecycle().addObserver(player);
            player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    String videoId = requireArguments().getString("videoId");
                    if (requireArguments().getBoolean("autoPlay")) {
                        youTubePlayer.loadVideo(videoId, 0f);
                    } else {
                        youTubePlayer.cueVideo(videoId, 0f);
                    }
                }
            });
            return root;
        }
    }
}

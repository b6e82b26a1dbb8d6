package feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caltalio.lib.traclytics.LayoutIds;

/** Page 1 of the realtime feedback pager: the RPM page (fragment_realtime_rpm). */
public class AppFeedbackFragment extends Fragment {

    public static AppFeedbackFragment newInstance() {
        final AppFeedbackFragment fragment = new AppFeedbackFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_realtime_rpm, container, false);
    }
}

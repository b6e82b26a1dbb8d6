package z2;

import android.content.Context;
import android.util.Pair;

import com.caltalio.lib.traclytics.base.MvpPresenter;
import com.caltalio.lib.traclytics.models.PlayOption;
import com.caltalio.lib.traclytics.models.Tractor;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;

import java.util.List;

/** The live-tracking screen's presenter. */
public interface RealtimePresenterContract<V extends RealtimeView, I extends RealtimeSource> extends MvpPresenter<V, I> {
    void showInitialMarker();

    void startTracking(Tractor tractor);

    void stopTracking();

    void fetchDecompressedData(int reporter);

    void updateLocation(int tractorId, double lon, double lat, double speedKmph, String ts);

    void updateSpeed(int tractorId, double speedKmph);

    String getStatusText(char[] statusChars);

    void checkInternet(Context context);

    void createReceiver();

    void registerReceiver(Context context);

    void unregisterReceiver(Context context);

    PlayOption getTrackingSlide(int pos);

    List<Pair<Integer, Integer>> getOnboardingSteps(String flow);

    void submitIssue(int reporter, TicketDetails ticketDetails);
}

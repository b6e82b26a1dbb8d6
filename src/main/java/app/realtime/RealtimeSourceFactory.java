package app.realtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltalio.lib.traclytics.StringResourceIds;

import javax.inject.Provider;

import z2.RealtimeSource;

/**
 * Provides the live-tracking source: the tractor's last location ("lat,lon,speed,time"), status and speed, kept in
 * the preference file that TractorDataHelper.getTractorLocation / getTractorStatus read them from.
 */
public final class RealtimeSourceFactory implements Provider<RealtimeSource> {
    private final Provider<Context> contextProvider;

    public RealtimeSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RealtimeSourceFactory create(Provider<Context> contextProvider) {
        return new RealtimeSourceFactory(contextProvider);
    }

    @Override
    public RealtimeSource get() {
        Context context = contextProvider.get().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getString(StringResourceIds.preference_file_key), Context.MODE_PRIVATE);
        return new RealtimeSource() {
            @Override
            public void updateLocation(int tractorId, double lon, double lat, double speedKmph, String ts) {
                prefs.edit().putString(tractorId + "", lat + "," + lon + "," + speedKmph + "," + ts)
                        .putString(tractorId + " lastseen", ts).apply();
            }

            @Override
            public void updateSpeed(int tractorId, double speedKmph) {
                String[] last = prefs.getString(tractorId + "", "0.0,0.0,0.0,").split(",", -1);
                prefs.edit().putString(tractorId + "", last[0] + "," + last[1] + "," + speedKmph + "," + last[3]).apply();
            }

            @Override
            public void updateStatus(int tractorId, String status) {
                prefs.edit().putString(tractorId + " status", status).apply();
            }
        };
    }
}

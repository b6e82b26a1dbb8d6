package z2;

/** Where the live-tracking presenter keeps the tractor's last known state. */
public interface RealtimeSource {
    void updateLocation(int tractorId, double lon, double lat, double speedKmph, String ts);

    void updateSpeed(int tractorId, double speedKmph);

    void updateStatus(int tractorId, String status);
}

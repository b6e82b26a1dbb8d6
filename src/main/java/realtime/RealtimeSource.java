package realtime;

/** Where the fuel screen's presenter gets the tractor's fuel data. */
public interface RealtimeSource {
}

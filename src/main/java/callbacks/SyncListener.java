package callbacks;

/** Asked to load a list again. */
public interface SyncListener {
    void onRefresh();
}

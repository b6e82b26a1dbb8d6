package callbacks;

/** Told which make or model the user picked. */
public interface UpdatesCallback {
    void onNameUpdate(String value, boolean make);
}

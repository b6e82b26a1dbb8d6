package callbacks;

/** Told when a background step (such as refreshing the stored tractors) has succeeded. */
public interface Callback {

    void onSuccess();
}

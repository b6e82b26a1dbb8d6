package callbacks;

/** Told when a background step has succeeded. */
public interface Callback {
    void onSuccess();
}

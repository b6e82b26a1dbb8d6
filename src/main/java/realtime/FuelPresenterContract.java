package realtime;

/** The fuel screen's presenter. */
public interface FuelPresenterContract<V extends FuelView, I extends FuelSource> {
    void attachView(V view);

    void detachView();

    void onCreate();

    void fetchData(int deviceId, int days);
}

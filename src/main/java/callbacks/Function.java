package callbacks;

/** A callback taking one value and answering another. */
public interface Function<T, R> {
    R apply(T t);
}

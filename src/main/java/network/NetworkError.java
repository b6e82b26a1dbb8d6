package network;

/**
 * A network call that failed: the HTTP code and body the server answered (0 and null when none came), and
 * what went wrong.
 */
public class NetworkError extends Exception {
    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public NetworkError(int errorCode, String errorBody, String errorDetail) {
        super(errorDetail);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}

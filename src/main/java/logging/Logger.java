package logging;

import android.util.Log;

/** The app's log: messages in String.format style, written through android.util.Log. */
public class Logger {
    private static final String TAG = "Traclytics";

    private static String format(String message, Object... args) {
        return message == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logClick(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logTodo(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void logErrorMessage(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void exception(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void d(Throwable t) {
        error(t);
    }

    public static void report(Throwable t) {
        error(t);
    }
}

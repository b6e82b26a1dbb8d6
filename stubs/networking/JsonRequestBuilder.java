// Stands in for Fast Android Networking's entry point (com.amitshekhar.android:android-networking, not served
// here), under the name MyApplication imports it by.
package networking;

import android.content.Context;

import com.androidnetworking.interfaces.Parser;

/** Holds what the app sets up at start: the application context and the parser that turns answers into objects. */
public final class JsonRequestBuilder {
    private static Context context;
    private static Parser.Factory parserFactory;

    public static void initialize(Context context) {
        JsonRequestBuilder.context = context.getApplicationContext();
    }

    public static void setParserFactory(Parser.Factory parserFactory) {
        JsonRequestBuilder.parserFactory = parserFactory;
    }
}

// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking, not served here): its entry point.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interfaces.Parser;

/** Holds what the app sets up at start (the application context and the parser factory) and starts requests. */
public final class AndroidNetworking {
    private static Context context;
    private static Parser.Factory parserFactory;

    public static void initialize(Context context) {
        AndroidNetworking.context = context.getApplicationContext();
    }

    public static void setParserFactory(Parser.Factory parserFactory) {
        AndroidNetworking.parserFactory = parserFactory;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}

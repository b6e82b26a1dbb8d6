// Stands in for Fast Android Networking's Gson parser (com.amitshekhar.android:gson-android-networking, not served here).
package com.androidnetworking.gsonparserfactory;

import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The parser factory that reads and writes JSON with Gson. */
public final class GsonParserFactory extends Parser.Factory {
    private final Gson gson = new Gson();

    @Override
    public Object getObject(String string, Type type) {
        return gson.fromJson(string, type);
    }

    @Override
    public String getString(Object object) {
        return gson.toJson(object);
    }
}

// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking, not served here).
package com.androidnetworking.interfaces;

import java.lang.reflect.Type;

public interface Parser {
    /** Turns response text into objects and objects into request text; setParserFactory takes one. */
    abstract class Factory {
        public abstract Object getObject(String string, Type type);

        public abstract String getString(Object object);
    }
}

// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking, not served here). The app
// names its ANError network.NetworkError.
package com.androidnetworking.interfaces;

import org.json.JSONObject;

import network.NetworkError;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(NetworkError anError);
}

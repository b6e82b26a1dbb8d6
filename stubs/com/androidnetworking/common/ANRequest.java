// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking, not served here): a request.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import network.NetworkError;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A POST of a JSON body, made with OkHttp off the main thread; the answer goes to the listener on the main thread. */
public final class ANRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private final PostRequestBuilder builder;

    ANRequest(PostRequestBuilder builder) {
        this.builder = builder;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Request request = new Request.Builder().url(builder.url).post(RequestBody.create(
                    String.valueOf(builder.body), MediaType.get(builder.contentType))).build();
            try (Response response = client.newCall(request).execute()) {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    main.post(() -> listener.onError(new NetworkError(response.code(), text, "responseFromServerError")));
                    return;
                }
                JSONObject json = new JSONObject(text);
                main.post(() -> listener.onResponse(json));
            } catch (Exception e) {
                main.post(() -> listener.onError(new NetworkError(0, null, "connectionError")));
            }
        }).start();
    }

    public static final class PostRequestBuilder {
        private final String url;
        private JSONObject body = new JSONObject();
        private String contentType = "application/json";

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}

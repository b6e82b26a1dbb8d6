package di.security;

import api.TraclyticsApi;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/** Rebases each security request onto the backend named by traclytics.base.url (TraclyticsApi.url). */
public final class NetworkModule implements Interceptor {
    public static NetworkModule create(SecurityModule2 module) {
        return new NetworkModule();
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
        HttpUrl url = HttpUrl.get(TraclyticsApi.url(chain.request().url().toString()));
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}

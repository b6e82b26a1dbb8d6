package di.security;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkClientModule implements Provider<OkHttpClient> {
    private final SecurityModule module;
    private final NetworkModule networkModule;

    private NetworkClientModule(SecurityModule module, NetworkModule networkModule) {
        this.module = module;
        this.networkModule = networkModule;
    }

    public static NetworkClientModule create(SecurityModule module, NetworkModule networkModule) {
        return new NetworkClientModule(module, networkModule);
    }

    @Override
    public OkHttpClient get() {
        return module.provideOkHttpClient(networkModule);
    }
}

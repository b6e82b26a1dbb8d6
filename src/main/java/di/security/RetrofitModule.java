package di.security;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule implements Provider<Retrofit> {
    private final SecurityModule module;
    private final Provider<OkHttpClient> clientProvider;

    private RetrofitModule(SecurityModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static RetrofitModule create(SecurityModule module, Provider<OkHttpClient> clientProvider) {
        return new RetrofitModule(module, clientProvider);
    }

    @Override
    public Retrofit get() {
        return module.provideRetrofit(clientProvider.get());
    }
}

package di.security;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule implements Provider<ApiCalls> {
    private final SecurityModule module;
    private final Provider<Retrofit> retrofitProvider;

    private ApiModule(SecurityModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiModule create(SecurityModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule(module, retrofitProvider);
    }

    @Override
    public ApiCalls get() {
        return module.provideApiCalls(retrofitProvider.get());
    }
}

package di.security;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource;

import javax.inject.Provider;

public final class RemoteDataSourceModule implements Provider<SecurityRemoteDataSource> {
    private final SecurityModule module;
    private final Provider<ApiCalls> apiCallsProvider;

    private RemoteDataSourceModule(SecurityModule module, Provider<ApiCalls> apiCallsProvider) {
        this.module = module;
        this.apiCallsProvider = apiCallsProvider;
    }

    public static RemoteDataSourceModule create(SecurityModule module, Provider<ApiCalls> apiCallsProvider) {
        return new RemoteDataSourceModule(module, apiCallsProvider);
    }

    @Override
    public SecurityRemoteDataSource get() {
        return module.provideRemoteDataSource(apiCallsProvider.get());
    }
}

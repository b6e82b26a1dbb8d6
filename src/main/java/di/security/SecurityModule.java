package di.security;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityLocalDataSourceImp;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRemoteDataSourceImp;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Provides the security module's Retrofit client, its ApiCalls, the remote data source, its DAOs and the local data source. */
public final class SecurityModule {
    OkHttpClient provideOkHttpClient(NetworkModule networkModule) {
        return new OkHttpClient.Builder().addInterceptor(networkModule).build();
    }

    Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder().baseUrl("https://api.farm-telemetry.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    ApiCalls provideApiCalls(Retrofit retrofit) {
        return retrofit.create(ApiCalls.class);
    }

    SecurityRemoteDataSource provideRemoteDataSource(ApiCalls apiCalls) {
        return new SecurityRemoteDataSourceImp(apiCalls);
    }

    SecurityAlertsDao provideAlertsDao(AccountingDatabase database) {
        return database.getSecurityAlertsDao();
    }

    GeofenceDetailsDao provideGeofenceDao(AccountingDatabase database) {
        return database.getGeofenceDetailsDao();
    }

    SecurityLocalDataSource provideLocalDataSource(SecurityAlertsDao alertsDao, GeofenceDetailsDao geofenceDao) {
        return new SecurityLocalDataSourceImp(alertsDao, geofenceDao);
    }
}

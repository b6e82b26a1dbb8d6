/*
 * Assembles the data layer behind the security screens and injects a SecurityRepository into five
 * view models. build checks the modules, then initialize creates two cached chains. The network
 * chain runs from OkHttpClient through Retrofit and ApiCalls to the remote data source. The
 * database chain runs from the database through two DAOs to the local data source. Each view-model
 * inject method builds a new SecurityRepository from the Context and both cached data sources. The
 * class also implements ActivityModule, so its getContext can supply the Context that
 * ActivityComponent's ContextProvider reads.
 */
package app.di;

import android.content.Context;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.MyApplication;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.SecurityViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.SecurityViewModel_MembersInjector;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew.CurfewAlertsViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew.CurfewAlertsViewModel_MembersInjector;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add.AddGeofenceViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add.AddGeofenceViewModel_MembersInjector;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list.GeofenceAlertsViewModel_MembersInjector;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.OverSpeedingViewModel;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.OverSpeedingViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.security.AlertsDaoModule;
import di.security.ApiModule;
import di.security.ContextModule;
import di.security.DatabaseModule;
import di.security.DatabaseProviderModule;
import di.security.GeofenceDaoModule;
import di.security.LocalDataSourceModule;
import di.security.NetworkClientModule;
import di.security.NetworkModule;
import di.security.RemoteDataSourceModule;
import di.security.RetrofitModule;
import di.security.SecurityModule;
import di.security.SecurityModule2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SecurityComponent implements ActivityModule {

  /**
   * Returns a Builder that needs an app module and a database module before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the SecurityModule2 from the builder; createSecurityRepository and getContext both
   * derive the Context from it through ContextModule.provideContext.
   */
  private SecurityModule2 securityModule;

  private DatabaseModule databaseModule;

  private NetworkModule networkModule;

  /**
   * The Provider fields from here on are DoubleCheck-wrapped, so each object is created on its
   * first get() and then reused for the life of this component.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiCalls> apiCallsProvider;

  private Provider<SecurityRemoteDataSource> remoteDataSourceProvider;

  private Provider<AccountingDatabase> databaseProvider;

  private Provider<SecurityAlertsDao> alertsDaoProvider;

  private Provider<GeofenceDetailsDao> geofenceDaoProvider;

  private Provider<SecurityLocalDataSource> localDataSourceProvider;

  /**
   * A new SecurityRepository is built on each call, so every injected view model gets its own
   * repository, but all of them share the single cached remote and local data sources.
   */
  private SecurityRepository createSecurityRepository() {
    return new SecurityRepository(ContextModule.provideContext(securityModule), remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  /**
   * Runs once from the constructor. Each line wraps a provider assigned on an earlier line, so the
   * network order (client, Retrofit, API, remote source) and the database order (database, two
   * DAOs, local source) must be kept, or a still-null field is passed into a create call.
   * builder.repositoryModule is non-null here because build substitutes a default.
   */
  private void initialize(final Builder builder) {
    this.securityModule = builder.appModule;
    this.networkModule = NetworkModule.create(builder.appModule);
    this.okHttpClientProvider = DoubleCheck.provider(NetworkClientModule.create(builder.repositoryModule, networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitModule.create(builder.repositoryModule, okHttpClientProvider));
    this.apiCallsProvider = DoubleCheck.provider(ApiModule.create(builder.repositoryModule, retrofitProvider));
    this.remoteDataSourceProvider = DoubleCheck.provider(RemoteDataSourceModule.create(builder.repositoryModule, apiCallsProvider));
    this.databaseModule = builder.databaseModule;
    // Both DAO factories below receive this same cached database provider.
    this.databaseProvider = DoubleCheck.provider(DatabaseProviderModule.create(builder.databaseModule));
    this.alertsDaoProvider = DoubleCheck.provider(AlertsDaoModule.create(builder.repositoryModule, databaseProvider));
    this.geofenceDaoProvider = DoubleCheck.provider(GeofenceDaoModule.create(builder.repositoryModule, databaseProvider));
    this.localDataSourceProvider = DoubleCheck.provider(LocalDataSourceModule.create(builder.repositoryModule, alertsDaoProvider, geofenceDaoProvider));
  }

  @Override
  public void injectApplication(MyApplication myApplication) {

  }

  /**
   * Each private helper writes a freshly built SecurityRepository into the view model and returns
   * it; the public overrides below ignore that return value.
   */
  private AddGeofenceViewModel injectAddGeofence(AddGeofenceViewModel target) {
    AddGeofenceViewModel_MembersInjector.injectSecurityRepository(target , createSecurityRepository());

    return target;
  }

  private CurfewAlertsViewModel injectCurfewAlerts(CurfewAlertsViewModel target) {
    CurfewAlertsViewModel_MembersInjector.injectSecurityRepository(target, createSecurityRepository());

    return target;
  }

  private GeofenceAlertsViewModel injectGeofenceAlerts(GeofenceAlertsViewModel target) {
    GeofenceAlertsViewModel_MembersInjector.injectSecurityRepository(target, createSecurityRepository());

    return target;
  }

  private OverSpeedingViewModel injectOverSpeeding(OverSpeedingViewModel target) {
    OverSpeedingViewModel_MembersInjector.injectRepository(target, createSecurityRepository());

    return target;
  }

  private SecurityViewModel injectSecurity(SecurityViewModel target) {
    SecurityViewModel_MembersInjector.injectRepository(target, createSecurityRepository());

    return target;
  }

  @Override
  public void injectAddGeofenceViewModel(AddGeofenceViewModel addGeofenceViewModel) {
    injectAddGeofence(addGeofenceViewModel);
  }

  @Override
  public void injectSecurityViewModel(SecurityViewModel securityViewModel) {
    injectSecurity(securityViewModel);
  }

  @Override
  public void injectCurfewAlertsViewModel(CurfewAlertsViewModel curfewAlertsViewModel) {
    injectCurfewAlerts(curfewAlertsViewModel);
  }

  @Override
  public void injectOverSpeedingViewModel(OverSpeedingViewModel overSpeedingViewModel) {
    injectOverSpeeding(overSpeedingViewModel);
  }

  @Override
  public void injectGeofenceAlertsViewModel(GeofenceAlertsViewModel geofenceAlertsViewModel) {
    injectGeofenceAlerts(geofenceAlertsViewModel);
  }

  /**
   * Delegates to ContextModule.provideContext on every call, with no caching in this class.
   */
  @Override
  public Context getContext() {
    return ContextModule.provideContext(securityModule);
  }

  private SecurityComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * appModule and databaseModule are required; repositoryModule is optional.
   */
  public static final class Builder {
    private SecurityModule2 appModule;

    private SecurityModule repositoryModule;

    private DatabaseModule databaseModule;

    public Builder setRepositoryModule(SecurityModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder setAppModule(SecurityModule2 appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks run in a fixed order: a missing appModule fails first, then a missing
     * repositoryModule is replaced by a new SecurityModule, then a missing databaseModule fails.
     * For example, a builder given only setAppModule throws for DatabaseModule after it has
     * already stored the default SecurityModule in its own field. The ActivityModule return type
     * lets the result go straight into ActivityComponent.Builder.setModule.
     */
    public ActivityModule build() {
      if (appModule == null) {
        throw new IllegalStateException(SecurityModule2.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new SecurityModule();
      }
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new SecurityComponent(this);
    }

      /**
       * Rejects null at once with checkNotNull and returns the builder for chaining.
       */
      public Builder setDatabaseModule(DatabaseModule databaseModule) {
        this.databaseModule = Preconditions.checkNotNull(databaseModule);
        return this;
      }

    private Builder() {
    }
  }
}

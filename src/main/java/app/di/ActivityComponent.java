/*
 * Builds the presenters for six activity screens and writes them into the activities, wiring each
 * screen's chain of repository, data source or model, and presenter through Dagger factories. A
 * caller gets a Builder, sets an ActivityModule and calls build, which runs initialize once to
 * create every factory and caching provider. Each public inject method then delegates to a private
 * helper that pulls a presenter from those providers and hands it to a members-injector helper.
 * The screens in one component share the cached objects held in the provider fields, and the
 * ActivityModule supplies the Context for the realtime and home chains.
 */
package app.di;

import android.content.Context;

import app.data.FuelRepositoryFactory;
import app.data.NotificationRepositoryFactory;
import app.data.RealmHolderFactory;
import app.data.RealmSessionFactory;
import app.data.ServicingRepositoryFactory;
import app.data.TractorDayRepositoryFactory;

import app.event.MapsModelFactory;
import app.event.MapsModel;
import app.event.MapsView;
import app.event.TripsScreenInjector;

import app.fuel.FuelPresenterFactory;
import realtime.FuelSource;
import app.fuel.FuelSourceFactory;
import realtime.FuelPresenterContract;
import realtime.FuelView;

import app.home.HomeScreenInjector;
import mvp.HomeModel;
import mvp.HomeView;
import app.home.HomeModelFactory;

import app.notifications.NotificationView;
import app.notifications.NotificationPresenter;
import app.notifications.NotificationPresenterFactory;
import app.notifications.NotificationSourceFactory;
import app.notifications.NotificationSource;

import z2.RealtimeSource;
import app.realtime.RealtimeSourceFactory;
import z2.RealtimePresenterContract;
import z2.RealtimeView;

import app.servicing.ServicingModelContract;
import app.servicing.ServicingModelProvider;
import app.servicing.ServicingPresenter;
import app.servicing.ServicingPresenterProvider;
import app.servicing.ServicingView;

import com.caltalio.lib.traclytics.activities.newScreens.FuelScreen.FuelActivity;
import com.caltalio.lib.traclytics.activities.newScreens.FuelScreen.FuelActivityInjector;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeScreenPresenter;
import com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsMapsPresenter;
import com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Notifications.NotificationActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Notifications.NotificationActivityMembersInjector;
import com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimeActivityMembersInjector;
import com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimePresenter_Factory;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.security.AppModule;
import di.security.ApplicationModule;

import javax.inject.Provider;

public final class ActivityComponent implements ActivityInjector {

  /**
   * The Builder's constructor is private, so this is the only way to get one; setModule must be
   * called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the home model factory in DoubleCheck, so every HomeScreenPresenter built by
   * homeScreenFactory in this component receives the same HomeModel instance.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * Called once from the private constructor. Order matters: each create call receives a field
   * assigned on an earlier line, and fields start as null, so moving a line above the one that
   * sets its input would hand a null dependency to that factory. Each DoubleCheck.provider wrapper
   * memoizes its delegate: the first get() creates the object and later calls in this component
   * return that same instance. The repository factories are passed along unwrapped, so this class
   * adds no caching to them.
   */
  private void initialize(final Builder builder) {
    this.notificationRepositoryFactory = NotificationRepositoryFactory.create(ApplicationModule.provideApplication());
    this.notificationSourceFactory = NotificationSourceFactory.create(notificationRepositoryFactory);
    this.notificationSourceProvider = DoubleCheck.provider(notificationSourceFactory);
    this.notificationPresenterFactory = NotificationPresenterFactory.create(notificationSourceProvider);
    // With the source and the presenter both cached, a NotificationActivity opened twice is
    // injected with the identical presenter object both times.
    this.notificationPresenterProvider = DoubleCheck.provider(notificationPresenterFactory);
    this.servicingRepositoryFactory = ServicingRepositoryFactory.create(ApplicationModule.provideApplication());
    this.servicingModelFactory = ServicingModelProvider.create(servicingRepositoryFactory);
    // The field named servicingRepositoryProvider wraps the model factory from
    // ServicingModelProvider, so it yields the cached ServicingModelContract that the servicing
    // presenter factory consumes.
    this.servicingRepositoryProvider = DoubleCheck.provider(servicingModelFactory);
    this.servicingPresenterFactory = ServicingPresenterProvider.create(servicingRepositoryProvider);
    this.servicingPresenterProvider = DoubleCheck.provider(servicingPresenterFactory);
    this.fuelRepositoryFactory = FuelRepositoryFactory.create(ApplicationModule.provideApplication());
    this.fuelSourceFactory = FuelSourceFactory.create(fuelRepositoryFactory);
    this.fuelSourceProvider = DoubleCheck.provider(fuelSourceFactory);
    this.fuelPresenterFactory = FuelPresenterFactory.create(fuelSourceProvider);
    this.fuelPresenterProvider = DoubleCheck.provider(fuelPresenterFactory);
    // This one factory object is shared: the maps model below and homeModelFactory both receive
    // it.
    this.tractorDayRepositoryFactory = TractorDayRepositoryFactory.create(ApplicationModule.provideApplication());
    this.mapsModelFactory = MapsModelFactory.create(tractorDayRepositoryFactory);
    this.mapsModelProvider = DoubleCheck.provider(mapsModelFactory);
    // ContextProvider asks the builder's ActivityModule for the Context on each get() rather than
    // capturing it now; the realtime source and the home model both depend on it.
    this.contextProvider = new ContextProvider(builder.module);
    this.realtimeSourceFactory = RealtimeSourceFactory.create(contextProvider);
    this.realtimeSourceProvider = DoubleCheck.provider(realtimeSourceFactory);
    this.realtimePresenterFactory = RealtimePresenter_Factory.create(realtimeSourceProvider);
    this.realtimePresenterProvider = DoubleCheck.provider(realtimePresenterFactory);
    this.realmSessionFactory = RealmSessionFactory.create(ApplicationModule.provideApplication());
    this.realmHolderFactory = RealmHolderFactory.create(ApplicationModule.provideApplication());
    // HomeModel takes four inputs, so tractorDayRepositoryFactory, realmSessionFactory,
    // realmHolderFactory and contextProvider must all be assigned before this line.
    this.homeModelFactory = HomeModelFactory.create(tractorDayRepositoryFactory, realmSessionFactory, realmHolderFactory, contextProvider);
    this.homeModelProvider = DoubleCheck.provider(homeModelFactory);
  }

  private FuelActivity injectFuelScreen(FuelActivity target) {
    FuelActivityInjector.injectPresenter(target, fuelPresenterProvider.get());

    return target;
  }

  /**
   * Unlike the fuel, notification, realtime and servicing screens, a new HomeScreenPresenter is
   * constructed on every call, yet all of them wrap the one cached HomeModel.
   */
  private HomeScreenPresenter<HomeView, HomeModel> homeScreenFactory() {
    return new HomeScreenPresenter<>(homeModelProvider.get());
  }

  private HomeActivity injectHomeScreen(HomeActivity target) {
    HomeScreenInjector.injectPresenter(target, homeScreenFactory());

    return target;
  }

  /**
   * Injects two members: the cached notification presenter, and a Realm fetched from
   * ApplicationModule.provideRealm() on each injection rather than from a provider cached in this
   * component.
   */
  private NotificationActivity injectNotificationScreen(NotificationActivity target) {
    NotificationActivityMembersInjector.injectPresenter(target, notificationPresenterProvider.get());
    NotificationActivityMembersInjector.injectRealm(target, ApplicationModule.provideRealm());

    return target;
  }

  private RealtimeActivity injectRealtimeScreen(RealtimeActivity target) {
    RealtimeActivityMembersInjector.injectPresenter(target, realtimePresenterProvider.get());

    return target;
  }

  private ServicingActivity injectServicingScreen(ServicingActivity target) {
    ServicingActivityMembersInjector.injectPresenter(target, servicingPresenterProvider.get());

    return target;
  }

  /**
   * Builds a fresh TripsMapsPresenter on every call around the cached MapsModel, so two
   * TripsActivity injections get distinct presenters that share one model.
   */
  private TripsMapsPresenter<MapsView, MapsModel> mapsScreenFactory() {
    return new TripsMapsPresenter<>(mapsModelProvider.get());
  }

  private TripsActivity injectTripsScreen(TripsActivity target) {
    TripsScreenInjector.injectPresenter(target, mapsScreenFactory());

    return target;
  }

  /**
   * Each public entry point delegates to its matching private helper and ignores the target that
   * helper returns.
   */
  @Override
  public void injectRealtimeActivity(RealtimeActivity realtimeActivity) {
    injectRealtimeScreen(realtimeActivity);
  }

  @Override
  public void injectTripsActivity(TripsActivity tripsActivity) {
    injectTripsScreen(tripsActivity);
  }

  @Override
  public void injectNotificationActivity(final NotificationActivity notificationActivity) {
    injectNotificationScreen(notificationActivity);
  }

  @Override
  public void injectServicingActivity(ServicingActivity servicingActivity) {
    injectServicingScreen(servicingActivity);
  }

  @Override
  public void injectHomeActivity(HomeActivity homeActivity) {
    injectHomeScreen(homeActivity);
  }

  @Override
  public void injectFuelActivity(FuelActivity fuelActivity) {
    injectFuelScreen(fuelActivity);
  }

  /**
   * These fields are assigned only in initialize; the Provider-typed ones hold DoubleCheck
   * wrappers, and the factory-typed ones hold the unwrapped creators those wrappers delegate to.
   */
  private NotificationRepositoryFactory notificationRepositoryFactory;

  private NotificationSourceFactory notificationSourceFactory;

  private Provider<NotificationSource> notificationSourceProvider;

  private NotificationPresenterFactory notificationPresenterFactory;

  private Provider<NotificationPresenter<NotificationView, NotificationSource>> notificationPresenterProvider;

  private ServicingRepositoryFactory servicingRepositoryFactory;

  private ServicingModelProvider servicingModelFactory;

  private Provider<ServicingModelContract> servicingRepositoryProvider;

  private ServicingPresenterProvider servicingPresenterFactory;

  private Provider<ServicingPresenter<ServicingView, ServicingModelContract>> servicingPresenterProvider;

  private FuelRepositoryFactory fuelRepositoryFactory;

  private FuelSourceFactory fuelSourceFactory;

  private Provider<FuelSource> fuelSourceProvider;

  private FuelPresenterFactory fuelPresenterFactory;

  private Provider<FuelPresenterContract<FuelView, FuelSource>> fuelPresenterProvider;

  private TractorDayRepositoryFactory tractorDayRepositoryFactory;

  private MapsModelFactory mapsModelFactory;

  private Provider<MapsModel> mapsModelProvider;

  private ContextProvider contextProvider;

  private RealtimeSourceFactory realtimeSourceFactory;

  private Provider<RealtimeSource> realtimeSourceProvider;

  private RealtimePresenter_Factory realtimePresenterFactory;

  private Provider<RealtimePresenterContract<RealtimeView, RealtimeSource>> realtimePresenterProvider;

  private RealmSessionFactory realmSessionFactory;

  private RealmHolderFactory realmHolderFactory;

  private HomeModelFactory homeModelFactory;

  /**
   * Adapts the ActivityModule to Provider<Context> so factories can ask for the Context on demand.
   * get() calls module.getContext() each time and throws a NullPointerException with the given
   * message if it returns null, so a missing context surfaces at the first get rather than when
   * the component is built.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ActivityModule module;

    ContextProvider(ActivityModule module) {
      this.module = module;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set.
   */
  private ActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private ActivityModule module;

    @Deprecated
    public Builder setNetworkModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

      /**
       * Rejects null at once through checkNotNull, so only a non-null module can satisfy build.
       */
      public Builder setModule(ActivityModule module) {
          this.module = Preconditions.checkNotNull(module);
          return this;
      }

      /**
       * Throws IllegalStateException naming ActivityModule when setModule was never called.
       * Otherwise each call creates a separate component with its own cached objects, exposed only
       * through the ActivityInjector interface.
       */
      public ActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponent(this);
    }

      private Builder() {
      }
  }
}

package app.home;

import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeScreenPresenter;

import mvp.HomeModel;
import mvp.HomeView;

public final class HomeScreenInjector {
    public static void injectPresenter(HomeActivity instance, HomeScreenPresenter<HomeView, HomeModel> presenter) {
        instance.presenter = presenter;
    }
}

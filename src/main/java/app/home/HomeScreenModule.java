package app.home;

import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeScreenPresenter;

import mvp.HomeViewModel;
import mvp.HomeViewModelInput;

public final class HomeScreenModule {
    public static void injectPresenter(HomeActivity instance, HomeScreenPresenter<HomeViewModelInput, HomeViewModel> presenter) {
        instance.presenter = presenter;
    }
}

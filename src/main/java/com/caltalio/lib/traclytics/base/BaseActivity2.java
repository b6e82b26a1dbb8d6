package com.caltalio.lib.traclytics.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.MyApplication;
import com.caltalio.lib.traclytics.models.PlayOption;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import api.UiHelper;
import callbacks.Function;
import app.di.ActivityComponent;
import app.di.ActivityInjector;

import com.caltalio.android.sdk.cointech.utils.NetworkUtils;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.DismissListener;

/** The base of most screens: a progress snackbar while work runs, and the way back to the home screen. */
public class BaseActivity2 extends AppCompatActivity {
    private static final String HOME_ACTIVITY = "com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity";

    private Snackbar loadingSnackbar;

    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            networkStateChanged(NetworkUtils.isNetworkAvailable(context));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        networkStateChanged(NetworkUtils.isNetworkAvailable(this));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkChangeReceiver);
        super.onPause();
    }

    /** Told when the screen shows and whenever the phone's connection comes or goes. */
    protected void networkStateChanged(boolean isConnected) {
    }

    public Context getActivityContext() {
        return this;
    }

    public ActivityInjector getActivityComponent() {
        return ActivityComponent.builder().setModule(((MyApplication) getApplication()).getAppComponent()).build();
    }

    public Context _getApplicationContext() {
        return getApplicationContext();
    }

    public void showLoading(String message) {
        hideLoading();
        loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this, message);
        loadingSnackbar.show();
    }

    public void hideLoading() {
        if (loadingSnackbar != null && loadingSnackbar.isShown()) {
            loadingSnackbar.dismiss();
        }
    }

    public void showMessage(int resId) {
        UiHelper.showMessage(findViewById(android.R.id.content), getString(resId), false);
    }

    /** Back to the home screen, closing the screens above it. */
    public void restartFromHomeActivity() {
        Intent intent = new Intent().setClassName(this, HOME_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /** Shows step i of a FAQ flow's walkthrough, as AccCustomerActivity does: closing it shows the next, after the last comes home. */
    protected void showFlowStep(List<Pair<Integer, Integer>> steps, int i, Function<Integer, PlayOption> options) {
        showFlowStep(steps, i, options, this::restartFromHomeActivity);
    }

    /** Shows step i of a FAQ flow's walkthrough; after the last is closed, runs after. */
    protected void showFlowStep(List<Pair<Integer, Integer>> steps, int i, Function<Integer, PlayOption> options, Runnable after) {
        if (i == steps.size()) {
            after.run();
            return;
        }
        PlayOption option = options.apply(steps.get(i).first);
        new FancyShowCaseView.Builder(this).focusOn(option.getViewToFocus())
                .customView(steps.get(i).second, view -> ((TextView) view.findViewById(IdResources.explanation_text)).setText(option.getMessage()))
                .dismissListener(new DismissListener() {
                    @Override
                    public void onDismiss(String id) {
                        showFlowStep(steps, i + 1, options, after);
                    }

                    @Override
                    public void onSkipped(String id) {
                    }
                }).build().show();
    }
}

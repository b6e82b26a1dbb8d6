/*
 * Shows a device's fuel summary: a gauge with total fuel and its work and transport split, overall
 * distance and area, and a list of fuel history entries. The activity is the view side of an
 * injected presenter. onCreate attaches the activity to the presenter and then calls
 * presenter.onCreate, and onDestroy detaches it again. The FuelView overrides fill the screen, and
 * loadFuelData checks connectivity before asking the presenter for data for
 * AppConstants.SELECTED_DEVICE_PK.
 */
package com.caltalio.lib.traclytics.activities.newScreens.FuelScreen;

import com.caltalio.lib.traclytics.IdResources;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.DBModels.FuelNotifications;
import com.caltalio.lib.traclytics.LayoutResourceIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.customViews.FuelGauge;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import api.AnalyticsTracker;
import api.AppConstants;
import utils.PhoneUtils;
import api.UiHelper;

import realtime.FuelSource;
import realtime.FuelPresenterContract;
import realtime.FuelView;

import app.ui.adapters.FuelHistoryAdapter;

public class FuelActivity extends BaseActivity2 implements FuelView {

    @BindView(IdResources.kms)
    TextView overallKmsTv;
    @BindView(IdResources.acres)
    TextView overallAcresTv;
    @BindView(IdResources.acre_heading)
    TextView areaUnitType;
    @BindView(IdResources.fuel_screen_back_button)
    ImageButton backButton;
    @BindView(IdResources.no_fuel_history)
    TextView noFuelHistory;
    @BindView(IdResources.recycler_view_fuel_history)
    RecyclerView recyclerViewFuelHistory;
    @BindView(IdResources.fuel_gauge)
    FuelGauge fuelGauge;
    /**
     * Package-private so FuelActivityInjector can assign it; it must be set before attachView in
     * onCreate.
     */
    FuelPresenterContract<FuelView, FuelSource> presenter;
    private FuelHistoryAdapter adapter;// adapter for showing list of fuel history;
    /**
     * Created on the first showLoading and reused afterwards; it stays null until then, which is
     * why hideLoading checks it.
     */
    private Snackbar loadingSnackbar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.activity_fuel);
        // Order matters here. The layout must exist before ButterKnife.bind looks up views, the
        // presenter must be injected before attachView, and backButton must be bound before
        // setupListeners, so presenter.onCreate runs against a fully set-up view.
        getActivityComponent().injectFuelActivity(this);
        ButterKnife.bind(this);
        presenter.attachView(this);
        setupListeners();
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.logEventWithBundle(this, new Bundle(), "opened_fuel_section");
    }

    private void onBackClick(View view) {  // click for back button
        onBackPressed();
    }

    @Override
    public void showOverallAcres(double acre) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The value is multiplied by SQ_METRES_TO_ACRES and then by the saved conversion factor.
        // That factor defaults to 1.0, which leaves the result unchanged. Locale.ENGLISH keeps a
        // dot as the decimal separator in the one-decimal output.
        acre = (acre * AppConstants.SQ_METRES_TO_ACRES) * preferences.getFloat("key_area_conversion_factor", 1.0f);
        overallAcresTv.setText(String.format(Locale.ENGLISH, "%.1f", acre));

        // The label follows key_unit_of_area, which defaults to "Acres", and any unrecognised
        // value shows the acres label. The Bigha, Guntha and Acres labels are upper-cased; Hectare
        // and Biswa are shown as stored.
        if (preferences.getString("key_unit_of_area", "Acres").equals("Bigha"))
            areaUnitType.setText(getString(StringResourceIds.bigha_area).toUpperCase());
        else if (preferences.getString("key_unit_of_area", "Acres").equals("Guntha"))
            areaUnitType.setText(getString(StringResourceIds.guntha_area).toUpperCase());
        else if (preferences.getString("key_unit_of_area", "Acres").equals("Hectare"))
            areaUnitType.setText(getString(StringResourceIds.hectare_area));
        else if (preferences.getString("key_unit_of_area", "Acres").equals("Biswa"))
            areaUnitType.setText(getString(StringResourceIds.biswa_area));
        else
            areaUnitType.setText(getString(StringResourceIds.acres).toUpperCase());
    }

    @Override
    public void showOverallKms(double kms) {
        // Divides by 1000 and rounds to one decimal, so 12345 becomes "12.3".
        overallKmsTv.setText(String.format(Locale.ENGLISH, "%.1f", kms / 1000));
    }

    @Override
    public void loadFuelData() {

        if (PhoneUtils.isNetworkConnected(getApplicationContext())) {
            // When offline nothing is fetched: a snackbar message is shown and the gauge leaves
            // its loading animation.
            presenter.fetchData(AppConstants.SELECTED_DEVICE_PK, 7);
        } else {
            showMessage(StringResourceIds.no_internet_snackbar);
            setGaugeLoading(false);
        }
    }

    @Override
    public void showFuelHistory(List<FuelNotifications> list) {

        // Null and empty lists both show the no-history text. Otherwise a copy of the list goes
        // into a new adapter and a new layout manager on every call.
        if (list != null && list.size() > 0) {
            showFuelHistoryList();
            adapter = new FuelHistoryAdapter(new ArrayList<>(list));
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
            recyclerViewFuelHistory.setLayoutManager(mLayoutManager2);
            recyclerViewFuelHistory.setAdapter(adapter);
        } else
            showNoHistory();
    }

    @Override
    public void setGaugeLoading(boolean loading) {
        if (loading)
            fuelGauge.startLoadingAnimation();
        else
            fuelGauge.stopLoadingAnimation();
    }

    @Override
    public void showEmptyState() {
        // Resets every figure on screen to zero, and passes an empty list so the no-history text
        // appears.
        showFuelHistory(new ArrayList<FuelNotifications>());
        showOverallAcres(0.0);
        showMainValue(0.0);
        showOverallKms(0.0);
        showFuelBreakdown(0.0, 0.0);
    }

    @Override
    public void hideLoading() {
        if (loadingSnackbar != null)
            loadingSnackbar.dismiss();
    }

    @Override
    public void showMainValue(double fuel) {
        // Rounded to a whole number, so 12.6 shows as "13".
        fuelGauge.setMainText(String.format(Locale.ENGLISH, "%.0f", fuel));
    }

    @Override
    public void showFuelBreakdown(double workFuel, double transportFuel) {
        fuelGauge.setTransportFuel((float) transportFuel);
        fuelGauge.setWorkFuel((float) workFuel);
    }

    @Override
    public int getScreenId() {
        return AppConstants.SELECTED_DEVICE_PK;
    }

    private void setupListeners() {
        backButton.setOnClickListener(this::onBackClick);
    }

    public void showFuelHistoryList() {
        recyclerViewFuelHistory.setVisibility(View.VISIBLE);
        noFuelHistory.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(String message) {
        // The snackbar is built with the first message only. Later calls reuse it and show it
        // again without applying the new message.
        if (loadingSnackbar == null)
            loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), getApplicationContext(), message);
        loadingSnackbar.show();
    }

    public void showNoHistory() {
        recyclerViewFuelHistory.setVisibility(View.GONE);
        noFuelHistory.setVisibility(View.VISIBLE);
    }

}

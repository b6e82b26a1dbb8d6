/*
 * Lists a tractor's past servicing dates from a local Realm-backed repository and refreshes them
 * from the server. onCreate opens a Realm, builds the repository on it and binds the dates to an
 * adapter that shares the same list object. Each onResume shows the stored dates, then, when
 * online, fetches history, writes it to the repository in onNext and reloads the list in
 * onComplete. A progress snackbar covers the fetch, and onDestroy disposes pending fetches and
 * closes the Realm.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ServicingRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.google.android.material.snackbar.Snackbar;

import callbacks.ApiCallback;

import io.realm.Realm;

import java.util.ArrayList;

import api.AnalyticsTracker;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkError;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.ui.adapters.StringListAdapter;

public class ServicingHistory extends AppCompatActivity {

    @BindView(IdResources.no_service_history)
    TextView noServiceHistory;
    @BindView(IdResources.recycler_view_service_history)
    RecyclerView recyclerViewHistory;

    /**
     * Repository on the Realm opened in onCreate; it must not be used after onDestroy closes that
     * Realm.
     */
    private ServicingRepository localDb;
    private StringListAdapter adapter;
    /**
     * The same list object the adapter holds, so loadLocalHistory changes it in place instead of
     * replacing it.
     */
    private ArrayList<String> historyList;
    private Realm realm;
    private Snackbar loadingSnackbar = null;
    /**
     * Collects fetch subscriptions so onDestroy can cancel them.
     */
    private final CompositeDisposable fetchDisposables = new CompositeDisposable();

    private void showMessage(String msg) {
        UiHelper.showMessage(findViewById(android.R.id.content), msg, false);

    }

    //fetch servicing records from cloud
    private void fetchServicingHistory(int tractorId) {
        // Single-element arrays let the anonymous callback assign these values from inside its
        // methods.
        final boolean[] success = new boolean[1];
        final String[] message = {""};
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(Throwable e) {
                // Errors dismiss the snackbar but do not reload the list, so the dates shown on
                // resume stay.
                dismissLoadingSnackbar();
                if (e instanceof NetworkError)
                    showMessage(getString(StringResourceIds.network_error));
                else
                    showMessage(getString(StringResourceIds.general_error_message));

            }

            @Override
            public void onNext(Object o) {
                try {
                    JSONObject resp = (JSONObject) o;
                    // status, message and data must all be present; a missing key or wrong type
                    // throws JSONException, which is printed, and the stored history is left
                    // unchanged because the write below is not reached.
                    success[0] = resp.getBoolean("status");
                    message[0] = resp.getString("message");
                    JSONArray history = resp.getJSONArray("data");
                    Logger.log("Servicing fetched %s", resp);
                    // The fetched array goes to local storage here; the list shows it only after
                    // onComplete reloads.
                    localDb.setServicingHistory(tractorId, history);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // Reloading after completion shows what onNext stored.
                dismissLoadingSnackbar();
                loadLocalHistory(tractorId);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adding the disposable here ties the request to this activity's lifetime.
                fetchDisposables.add(d);
                showLoadingSnackbar();
            }
        };

        TraclyticsApi.getServicing(callback, tractorId, getApplicationContext());
    }

    private void loadLocalHistory(int tractorId) {
        ArrayList<String> history = localDb.getServicingDates(tractorId);
        // A non-empty result shows the list and hides the empty text; an empty result leaves
        // visibility as it was, so only setupRecyclerView hides the list.
        if(history.size()>0){
            recyclerViewHistory.setVisibility(View.VISIBLE);
            noServiceHistory.setVisibility(View.GONE);
        }
        Logger.log("Fetching History from Local DB %s", history);
        // The adapter exists from onCreate on, so on resume the shared list is refilled in place
        // and the adapter is notified.
        if (adapter != null) {
            historyList.clear();
            historyList.addAll(history);
            adapter.notifyDataSetChanged();
            Logger.log("Updating adapter");
        }
    }

    private void dismissLoadingSnackbar() {
        if (loadingSnackbar != null)
            loadingSnackbar.dismiss();
    }

    public void onClickBackButton(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_serving_history);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        localDb = new ServicingRepository(realm);
        // Initial dates for the selected tractor index, handed to the adapter as its backing list.
        historyList = localDb.getServicingDates(TractorDataHelper.getSelectedTractorIndex());
        setupRecyclerView(historyList);

    }

    private void setupRecyclerView(ArrayList<String> historyList) {
        adapter = new StringListAdapter(historyList, true);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewHistory.setAdapter(adapter);
        // An empty list hides the list view and shows the no-history text.
        if(historyList.size()<=0){
            recyclerViewHistory.setVisibility(View.GONE);
            noServiceHistory.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingSnackbar() {
        // The snackbar is built once and shown again on later fetches.
        if (loadingSnackbar == null) {
            loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), this, "Fetching service history...");
            loadingSnackbar.show();
        } else {
            loadingSnackbar.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing before closing the Realm stops a pending fetch from reaching the repository
        // afterwards.
        fetchDisposables.dispose();
        if (realm != null && !realm.isClosed())
            realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.logEventWithBundle(this, new Bundle(), "opened_traclytics_servicing_history");
        // Shows stored dates at once, then refreshes only when online; offline keeps the stored
        // list and shows a no-internet message.
        loadLocalHistory(TractorDataHelper.getSelectedTractorIndex());
        if (TractorDataHelper.isNetworkConnected(getApplicationContext()))
            fetchServicingHistory(TractorDataHelper.getSelectedTractorIndex());
        else
            showMessage(getString(StringResourceIds.no_internet_snackbar));
    }
}

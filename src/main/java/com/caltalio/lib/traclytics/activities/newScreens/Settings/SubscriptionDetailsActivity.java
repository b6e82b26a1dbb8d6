/*
 * Shows the user's tractors with their subscription details, read from the "tractor_arr" JSON
 * string in the USER_DETAILS preferences each time the screen resumes. Swipe-to-refresh calls the
 * device-data API. The response fields saved in onNext are only acted on in onComplete, where a
 * non-empty tractor array replaces the stored JSON, optional support and sales numbers go to the
 * default preferences, and the list is rebuilt from storage. The disposable field holds the
 * running call, so a second refresh is refused until that call ends. A "forceAdd" intent extra
 * switches the heading and title to replace mode and is passed to the adapter.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.Adapters.SubscriptionDetailsAdapter;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.MenuIds;
import com.caltalio.lib.traclytics.Services.LoggingService;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.activities.newScreens.LoginActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.gson.Gson;

import callbacks.ApiCallback;

import java.util.ArrayList;
import java.util.Arrays;

import api.AppConstants;
import api.TraclyticsApi;
import api.TractorDataHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.media.PreferenceStore;

import app.dialogs.ReferralCouponDialog;

public class SubscriptionDetailsActivity extends BaseActivity3 {
	private SharedPreferences userPrefs;
	@BindView(IdResources.swipe_refresh_layout)
	public SwipeRefreshLayout swipeRefreshLayout;
	@BindView(IdResources.tractor_list)
	public RecyclerView recyclerViewTractorList;
	@BindView(IdResources.tractor_array_na)
	public TextView tractorArrNaText;
	@BindView(IdResources.heading_txt)
	public TextView headerTextView;
	private ArrayList<Tractor> tractors;
	/**
	 * Set only when the intent carries the "forceAdd" extra; it picks the action-bar title and is
	 * handed to every adapter that showTractors builds.
	 */
	boolean forceAdd;
	/**
	 * Non-null and not yet disposed while a fetch is running; onRefresh checks this to reject
	 * overlapping requests, and onError and onComplete dispose it.
	 */
	private Disposable disposable = null;
	
	@Override
	public void onBackPressed() {
		// When this activity is the only one in its task, back starts SplashActivity instead of
		// going through super, and this activity is not finished here.
		if (isTaskRoot()) {
			startActivity(new Intent(this, SplashActivity.class));
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_subscription_details);
		ButterKnife.bind(this);
		// The same preferences file that loadSavedTractors and fetchTractors read and write;
		// onCreateOptionsMenu reads "is_user_new" from it.
		userPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
		Intent intent = getIntent();
		if(intent != null && intent.hasExtra("forceAdd")){
			forceAdd = intent.getBooleanExtra("forceAdd", false);
			headerTextView.setText(getString(StringResourceIds.replace_existing_tractor));
		}
		// Must run after the extra is read, because setupActionBar branches on forceAdd.
		setupActionBar();
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// The menu is inflated only for users not flagged as new and when PreferenceStore is not
		// in lib mode; true is returned either way.
		if (!userPrefs.getBoolean("is_user_new", false) && !PreferenceStore.instance.isLib()) {
			getMenuInflater().inflate(MenuIds.menu_subscription, menu);
			Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, this);
			// Hides the referral item when the selected tractor's subscription has a null or empty
			// referral array, so showReferralCoupons is only reachable with at least one referral.
			if (tractor.getSubscription().getReferral_given() == null || tractor.getSubscription().getReferral_given().length == 0)
				menu.findItem(IdResources.action_referral_info).setVisible(false);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			onBackPressed();
		} else if (itemId == IdResources.action_referral_info) {
			showReferralCoupons();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void setupActionBar() {
		if(forceAdd && getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle("Replace");
		}
		else if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so the list matches whatever is stored at that moment.
		tractors = loadSavedTractors();
		if (tractors != null) {
			setupRefresh();
			showTractors(tractors);
		} else {
			// Null means no "tractor_arr" string is stored; the empty message is shown and the
			// refresh listener is never set.
			recyclerViewTractorList.setVisibility(View.GONE);
			tractorArrNaText.setVisibility(View.VISIBLE);
		}
	}
	
	private void setupRefresh() {
		// Swipe stays disabled until showTractors has set an adapter, which turns it back on.
		swipeRefreshLayout.setEnabled(false);
		swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
	}
	
	private void onRefresh() {
		if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
			// A live disposable means the previous fetch has not finished, so a toast is shown and
			// no second request starts.
			if (!(disposable == null) && !disposable.isDisposed()) {
				Toast.makeText(this, StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();
				return;
			} else {
				swipeRefreshLayout.setRefreshing(true);
				fetchTractors();
			}
		} else {
			Toast.makeText(this, StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
		}
	}
	
	private void fetchTractors() {
		// Holders filled in onNext and read in onComplete
		final boolean[] success = new boolean[1];
		final String[] message = new String[1];
		final JSONArray[] tractorsJson = new JSONArray[1];
		final long[] supportNo = new long[1];
		final long[] salesNo = new long[1];
		TraclyticsApi.getDeviceDataParams(new ApiCallback() {
			@Override
			public void onSubscribe(final Disposable disposable) {
				// Storing the subscription here is what onRefresh checks to block a second
				// request.
				SubscriptionDetailsActivity.this.disposable = disposable;
			}
			
			@Override
			public void onNext(final Object data) {
				JSONObject jsonObject = (JSONObject) data;
				// A missing key is caught and the later fields keep their defaults; for example,
				// if "message" is absent, success may already be true while tractorsJson stays
				// null, which String.valueOf turns into "null" and Gson parses to null, so nothing
				// is stored.
				try {
					success[0] = jsonObject.getBoolean("status");
					message[0] = jsonObject.getString("message");
					tractorsJson[0] = jsonObject.getJSONObject("data").getJSONArray("tractors");
					// optLong gives 0 when the key is absent or not numeric, and onComplete treats
					// 0 as "no number sent".
					supportNo[0] = jsonObject.getJSONObject("data").optLong("support_no");
					salesNo[0] = jsonObject.getJSONObject("data").optLong("sales_no");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(final Throwable throwable) {
				// Disposing and stopping the spinner lets the next swipe start a new fetch; no
				// message is shown.
				disposable.dispose();
				swipeRefreshLayout.setRefreshing(false);
			}
			
			
			@Override
			public void onComplete() {
				disposable.dispose();
				swipeRefreshLayout.setRefreshing(false);
				// Storage is replaced only on success with a non-empty array; an empty array keeps
				// the previous "tractor_arr", and the list is redrawn from it.
				if (success[0]) {
					Gson gson = new Gson();
					Tractor[] newtractors = gson.fromJson(String.valueOf(tractorsJson[0]), Tractor[].class);
					if (newtractors != null && newtractors.length > 0) {
						// Runs on the parsed objects before they are serialised, so any changes it
						// makes to them are what gets stored.
						LoggingService.mergeFbKeys(newtractors, SubscriptionDetailsActivity.this);
						SharedPreferences sharedPreferences = getSharedPreferences(
							"com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("tractor_arr", gson.toJson(newtractors));
						editor.apply();
						// A support_no of 42 is stored as "42"; a 0 skips the write, so any
						// earlier saved number stays.
						if (supportNo[0] != 0) {
							SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(
								SubscriptionDetailsActivity.this.getApplicationContext()).edit();
							prefsEditor.putString("support_number", String.valueOf(supportNo[0]));
							prefsEditor.apply();
						}
						if (salesNo[0] != 0) {
							SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(
								SubscriptionDetailsActivity.this.getActivityContext()).edit();
							prefsEditor.putString("sales_number", String.valueOf(salesNo[0]));
							prefsEditor.apply();
						}
						// Given the same preferences object after the new JSON is applied.
						LoginActivity.loadTractorsFromPreferences(sharedPreferences);
					}
					// Rebuilt from storage rather than from newtractors, so it shows what was
					// saved, or the old list when nothing was saved.
					showTractors(loadSavedTractors());
				} else {
					// When status is false, the server's "message" text is shown and storage is
					// left unchanged.
					Toast.makeText(SubscriptionDetailsActivity.this, message[0], Toast.LENGTH_SHORT).show();
				}
			}
		}, this);
	}
	
	/**
	 * Returns null rather than an empty list when nothing is stored; onResume relies on that null
	 * to show the empty message.
	 */
	private ArrayList<Tractor> loadSavedTractors() {
		Gson gson = new Gson();
		SharedPreferences sharedPreferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS",
			MODE_PRIVATE);
		String storedHashMapString = sharedPreferences.getString("tractor_arr", "");
		ArrayList<Tractor> tractors;
		if (!storedHashMapString.equals("")) {
			Tractor[] tractorsLoc = gson.fromJson(storedHashMapString, Tractor[].class);
			// Arrays.asList is wrapped in a new ArrayList to get a resizable list.
			tractors = new ArrayList<>(Arrays.asList(tractorsLoc));
			return tractors;
		} else
			return null;
	}
	
	/**
	 * The layout manager and adapter are replaced on each call; re-enabling swipe here is what
	 * allows a refresh after the first draw.
	 */
	private void showTractors(ArrayList<Tractor> tractors) {
		recyclerViewTractorList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		SubscriptionDetailsAdapter adapter = new SubscriptionDetailsAdapter(tractors,forceAdd);
		recyclerViewTractorList.setAdapter(adapter);
		swipeRefreshLayout.setEnabled(true);
	}
	
	/**
	 * Passes the referrals of the tractor matching AppConstants.SELECTED_DEVICE_PK to the dialog
	 * as a Serializable under "EXTRA_COUPON_LIST".
	 */
	private void showReferralCoupons() {
		ReferralCouponDialog referralCouponDialog = new ReferralCouponDialog();
		Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, this);
		Tractor.Referral[] referrals = tractor.getSubscription().getReferral_given();
		Bundle args = new Bundle();
		args.putSerializable("EXTRA_COUPON_LIST", referrals);
		referralCouponDialog.setArguments(args);
		referralCouponDialog.show(getSupportFragmentManager(), ReferralCouponDialog.class.getName());
	}
}

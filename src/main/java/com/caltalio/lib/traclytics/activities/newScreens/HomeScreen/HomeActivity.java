package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.android.sdk.cointech.CointechSdk;
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel;
import com.caltalio.android.sdk.cointech.helper.DataListener;
import com.caltalio.android.sdk.cointech.utils.ExtensionUtilsKt;
import com.caltalio.lib.traclytics.Adapters.SwitchTractorPanelAdapter;
import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.MenuIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.customViews.CustomNeedleView;
import com.caltalio.lib.traclytics.models.Tractor;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import api.AppConstants;
import api.ScrollingTilesUtils;
import api.TractorDataHelper;
import app.data.TractorDayRepository;
import app.dialogs.ReloginDialog;
import app.databinding.ActivityHomeBinding;
import butterknife.ButterKnife;
import callbacks.Function;
import io.realm.Realm;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import listeners.OnItemClickListener;
import listeners.TicketRegistrationListener;
import mvp.HomeModel;
import mvp.HomeView;
import r4.ReportIssueDialog;

/** The dashboard of the selected tractor: today's summary, its live status and fuel, and the way to each section. */
public class HomeActivity extends BaseActivity2 implements HomeView, OnItemClickListener {

    /** Told when a push notification has been stored, to mark the notifications button. */
    public interface NewNotificationListener {
        void onNewNotification();
    }

    public static NewNotificationListener notificationListener;
    /** Called with the ReloginDialog once its logout is done. */
    public static Function<ReloginDialog, Void> reloginDialogCallback;
    public static boolean faqFlowActive;

    TextView tractorStatus;
    ImageView fuelLevelImg;
    TextView tractorFuelPercent;
    TextView tractorName;
    TextView tractorModel;
    RelativeLayout summaryTab;
    View vwBottomTabs;
    LinearLayout btnMaps;
    LinearLayout btnTrips;
    CustomNeedleView gaugeView;
    FrameLayout fuelContainerCard;
    LinearLayout fuelOldContainer;
    ImageView fuelLevelOldImg;
    ImageButton btnReferral;
    ImageView tractorImageModel;
    LinearLayout btnAccounting;
    LinearLayout btnSecurity;
    ImageView iv4gIcon;
    LinearLayout tractorRealTimeStatus;
    FrameLayout topBar;
    View placeholderView;
    FloatingActionButton pullDownFab;
    TextView pullBarTextView;
    RecyclerView recyclerViewSwitchPanel;
    ProgressBar pb_lastseen;
    RelativeLayout containerTractorInfo;
    Chip chipSubscription;
    ImageView helpIv;
    ImageView tractorStatusTopBarIv;
    TextView tractorStatusTopBarTitleTv;
    View tractorStatusTopBarContainer;
    View tractorStatusMiddleOverlay;
    View tractorStatusBottomOverlay;
    View noInternetTopbarContainer;
    ConstraintLayout noInternetLayout;
    LottieAnimationView lottieAnimationDownArrow;
    TextView tvNoInternetDescription;

    public HomeScreenPresenter<HomeView, HomeModel> presenter;
    SharedPreferences userPrefs;
    Dialog subscriptionDialog;
    private SwitchTractorPanelAdapter switchPanelAdapter;
    private TextView summaryText;
    private ActivityHomeBinding binding;
    private DatabaseReference campaigns;
    private ValueEventListener campaignsValueListener;

    /** Shows the live campaigns as the scrolling tiles above and below the dashboard. */
    final DataListener<BaseCampaignChannel> campaignsListener = new DataListener<BaseCampaignChannel>() {
        @Override
        public void onSuccess(List<? extends BaseCampaignChannel> data) {
            runOnUiThread(() -> ScrollingTilesUtils.Companion.bindScrollingItems(binding, (List<BaseCampaignChannel>) data, HomeActivity.this, HomeActivity.this));
        }

        @Override
        public void onError(String message) {
        }
    };

    /** Sends the problem the user reported with the selected tractor's data. */
    final TicketRegistrationListener reportListener = new TicketRegistrationListener() {
        @Override
        public void onRegisterReport(android.content.DialogInterface dialog, TicketDetails details) {
            presenter.reportIssue(getSelectedTractorId(), details);
            dialog.dismiss();
        }

        @Override
        public void onDismissReport(android.content.DialogInterface dialog) {
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_home);
        ButterKnife.bind(this);
        summaryText = findViewById(com.caltalio.lib.traclytics.R.id.home_summary_text);
        userPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        presenter = new HomeScreenPresenter<>(new HomeModel(new TractorDayRepository(Realm.getDefaultInstance()), this));
        presenter.onAttach(this);

        switchPanelAdapter = new SwitchTractorPanelAdapter(this, this);
        recyclerViewSwitchPanel.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSwitchPanel.setAdapter(switchPanelAdapter);

        btnTrips.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity"));
        summaryTab.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsActivity"));
        btnMaps.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimeActivity"));
        fuelContainerCard.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.FuelScreen.FuelActivity"));
        btnSecurity.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.security.ui.SecurityActivity"));
        btnAccounting.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity"));
        tractorImageModel.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivity"));
        helpIv.setOnClickListener(v -> openSection("com.caltalio.lib.traclytics.activities.newScreens.faq.FAQFlowActivity"));
        pullDownFab.setOnClickListener(v -> presenter.handleSheetTouch(topBar, null, true));
        tractorRealTimeStatus.setOnClickListener(v -> new ReportIssueDialog(this, new ReportDialogListener(this)).show());

        String flowName = getIntent().getStringExtra("EXTRA_FAQ_FLOW_NAME");
        if ("HOME_FLOW".equals(flowName)) {
            showFlowStep(presenter.getOnboardingSlides(flowName), 0, presenter::buildHomeStepOption);
        } else if (flowName != null) {
            faqFlowActive = true;
            // The flow's first step shows here, on its section's button; its screen shows the rest
            showFlowStep(java.util.Collections.singletonList(new android.util.Pair<>(1, LayoutIds.onboarding_bottom_tab)), 0,
                    step -> presenter.buildFlowOption(flowName),
                    () -> startActivity(presenter.createFlowIntent(flowName, getIntent().getStringExtra("EXTRA_FLOW_NUMBER"))));
        }
        showSelectedTractor();
        // After the relogin dialog's logout the user signs in again
        reloginDialogCallback = dialog -> {
            dialog.dismiss();
            TractorDataHelper.startActivityClearTop(new Intent().setClassName(this, "com.caltalio.lib.traclytics.activities.login.LoginV2Activity"), this);
            return null;
        };
        // Live campaigns from Firebase, fetched from the backend when Firebase has not answered in time
        campaigns = CointechSdk.INSTANCE.getBaseDb().child("live_campaigns").child(CointechSdk.INSTANCE.getUserID());
        AtomicReference<Boolean> synced = new AtomicReference<>(false);
        campaignsValueListener = ExtensionUtilsKt.addValueListener(campaigns, new ChannelSnapshotCallback(synced, campaignsListener));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DelayedCampaignSync(synced, campaigns, campaignsListener));
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean online = TractorDataHelper.isNetworkConnected(this);
        noInternetLayout.setVisibility(online ? View.GONE : View.VISIBLE);
        if (online) {
            presenter.loadDaySummary(false);
            presenter.loadPatchDates();
            presenter.syncFirebaseDataFromBackend(getSelectedTractorId());
        }
        presenter.refreshTodaySummary();
        notificationListener = () -> runOnUiThread(this::invalidateOptionsMenu);
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        notificationListener = null;
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.detachListeners();
        presenter.onDetach();
        faqFlowActive = false;
        reloginDialogCallback = null;
        campaigns.removeEventListener(campaignsValueListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_home_screen, menu);
        return true;
    }

    /** Marks the notifications button while a stored push is unread. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItemCompat.setIconTintList(menu.findItem(IdResources.action_notifications), userPrefs.getBoolean("new_notification", false)
                ? ColorStateList.valueOf(ContextCompat.getColor(this, ColorRes.colorAccent)) : null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdResources.action_settings_screen) {
            openSection("com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity");
        } else if (item.getItemId() == IdResources.action_notifications) {
            openSection("com.caltalio.lib.traclytics.activities.newScreens.Notifications.NotificationActivity");
        }
        return super.onOptionsItemSelected(item);
    }

    private void openSection(String className) {
        startActivity(new Intent().setClassName(this, className));
    }

    /** Shows the selected tractor and listens to its live status. */
    private void showSelectedTractor() {
        Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, this);
        if (tractor != null) {
            tractorName.setText(tractor.getName());
            tractorModel.setText(tractor.getTractorMakeModel());
            tractorImageModel.setImageResource(resolveTractorIcon(tractor));
        }
        updateSubscriptionChip();
        presenter.detachListeners();
        presenter.onDeviceSelected(getSelectedTractorId());
    }

    @Override
    public void onItemClick(View view, int position) {
        Tractor tractor = switchPanelAdapter.getTractors()[position];
        AppConstants.SELECTED_DEVICE_PK = tractor.getDevice_pk();
        TractorDataHelper.saveSelectedTractor(this);
        switchPanelAdapter.notifyDataSetChanged();
        showSelectedTractor();
        presenter.refreshTodaySummary();
        presenter.loadDaySummary(true);
        presenter.syncFirebaseDataFromBackend(getSelectedTractorId());
    }

    /** Shows how long the subscription of the selected tractor runs, or that it has expired. */
    void updateSubscriptionChip() {
        Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, this);
        boolean expired = tractor != null && !tractor.isSubscriptionValid();
        chipSubscription.setVisibility(expired ? View.VISIBLE : View.GONE);
        if (expired) {
            chipSubscription.setText(getString(StringResourceIds.expired_subscription) + " " + tractor.getSubscription_due_date());
        }
    }

    /** Moves the gauge's needle from one fuel level to another. */
    void animateGauge(float from, float to, boolean skipGauge) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(a -> gaugeView.setFuelLevel((float) a.getAnimatedValue()));
        if (!skipGauge) {
            animator.addListener(new FuelGaugeAnimatorListener(true, this, to));
        }
        animator.start();
    }

    /** The picture of a tractor of the given make and model. */
    public static int getImageResId(String model, String make) {
        if (model != null && model.toLowerCase(Locale.ROOT).contains("harvester")) {
            return DrawableIds.generic_harvester;
        }
        Integer resId = make == null ? null : AppConstants.BRAND_LOGO_MAP.get(make.trim().toLowerCase(Locale.ROOT));
        return resId != null ? resId : DrawableIds.generic_tractor;
    }

    /** The picture shown for a tractor: its make's and model's. */
    public static int resolveTractorIcon(Tractor tractor) {
        return getImageResId(tractor.getModel(), tractor.getMake());
    }

    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public float getSwitchPanelHeight() {
        return recyclerViewSwitchPanel.getHeight();
    }

    @Override
    public void animateTopBar(boolean expand, float y) {
        topBar.animate().y(y).setListener(new PullBarAnimatorListener(!expand, this)).start();
    }

    @Override
    public void showConnectionStatus(boolean connected) {
        noInternetTopbarContainer.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideLastSeenProgress() {
        pb_lastseen.setVisibility(View.GONE);
    }

    @Override
    public void updateWithRealtimeData(JSONObject data) {
        JSONObject realtime = data.optJSONObject("realtime");
        if (realtime == null) return;
        float fuel = (float) realtime.optDouble("fuel_level_dashboard", 0);
        tractorFuelPercent.setText(Math.round(fuel) + "%");
        animateGauge(gaugeView.getFuelLevel(), fuel, true);
        String status = presenter.getStatusText(Integer.toBinaryString(realtime.optInt("status")).toCharArray());
        tractorStatus.setText(status);
        tractorStatusTopBarTitleTv.setText(status + " " + realtime.optString("time_stamp"));
    }


    @Override
    public int getSelectedTractorId() {
        return AppConstants.SELECTED_DEVICE_PK;
    }

    @Override
    public void updateSummary(DaySummary summary) {
        summaryText.setText(summary == null ? getString(StringResourceIds.no_data_found)
                : String.format(Locale.ENGLISH, "%.1f km · %.1f L", summary.getDistance() / 1000, summary.getTotal_fuel_lit()));
    }

    /** The tractor whose summary was fetched last. */
    @Override
    public int getUnreadCount() {
        return userPrefs.getInt("summary_device_pk", -1);
    }

    @Override
    public void setUnreadCount(int tractorId) {
        userPrefs.edit().putInt("summary_device_pk", tractorId).apply();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        pb_lastseen.setVisibility(visibility);
    }

    @Override
    public void showError(Throwable e) {
        TractorDataHelper.showNetworkError(e, findViewById(android.R.id.content));
    }

    @Override
    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public View getViewById(int step) {
        return step <= 3 ? btnTrips : step <= 7 ? summaryTab : vwBottomTabs;
    }

    @Override
    public View getFlowAnchorView(String flowName) {
        return flowName.equals("TRACKING_FLOW") ? btnMaps : flowName.equals("ACCOUNTING_FLOW") ? btnAccounting : btnTrips;
    }

    @Override
    public void showMessage(String message) {
        api.UiHelper.showMessage(findViewById(android.R.id.content), message, false);
    }

    @Override
    public void refreshPresenter() {
        showSelectedTractor();
        presenter.loadDaySummary(true);
    }
}

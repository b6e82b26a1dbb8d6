package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen;

import mvp.HomeViewModel;
import mvp.HomeViewModelInput;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.Adapters.SwitchTractorPanelAdapter;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.MenuIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.customViews.CustomNeedleView;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


import java.util.Calendar;
import java.util.Locale;

import api.AppConstants;
import api.TractorDataHelper;
import butterknife.ButterKnife;
import callbacks.Function;
import listeners.OnItemClickListener;

/** The dashboard of the selected tractor: today's summary, its live status and fuel, and the way to each section. */
public class HomeActivity extends BaseActivity2 implements OnItemClickListener {
    public HomeScreenPresenter<HomeViewModelInput, HomeViewModel> presenter;

    /** Told when a push notification has been stored, to mark the notifications button. */
    public interface NewNotificationListener {
        void onNewNotification();
    }

    public static NewNotificationListener notificationListener;
    /** Called with the ReloginDialog once its logout is done (raw: the dialog is not in the build yet). */
    public static Function reloginDialogCallback;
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

    SharedPreferences userPrefs;
    Dialog subscriptionDialog;
    private SwitchTractorPanelAdapter switchPanelAdapter;
    private TextView summaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_home);
        ButterKnife.bind(this);
        summaryText = findViewById(com.caltalio.lib.traclytics.R.id.home_summary_text);
        userPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);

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
        showSelectedTractor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        noInternetLayout.setVisibility(TractorDataHelper.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_home_screen, menu);
        return true;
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

    /** Shows the selected tractor. */
    private void showSelectedTractor() {
        Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.MAX_RETRIES, this);
        if (tractor != null) {
            tractorName.setText(tractor.getName());
            tractorModel.setText(tractor.getTractorMakeModel());
            tractorImageModel.setImageResource(resolveTractorIcon(tractor));
        }
        updateSubscriptionChip();
    }

    @Override
    public void onItemClick(View view, int position) {
        Tractor tractor = switchPanelAdapter.getTractors()[position];
        AppConstants.MAX_RETRIES = tractor.getDevice_pk();
        TractorDataHelper.saveSelectedTractor(this);
        switchPanelAdapter.notifyDataSetChanged();
        showSelectedTractor();
    }

    /** Shows how long the subscription of the selected tractor runs, or that it has expired. */
    void updateSubscriptionChip() {
        Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.MAX_RETRIES, this);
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
}

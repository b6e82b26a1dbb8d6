package com.caltalio.lib.traclytics.activities.newScreens.Settings;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeTest;
import com.caltalio.lib.traclytics.activities.newScreens.LoginActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import api.AppConstants;
import api.TraclyticsApi;
import api.TractorDataHelper;
import app.dialogs.ExpiryWarningFragment;
import server.Server;

/** Subscriptions: each tractor's validity, renewing it with a recharge plan, and the expiry rule. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private static final String PHONE = "9123408101";
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private JSONObject tractor;

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Signs a user of its own in, with one tractor, and keeps what the sign-in keeps. */
    @Before
    public void signIn() throws Exception {
        prefs = app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        JSONObject user = verify(PHONE);
        if (user.getJSONArray("tractors").length() == 0) {
            addTractor(user, "810100001", "");
            user = verify(PHONE);
        }
        tractor = user.getJSONArray("tractors").getJSONObject(0);
        prefs.edit().putInt("curr_usr_id", user.getInt("id")).commit();
        store(tractor);
    }

    private void store(JSONObject tractor) {
        prefs.edit().putString("tractor_arr", ServicingTest.keptAsSignInKeepsThem(new JSONArray().put(tractor), app)).commit();
        LoginActivity.loadTractorsFromPreferences(prefs);
        AppConstants.SELECTED_DEVICE_PK = tractor.optInt("device_pk");
    }

    private JSONObject verify(String phone) throws Exception {
        call(cb -> TraclyticsApi.sendLoginOtp(cb, new JSONObject().put("phone", phone), app));
        JSONObject otp = new JSONObject().put("phone", phone).put("otp", Server.sms(phone).substring(0, 4));
        return call(cb -> TraclyticsApi.sendVerify(cb, otp, app)).getJSONObject("data");
    }

    private JSONObject addTractor(JSONObject user, String passcode, String coupon) throws Exception {
        JSONObject body = new JSONObject().put("passcode", passcode).put("referral", coupon).put("user", new JSONObject().put("id", user.getInt("id")));
        return call(cb -> TraclyticsApi.addTractor(cb, body, new View(app))).getJSONObject("data");
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void pullDown(SubscriptionDetailsActivity screen) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipeRefreshLayout)).onRefresh();
    }

    private ExpiryWarningFragment renew() {
        Intent intent = new Intent(app, SubscriptionRenewActivity.class).putExtra("tractor_name", tractor.optString("name"));
        SubscriptionRenewActivity screen = Robolectric.buildActivity(SubscriptionRenewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ExpiryWarningFragment) screen.getSupportFragmentManager().findFragmentByTag(ExpiryWarningFragment.class.getName());
    }

    @Test
    public void eachTractorsValidityIsListedAndRefreshedKeepingItsKey() throws Exception {
        store(new JSONObject(tractor.toString()).put("fb_key", "kept-key"));
        HomeTest.tapInSettings(StringResourceIds.key_subscription_validity);
        SubscriptionDetailsActivity screen = HomeTest.opened(SubscriptionDetailsActivity.class);
        String until = LocalDate.parse(tractor.getJSONObject("subscription").getString("due_date")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals("Valid till " + until, text(row(screen.recyclerViewTractorList, 0), IdResources.subscription_end_date));

        pullDown(screen);
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("support_number"));
        assertEquals("kept-key", TractorDataHelper.decryptKey(new JSONArray(prefs.getString("tractor_arr", "")).getJSONObject(0).getString("fb_key"), app));

        row(screen.recyclerViewTractorList, 0).findViewById(IdResources.subscription_renew_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubscriptionRenewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tractor.getString("name"), next.getStringExtra("tractor_name"));
    }

    @Test
    public void aPlanIsPickedAndItsPaymentOpenedThenPolledWhilePending() throws Exception {
        ExpiryWarningFragment warning = renew();
        RecyclerView plans = warning.requireView().findViewById(IdResources.rcPlans);
        waitFor(() -> plans.getAdapter().getItemCount() == 2);
        row(plans, 0).findViewById(IdResources.ll_plan_bg).performClick();
        waitFor(() -> warning.getPaymentDialog() != null && warning.getPaymentDialog().getView() != null);

        warning.getPaymentDialog().requireView().findViewById(IdResources.btn_proceed).performClick();
        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(payment.getDataString().contains("/pay/"));
        waitFor(() -> warning.requireView().findViewById(IdResources.ll_payment_processing).getVisibility() == View.VISIBLE);
        warning.stopPolling();
    }

    @Test
    public void threeMonthsPastItsDueDateAnExpiredTractorsPlansCannotBePicked() throws Exception {
        String due = LocalDate.now().minusMonths(4).toString();
        tractor.getJSONObject("subscription").put("due_date", due).put("is_valid", false);
        store(tractor);
        SubscriptionDetailsActivity screen = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get();
        assertTrue(text(row(screen.recyclerViewTractorList, 0), IdResources.subscription_end_date).startsWith("Expired subscription"));

        ExpiryWarningFragment warning = renew();
        RecyclerView plans = warning.requireView().findViewById(IdResources.rcPlans);
        waitFor(() -> plans.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, warning.requireView().findViewById(IdResources.ll_disabled_device).getVisibility());
        row(plans, 0).findViewById(IdResources.ll_plan_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(warning.getPaymentDialog());
    }

    @Test
    public void referralMonthsCountOnlyTheCouponsSomeoneHasUsed() throws Exception {
        HomeTest.tapInSettings(StringResourceIds.key_subscription_validity);
        SubscriptionDetailsActivity screen = HomeTest.opened(SubscriptionDetailsActivity.class);
        assertEquals(app.getString(StringResourceIds.months_referral_earned, "0"), text(row(screen.recyclerViewTractorList, 0), IdResources.referral_earned));

        String coupon = tractor.getJSONObject("subscription").getJSONArray("referral_given").getJSONObject(0).getString("code_used");
        JSONObject friends = addTractor(verify("9123408103"), "810100003", coupon); // a friend adds a tractor with this tractor's coupon
        pullDown(screen);
        String three = app.getString(StringResourceIds.months_referral_earned, "3");
        waitFor(() -> text(row(screen.recyclerViewTractorList, 0), IdResources.referral_earned).equals(three));

        store(friends); // the friend's own page: the coupon's days, none of its own unused coupons
        RecyclerView theirs = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get().recyclerViewTractorList;
        assertEquals(three, text(row(theirs, 0), IdResources.referral_earned));
    }
}

package com.caltalio.lib.traclytics.activities.newScreens.security;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityLocalDataSourceImp;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.response.DailyTractorSummary;
import com.caltalio.lib.traclytics.base.Resource;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import api.TraclyticsApi;
import di.security.ApiModule;
import di.security.NetworkClientModule;
import di.security.NetworkModule;
import di.security.RemoteDataSourceModule;
import di.security.RetrofitModule;
import di.security.SecurityModule;
import di.security.SecurityModule2;
import server.Server;

/** The security jobs through SecurityRepository (its Retrofit client and the Room tables) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private JSONObject tractor;
    private long devicePk;
    private ApiCalls api;
    private SecurityLocalDataSourceImp local;
    private SecurityRepository repository;

    @Before
    public void signIn() throws Exception {
        Server.start();
        JSONObject account = login();
        tractor = account.getJSONArray("tractors").getJSONObject(0);
        devicePk = tractor.getLong("device_pk");
        SecurityModule module = new SecurityModule();
        api = ApiModule.create(module, RetrofitModule.create(module,
                NetworkClientModule.create(module, NetworkModule.create(new SecurityModule2(context))))).get();
        AccountingDatabase db = AccountingDatabase.getInstance(context);
        local = new SecurityLocalDataSourceImp(db.getSecurityAlertsDao(), db.getGeofenceDetailsDao());
        repository = new SecurityRepository(context, RemoteDataSourceModule.create(module, () -> api).get(), local);
    }

    @Test
    public void alertsOfTheDashboardAreStoredAndPaged() throws Exception {
        List<SecurityAlerts> served = await(repository.getSecurityAlerts(devicePk, "all", 0, 20)).getData();
        assertFalse(served.isEmpty());
        List<SecurityAlerts> stored = value(repository.getAllAlertsFromDB(devicePk, 0, 20));
        assertEquals(served.size(), stored.size());
        assertEquals(served.get(0).getId(), stored.get(0).getId());
    }

    @Test
    public void aSeenAlertStaysSeenWhenTheAlertsAreFetchedAgain() throws Exception {
        int served = await(repository.getSecurityAlerts(devicePk, "all", 0, 20)).getData().size();
        List<SecurityAlerts> stored = value(repository.getAllAlertsFromDB(devicePk, 0, 20));
        for (SecurityAlerts each : stored) each.setSeen(each == stored.get(0)); // the dashboard may have seen them before
        Thread marking = new Thread(() -> stored.forEach(repository::updateAlert));
        marking.start();
        marking.join();
        repository.getStateSecurityAlerts().setValue(null);
        await(repository.getSecurityAlerts(devicePk, "all", 0, 20));
        assertEquals(served - 1, (int) value(repository.getUnSeenCount(devicePk)));
    }

    @Test
    public void switchingOverSpeedingOffStopsItsAlerts() throws Exception {
        SecurityAlertsRequestBody overSpeeds = new SecurityAlertsRequestBody(devicePk, "all", 2L, null, 0);
        assertFalse(api.getDeviceSecurityAlerts(overSpeeds).execute().body().getData().isEmpty());

        Resource<Object> saved = await(repository.postAlertSetting(2L, devicePk, false, null, null));
        assertEquals(Resource.Status2.SUCCESS, saved.getStatus());
        assertEquals("Alert setting saved", saved.getMessage());
        assertTrue(api.getDeviceSecurityAlerts(overSpeeds).execute().body().getData().isEmpty());
        await(repository.postAlertSetting(2L, devicePk, true, null, null));
    }

    @Test
    public void curfewHoursAreSavedWithTheAlert() throws Exception {
        assertEquals(Resource.Status2.SUCCESS, await(repository.postAlertSetting(4L, devicePk, true, "22:30", "05:00")).getStatus());
        DailyTractorSummary summary = await(repository.getAlertSummary(tractor.getLong("user_id"))).getData().get(0);
        assertEquals("22:30", summary.getNightCurfewSummary().getCurfewStartTime());
        assertEquals("05:00", summary.getNightCurfewSummary().getCurfewEndTime());
    }

    @Test
    public void anEditedGeofenceIsSavedAndStored() throws Exception {
        String tractorId = tractor.getString("id");
        GeofenceDetails fence = await(repository.getAllGeofences(tractorId)).getData().get(0);
        fence.radius = 2.5f;
        fence.isLive = true;
        assertEquals(Resource.Status2.SUCCESS, await(repository.postGeofenceDetails(fence, tractorId)).getStatus());
        assertEquals(2.5f, same(fence, api.getAllGeofences(tractorId).execute().body().getData()).radius, 0);
        assertTrue(same(fence, value(local.getGeofences(tractorId))).isLive);
    }

    private static GeofenceDetails same(GeofenceDetails fence, List<GeofenceDetails> fences) {
        return fences.stream().filter(g -> g.getGeoId() == fence.getGeoId()).findFirst().get();
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> state) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (state.getValue() != null && state.getValue().getStatus() != Resource.Status2.LOADING) return state.getValue();
            Thread.sleep(10);
        }
        throw new AssertionError("no answer");
    }

    private static <T> T value(LiveData<T> data) throws InterruptedException {
        data.observeForever(v -> { });
        for (int i = 0; i < 3000 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    private JSONObject login() throws Exception {
        JSONObject verify = new JSONObject().put("phone", "0000000000").put("otp", "6145").put("user_phone", "0000000000");
        return call(cb -> TraclyticsApi.sendVerify(cb, verify, context)).getJSONObject("data");
    }
}

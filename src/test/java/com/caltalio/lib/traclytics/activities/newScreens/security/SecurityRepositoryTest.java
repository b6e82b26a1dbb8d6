package com.caltalio.lib.traclytics.activities.newScreens.security;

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
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.ApiCalls;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.remote.request.SecurityAlertsRequestBody;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource;
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityRemoteDataSource;
import com.caltalio.lib.traclytics.base.Resource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;

import api.TraclyticsApi;
import callbacks.ApiCallback;
import di.security.ApiModule;
import di.security.NetworkClientModule;
import di.security.NetworkModule;
import di.security.RemoteDataSourceModule;
import di.security.RetrofitModule;
import di.security.SecurityModule;
import di.security.SecurityModule2;
import io.reactivex.disposables.Disposable;
import server.Server;

/** The security Retrofit client against the stand-in: the over-speeding switch (job 2) as the repository posts it. */
@RunWith(RobolectricTestRunner.class)
public class SecurityRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alertsOfTheDashboardAreStoredAndPaged() throws Exception {
        Server.start();
        long devicePk = login().getJSONArray("tractors").getJSONObject(0).getLong("device_pk");
        SecurityModule module = new SecurityModule();
        ApiCalls api = ApiModule.create(module, RetrofitModule.create(module,
                NetworkClientModule.create(module, NetworkModule.create(new SecurityModule2(context))))).get();
        AccountingDatabase db = AccountingDatabase.getInstance(context);
        SecurityRepository repository = new SecurityRepository(context, RemoteDataSourceModule.create(module, () -> api).get(),
                new SecurityLocalDataSourceImp(db.getSecurityAlertsDao(), db.getGeofenceDetailsDao()));
        List<SecurityAlerts> served = await(repository.getSecurityAlerts(devicePk, "all", 0, 20)).getData();
        assertFalse(served.isEmpty());
        LiveData<List<SecurityAlerts>> stored = repository.getAllAlertsFromDB(devicePk, 0, 20);
        stored.observeForever(list -> { });
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && stored.getValue() == null; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals(served.size(), stored.getValue().size());
        assertEquals(served.get(0).getId(), stored.getValue().get(0).getId());
    }

    @Test
    public void switchingOverSpeedingOffStopsItsAlerts() throws Exception {
        Server.start();
        long devicePk = login().getJSONArray("tractors").getJSONObject(0).getLong("device_pk");
        SecurityModule module = new SecurityModule();
        ApiCalls api = ApiModule.create(module, RetrofitModule.create(module,
                NetworkClientModule.create(module, NetworkModule.create(new SecurityModule2(context))))).get();
        SecurityRemoteDataSource remote = RemoteDataSourceModule.create(module, () -> api).get();
        SecurityLocalDataSource unused = (SecurityLocalDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SecurityLocalDataSource.class}, (p, m, a) -> { throw new AssertionError(m.getName()); });
        SecurityRepository repository = new SecurityRepository(context, remote, unused);
        SecurityAlertsRequestBody overSpeeds = new SecurityAlertsRequestBody(devicePk, "all", 2L, null, 0);
        assertFalse(api.getDeviceSecurityAlerts(overSpeeds).execute().body().getData().isEmpty());

        Resource<Object> saved = await(repository.postAlertSetting(2L, devicePk, false, null, null));
        assertEquals(Resource.Status2.SUCCESS, saved.getStatus());
        assertEquals("Alert setting saved", saved.getMessage());
        List<SecurityAlerts> after = api.getDeviceSecurityAlerts(overSpeeds).execute().body().getData();
        assertTrue(after.isEmpty());
        await(repository.postAlertSetting(2L, devicePk, true, null, null));
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> state) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (state.getValue() != null && state.getValue().getStatus() != Resource.Status2.LOADING) return state.getValue();
            Thread.sleep(10);
        }
        throw new AssertionError("no answer");
    }

    private JSONObject login() throws Exception {
        JSONObject[] answer = new JSONObject[1];
        JSONObject verify = new JSONObject().put("phone", "0000000000").put("otp", "6145").put("user_phone", "0000000000");
        TraclyticsApi.sendVerify(new ApiCallback() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(Object response) { answer[0] = (JSONObject) response; }
            @Override public void onError(Throwable e) { throw new AssertionError(e); }
            @Override public void onComplete() { }
        }, verify, context);
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0].getJSONObject("data");
    }
}

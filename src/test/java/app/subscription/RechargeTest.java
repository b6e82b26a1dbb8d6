package app.subscription;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.caltalio.android.sdk.cointech.SdkStartKt;
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargeRequestResponse;
import com.caltalio.lib.traclytics.base.Resource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.TraclyticsApi;
import app.subscription.dialog.RechargeViewModel;
import server.Server;

/** Recharging a plan as ExpiryWarningFragment drives RechargeViewModel against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aRechargeStaysPendingUntilItIsPaid() throws Exception {
        Server.start();
        SdkStartKt.startSdk("1"); // the app starts the SDK, whose address the connectivity check dials
        long tractorId = login().getJSONArray("tractors").getJSONObject(0).getLong("id");
        RechargeViewModel model = new RechargeViewModel(app);

        model.fetchRechargePlans(tractorId);
        assertEquals(2, await(model.getPlansLiveData()).getData().size());

        model.requestRecharge(tractorId, 1);
        RechargeRequestResponse request = await(model.getRequestLiveData()).getData();
        long id = request.getRechargeId();
        assertTrue(request.getPaymentLink().endsWith("pay/" + id));

        model.fetchRechargeStatus(id);
        assertEquals("PENDING", await(model.getStatusLiveData()).getData().getStatus());
        Server.markPaid((int) id);
        model.getStatusLiveData().setValue(null);
        model.fetchRechargeStatus(id);
        assertEquals("SUCCESSFUL", await(model.getStatusLiveData()).getData().getStatus());
    }

    static <T> Resource<T> await(LiveData<Resource<T>> state) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (state.getValue() != null && state.getValue().getStatus() != Resource.Status2.LOADING) return state.getValue();
            Thread.sleep(10);
        }
        throw new AssertionError("no answer");
    }

    static JSONObject login() throws Exception {
        JSONObject verify = new JSONObject().put("phone", "0000000000").put("otp", "6145").put("user_phone", "0000000000");
        return call(cb -> TraclyticsApi.sendVerify(cb, verify, RuntimeEnvironment.getApplication())).getJSONObject("data");
    }
}

package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import callbacks.ApiCallback;
import io.reactivex.disposables.Disposable;
import network.NetworkError;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class TraclyticsApiTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void otpLoginAcceptsTheIssuedCodeAndRefusesAnother() throws Exception {
        Server.start();
        String phone = "9876543210";
        JSONObject request = new JSONObject().put("phone", phone).put("debug", true);

        JSONObject sent = call(callback -> TraclyticsApi.sendLoginOtp(callback, request, context));
        assertTrue(sent.getBoolean("status"));
        String issued = Server.sms(phone).substring(0, 4);
        JSONObject verify = new JSONObject().put("phone", phone).put("otp", issued).put("user_phone", phone);
        JSONObject login = call(callback -> TraclyticsApi.sendVerify(callback, verify, context));
        assertTrue(login.getBoolean("status"));
        assertEquals(Long.parseLong(phone), login.getJSONObject("data").getLong("phone"));
        assertEquals(0, login.getJSONObject("data").getJSONArray("tractors").length());

        call(callback -> TraclyticsApi.sendLoginOtp(callback, request, context));
        verify.put("otp", Server.sms(phone).startsWith("0000") ? "1111" : "0000");
        JSONObject refused = call(callback -> TraclyticsApi.sendVerify(callback, verify, context));
        assertFalse(refused.getBoolean("status"));
        assertEquals("Invalid OTP", refused.getString("message"));
    }

    @Test
    public void aRefusedCallReportsANetworkErrorWithTheCodeAndBody() throws Exception {
        Server.start();
        NetworkError error = (NetworkError) call(callback -> TraclyticsApi.call("noSuchCall", null, context, callback));
        assertEquals(404, error.getErrorCode());
        assertTrue(error.getErrorBody().contains("No such endpoint"));
    }

    /** Runs one call and returns its answer, checking the steps arrive on the main thread in order. */
    private static <T> T call(Consumer<ApiCallback> request) throws InterruptedException {
        List<Object> steps = new ArrayList<>();
        request.accept(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                steps.add("subscribe");
            }

            @Override
            public void onNext(Object response) {
                steps.add(Looper.myLooper() == Looper.getMainLooper() ? response : "off the main thread");
            }

            @Override
            public void onError(Throwable e) {
                steps.add(e);
                steps.add("complete");
            }

            @Override
            public void onComplete() {
                steps.add("complete");
            }
        });
        for (int i = 0; i < 3000 && !steps.contains("complete"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, steps.size());
        assertEquals("subscribe", steps.get(0));
        assertEquals("complete", steps.get(2));
        return (T) steps.get(1);
    }
}

package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SubscriptionFailureActivity;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.TraclyticsApi;
import callbacks.ApiCallback;
import server.Server;

/** Sharing referral coupons as SubscriptionDetailsActivity opens ReferralCouponDialog. */
@RunWith(RobolectricTestRunner.class)
public class ReferralCouponTest {

    @Test
    public void aUsedCouponIsStruckThroughAndAnotherIsSharedOnWhatsApp() throws Exception {
        Server.start();
        JSONObject demo = login("0000000000", "6145").getJSONArray("tractors").getJSONObject(0);
        String used = demo.getJSONObject("subscription").getJSONArray("referral_given").getJSONObject(0).getString("code_used");
        call("sendLoginOtp", new JSONObject().put("phone", "9876500001").put("debug", true));
        JSONObject friend = login("9876500001", Server.sms("9876500001").substring(0, 4));
        assertTrue(call("addTractor", new JSONObject().put("passcode", "100000311").put("referral", used)
                .put("user", new JSONObject().put("id", friend.getInt("id")))).getBoolean("status"));
        Tractor tractor = new Gson().fromJson(login("0000000000", "6145").getJSONArray("tractors").get(0).toString(), Tractor.class);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReferralCouponDialog dialog = new ReferralCouponDialog();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_COUPON_LIST", tractor.getSubscription().getReferral_given());
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), ReferralCouponDialog.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.requireView();
        TextView first = view.findViewById(IdResources.tv_coupon_one), second = view.findViewById(IdResources.tv_coupon_two);
        assertEquals(used, first.getText().toString());
        assertTrue((first.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.INVISIBLE, view.findViewById(IdResources.iv_whatsapp_one).getVisibility());
        assertEquals(0, second.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        view.findViewById(IdResources.iv_whatsapp_two).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(host).getNextStartedActivityForResult().intent.getAction());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(host.getPackageManager()).installPackage(whatsApp);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        dialog.onActivityResult(121, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("919876543210@s.whatsapp.net", share.getStringExtra("jid"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(second.getText()));
    }

    @Test
    public void aCouponTheServerDoesNotKnowShowsTheFailureScreensMessage() throws Exception {
        Server.start();
        JSONObject demo = login("0000000000", "6145");
        JSONObject refused = call("addTractor", new JSONObject().put("passcode", "100000312").put("referral", "TRC0X9")
                .put("user", new JSONObject().put("id", demo.getInt("id"))));
        Intent failure = new Intent(RuntimeEnvironment.getApplication(), SubscriptionFailureActivity.class)
                .putExtra("server_failure_message", refused.getString("message"));
        Activity screen = Robolectric.buildActivity(SubscriptionFailureActivity.class, failure).setup().get();
        assertEquals(screen.getString(StringResourceIds.invalid_code),
                ((TextView) screen.findViewById(IdResources.failure_cause)).getText().toString());
    }

    /** The phone's contacts, holding the one the user picks. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME});
            cursor.addRow(new Object[]{"+91 98765 43210", "Ravi"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static JSONObject login(String phone, String otp) throws Exception {
        return call("sendVerify", new JSONObject().put("phone", phone).put("otp", otp).put("user_phone", phone)).getJSONObject("data");
    }

    static JSONObject call(String path, JSONObject body) throws InterruptedException {
        JSONObject[] answer = new JSONObject[1];
        TraclyticsApi.call(path, body, RuntimeEnvironment.getApplication(), new ApiCallback() {
            @Override public void onNext(Object response) { answer[0] = (JSONObject) response; }
        });
        for (int i = 0; i < 3000 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }
}

/*
 * Sends a text message to a phone number through WhatsApp with a share intent, or shows a toast
 * when the app is not installed.
 */
package api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import model.Customer;

public class WhatsAppShare {

    /**
     * Check if an app with the given package name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Throws NameNotFoundException for a package the PackageManager cannot see, which this
            // method turns into false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Share message to WhatsApp.
     *
     */
    public static void shareToWhatsApp(Context context, long phoneNumber, String message) {
        if (isAppInstalled(context, "com.whatsapp")) {
            String numberStr = "" + phoneNumber;
            // A ten-digit number gets the 91 prefix, e.g. 1234567890 becomes 911234567890; longer
            // numbers pass through unchanged.
            if (numberStr.length() == 10) {  // add 91 for indian country code.

                numberStr = "91" + numberStr;
            }

            Intent waIntent = new Intent(Intent.ACTION_MAIN);
            waIntent.putExtra("jid", numberStr + "@s.whatsapp.net");
            waIntent.putExtra(Intent.EXTRA_TEXT, message);
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.setPackage("com.whatsapp");
            waIntent.setType("text/plain");
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, which this intent lacks, so the caller's context must be an
            // Activity.
            context.startActivity(waIntent);
        } else {
            Toast.makeText(context, "Whatsapp not found!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareWithWhatsApp(Context context, Customer shareTrip, String url) {

        shareToWhatsApp(context,shareTrip.getMobileNumeric(), url);
    }
}

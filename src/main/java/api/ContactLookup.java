/*
 * Normalizes phone-number strings to numbers and looks up a matching device contact number through
 * the Contacts provider.
 */
package api;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactLookup {

    public static long toNormalizedNumber(String number) {
        // Drops every character except digits and dots, then round-trips through long to strip
        // leading zeros, e.g. "0 12345 67890" becomes 1234567890 and then 911234567890; a leftover
        // dot or no digits throws NumberFormatException.
        String num = Long.toString(Long.parseLong(number.replaceAll("[^\\d.]", "")));
        if (num.length() == 10) {
            num = "91" + num;
        }
        return Long.parseLong(num);
    }

    public static String findContactNumber(Context context, long mobileNumberLong){

        String mobileNumber = Long.toString(mobileNumberLong);
        // Keeps only the last ten digits so a country prefix, like the one toNormalizedNumber
        // adds, does not stop the lookup from matching.
        if(mobileNumber.length() > 10){
            mobileNumber = mobileNumber.substring(mobileNumber.length() - 10);
        }

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(mobileNumber));
        // Needs the contacts read permission, without which the query throws SecurityException.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[] { ContactsContract.Data._ID,
                        ContactsContract.PhoneLookup.DISPLAY_NAME,
                        ContactsContract.PhoneLookup.NUMBER }, null, null, null);

        String name = "";
        String contactId = "";
        String number = "";
        try {
            // Only the first matching row is read, because of the break; with no match or a null
            // cursor the initial empty string is returned, and finally closes the cursor either
            // way.
            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    name = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID));

                    number = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.NUMBER));
                    break;
                }
            }
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return number;

    }
}

/*
 * Shows the number-replacement screen and lets the user go back or open the phone dialer prefilled
 * with a support number.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalio.lib.traclytics.LayoutIds;

public class PhoneNumberReplacementActivity extends AppCompatActivity {
    public void goBack ( View view) {
        onBackPressed ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( LayoutIds.activity_phone_number_replacement );
    }

    public void openSystemDialer ( View view ) {
        Intent intent = new Intent ( Intent.ACTION_DIAL );


        String DEFAULT_CONTACT = "5550100000";


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences ( this );

        // Reads support_number from the default shared preferences and falls back to
        // DEFAULT_CONTACT when none is stored. ACTION_DIAL only fills in the dialer; it places no
        // call.
        String currNo = sharedPreferences.getString ( "support_number", DEFAULT_CONTACT );

        intent.setData ( Uri.parse ( "tel:" + currNo ) );
        startActivity ( intent );
    }
}

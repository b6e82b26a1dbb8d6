/*
 * Entry screen that starts login, sign-up or phone-number replacement, each without finishing
 * itself. onCreate wires only register_now_frame, which opens LoginActivity. The other two public
 * methods take a View, the signature a layout onClick attribute calls.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.base.BaseActivity3;

import api.TractorDataHelper;

@Deprecated
public class LoginSignupActivity extends BaseActivity3 {

    private void openLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( LayoutIds.activity_login_signup );

        // Whatever its variable name says, this is register_now_frame, and clicking it leads
        // through onRegisterClicked to LoginActivity.
        RelativeLayout loginButton = findViewById ( IdResources.register_now_frame );
        loginButton.setOnClickListener ( this::onRegisterClicked );

        TractorDataHelper.setStatusBarColor ( this, ColorRes.color_login_signup_status );
    }

    public void openNumberReplacementScreen ( View v ) {
        Intent i = new Intent ( this, PhoneNumberReplacementActivity.class );
        startActivity ( i );
    }

    public void openSignUpScreen ( View v ) {
        Intent i = new Intent ( this, SignupActivity.class );
        startActivity ( i );
    }

    private void onRegisterClicked ( View view ) {
        openLoginScreen ();
    }
}

/*
 * Confirmation screen whose single button opens LoginV2Activity. No intent flags are set, so this
 * screen stays on the back stack.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;

public class ReplaceSuccessActivity extends AppCompatActivity {
    @BindView(IdResources.btn_login_again)
    Button loginAgain;

    private void onLoginAgainClicked ( View view  ) {
        Intent i = new Intent ( this, LoginV2Activity.class );
        startActivity ( i );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_replace_success);
        // Must run before setOnClickListener, because loginAgain is null until ButterKnife fills
        // it.
        ButterKnife.bind ( this );
        loginAgain.setOnClickListener ( this::onLoginAgainClicked );
    }
}

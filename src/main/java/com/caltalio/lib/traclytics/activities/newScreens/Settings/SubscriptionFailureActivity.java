/*
 * Shows why a subscription attempt failed, using the "server_failure_message" extra: two known
 * server texts are swapped for localized strings, any other text is shown as sent, and the back
 * button closes the screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity3;

public class SubscriptionFailureActivity extends BaseActivity3 {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_subscription_failure);
		TextView failureCause = (TextView) findViewById(IdResources.failure_cause);
		AppCompatButton btnBack = (AppCompatButton) findViewById(IdResources.btn_back);
		if (getIntent() != null) {
			String cause = getIntent().getStringExtra("server_failure_message");
			// The match is exact and case-sensitive; any other message, for example "Payment
			// declined", is displayed unchanged.
			if (cause.equals("Invalid coupon"))
				failureCause.setText(getString(StringResourceIds.invalid_code));
			else if (cause.equals("Coupon is already used"))
				failureCause.setText(getString(StringResourceIds.coupon_already_used));
			else
				failureCause.setText(cause);
		}
		// Closing only finishes this activity, returning to the screen that started it.
		btnBack.setOnClickListener(this::onCloseClicked);
	}
	
	private void onCloseClicked(final View v) {
		finish();
	}
}

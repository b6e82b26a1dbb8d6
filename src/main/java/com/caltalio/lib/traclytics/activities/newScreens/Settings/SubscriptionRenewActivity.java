package com.caltalio.lib.traclytics.activities.newScreens.Settings;

import android.os.Bundle;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.models.Tractor;

import api.AppConstants;
import api.TractorDataHelper;
import app.dialogs.ExpiryWarningFragment;

/** Renews the subscription of the tractor named by the extra "tractor_name" with a recharge plan, as the expiry warning offers them. */
public class SubscriptionRenewActivity extends BaseActivity3 implements ExpiryWarningFragment.RechargeCallback {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_subscription_renew);
		if (savedInstanceState == null) {
			Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.tractorDevicePks.get(getIntent().getStringExtra("tractor_name")), this);
			ExpiryWarningFragment.Companion.newInstance(tractor.getSubscription_due_date(), 0, tractor.getId(), tractor.getModel(),
					tractor.getMake(), tractor.getName(), tractor.getId(), tractor.getTractor_img_url())
				.show(getSupportFragmentManager(), ExpiryWarningFragment.class.getName());
		}
	}

	@Override
	public void onRechargeRequested(ExpiryWarningFragment fragment) {
		fragment.dismiss();
		finish();
	}

	@Override
	public void onRechargeSuccess() {
		finish();
	}
}

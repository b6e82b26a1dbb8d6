/*
 * Shows the charges of one onsite service job, passed in the intent as a serialized
 * OnsiteServiceCharge under "service_charges". onCreate binds the views, sets the title from the
 * job's service number and copies each charge field into its text view. Up and back both close the
 * screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import com.caltalio.lib.traclytics.IdResources;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.OnsiteServiceCharge;

public class ServiceChargeActivity extends AppCompatActivity {

    @BindView(IdResources.job_details)
    public TextView textViewJobDetails;

    @BindView(IdResources.service_charges)
    public TextView textViewServiceCharges;

    @BindView(IdResources.oil_charges)
    public TextView textViewOilCharges;

    @BindView(IdResources.spares_charges)
    public TextView textViewSparesCharges;

    @BindView(IdResources.labour_charges)
    public TextView textViewLabourCharges;

    @BindView(IdResources.total_charges)
    public TextView textViewTotalCharges;

    @BindView(IdResources.actual_amount_recieved)
    public TextView textViewActualAmountRecieved;

    @BindView(IdResources.balance)
    public TextView textViewBalance;

    @BindView(IdResources.mechanic_remark)
    public TextView textViewRemark;

    /**
     * Shows the up arrow and, for a non-empty number, sets the title to the heading text followed
     * directly by the number, e.g. heading plus "S42" joined with no separator. An empty number
     * keeps the default title.
     */
    private void setChargeActionBar(String serviceNo) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (!serviceNo.equals(""))
                getSupportActionBar().setTitle(getString(StringResourceIds.onsite_service_charge_heading) + serviceNo);
        }
    }

    /**
     * A null charge leaves every text view with its layout text; otherwise each of the nine views
     * gets the value of its matching getter.
     */
    private void showCharges(OnsiteServiceCharge serviceCharge) {

        if (serviceCharge != null) {
            textViewJobDetails.setText(serviceCharge.getPartDetail());
            textViewServiceCharges.setText(serviceCharge.getServiceCharges());
            textViewOilCharges.setText(serviceCharge.getOilCharges());
            textViewTotalCharges.setText(serviceCharge.getTotal());
            textViewActualAmountRecieved.setText(serviceCharge.getActualRecieved());
            textViewBalance.setText(serviceCharge.getBalance());
            textViewRemark.setText(serviceCharge.getMechRemark());
            textViewSparesCharges.setText(serviceCharge.getSpareCharges());
            textViewLabourCharges.setText(serviceCharge.getLabourCharges());
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * ButterKnife.bind needs the layout set first. setChargeActionBar("") runs only when there is
     * no intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_service_charge);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            OnsiteServiceCharge charge = (OnsiteServiceCharge) getIntent().getSerializableExtra("service_charges");
            setChargeActionBar(charge.getServiceNo());
            showCharges(charge);
        } else
            setChargeActionBar("");
    }

    /**
     * Up finishes the screen, and every item is still passed on to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

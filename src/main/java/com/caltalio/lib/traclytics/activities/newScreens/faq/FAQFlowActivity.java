/*
 * Shows a list of FAQ flows and a button that opens the phone dialer with a support number.
 * onCreate sets the layout, binds both views, wires the button and then fills the list from
 * TractorDataHelper. Each tapped row comes back through onFlowClicked, which passes the flow's
 * category and number to TractorDataHelper.openFaqFlow.
 */
package com.caltalio.lib.traclytics.activities.newScreens.faq;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.models.FAQFlow;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

import java.util.List;

import api.TraclyticsApi;
import api.TractorDataHelper;

import faq.FaqAdapter;
import faq.FaqFlowListener;

public class FAQFlowActivity extends BaseActivity3 implements FaqFlowListener {

    private RecyclerView recyclerView;
    private Button contactButton;

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(IdResources.rv_faqs);
        contactButton = findViewById(IdResources.btn_contact_support);
    }

    /**
     * ACTION_DIAL only fills in the dialer and leaves the user to place the call. The number comes
     * from the "support_number" key in the default shared preferences, with the literal default
     * used when that key was never stored.
     */
    private void callSupport(View view){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String phoneNumber = preferences.getString("support_number", "0123456789");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * The adapter gets this activity as its FaqFlowListener, so row taps reach onFlowClicked
     * below.
     */
    private void loadFaqs(){
        List<FAQFlow> flows = TractorDataHelper.getFaqFlows(this);
        FaqAdapter adapter = new FaqAdapter(flows, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setupContactButton(){
        contactButton.setOnClickListener(this::callSupport);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_faq_flow);
        initViews();
        setupContactButton();
        loadFaqs();
        TraclyticsApi.getHelp(this);
    }

    @Override
    public void onFlowClicked(FAQFlow flow) {
        TractorDataHelper.openFaqFlow(this, flow.getFlowCategory(),flow.getFlowNumber());
    }
}

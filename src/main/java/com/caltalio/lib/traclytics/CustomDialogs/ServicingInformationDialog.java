/*
 * Shows servicing details in a dialog as three lists: maintenance, cleaning and replacement. Each
 * list is a RecyclerView with a linear layout manager and a StringListAdapter over one list from
 * ServicingDetails. onCreate sets the layout, binds the fields with ButterKnife and makes the OK
 * button dismiss the dialog. showDetails fills the lists and depends on those bound views.
 */
package com.caltalio.lib.traclytics.CustomDialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.models.ServicingDetails;

import java.util.ArrayList;

import app.ui.adapters.StringListAdapter;

public class ServicingInformationDialog extends AlertDialog {
    @BindView(IdResources.service_info_container)
    LinearLayout servicingInfoContainer;
    @BindView(IdResources.recycler_maintainence)
    RecyclerView recyclerViewMaintainence;
    @BindView(IdResources.recycler_cleaning)
    RecyclerView recyclerViewCleaning;
    @BindView(IdResources.recycler_replacement)
    RecyclerView recyclerViewReplacement;
    @BindView(IdResources.service_info_ok)
    Button buttonOk;

    public ServicingInformationDialog(@NonNull Context context) {
        super(context);
    }

    private void onOkClicked(View v) {
        dismiss();
    }

    /**
     * Precondition: onCreate must have run, which happens when the dialog is created or shown;
     * before that, the RecyclerView fields are null. Each call builds new adapters and layout
     * managers, replacing any earlier ones.
     */
    public void showDetails(ServicingDetails details) {
        ArrayList<String> maintainenceServices = details.getInspection_maintainence();
        ArrayList<String> cleaningServices = details.getCleaning();
        ArrayList<String> replacementServices = details.getReplacement();
        StringListAdapter adapterMaintainence = new StringListAdapter(maintainenceServices, false);
        StringListAdapter adapterCleaning = new StringListAdapter(cleaningServices, false);
        StringListAdapter adapterReplacement = new StringListAdapter(replacementServices, false);
        recyclerViewMaintainence.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMaintainence.setAdapter(adapterMaintainence);
        recyclerViewCleaning.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCleaning.setAdapter(adapterCleaning);
        recyclerViewReplacement.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewReplacement.setAdapter(adapterReplacement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the bind searches the
        // dialog's window for the bound ids.
        this.setContentView(LayoutIds.servicing_info);
        ButterKnife.bind(this);
        // OK only dismisses the dialog; nothing is passed back to the caller.
        buttonOk.setOnClickListener(this::onOkClicked);
    }
}

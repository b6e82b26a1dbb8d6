package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;

import listeners.SyncListener;
import listeners.UpdatesCallback;

import java.util.ArrayList;

import app.ui.adapters.MakeModelAdapter;

import logging.Logger;

public class MakeModelDialog extends AlertDialog {


    private FrameLayout containerFrame;
    private ImageButton syncButton;
    private ArrayList<String> items;
    private boolean isMake;
    private SyncListener syncListener;
    private MakeModelAdapter adapter;
    private Button cancelButton;
    private TextView titleView;
    private UpdatesCallback updatesCallback;

    protected MakeModelDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog);

    }

    private RecyclerView listView;


    public MakeModelDialog(Context context, ArrayList<String> items, boolean isMake, SyncListener syncListener, UpdatesCallback updatesCallback) {
        this(context);
        this.items = items;
        this.isMake = isMake;
        this.syncListener = syncListener;
        this.updatesCallback = updatesCallback;
    }

    private View containerView;

    private void onSyncClick(View v) {

        syncListener.onSyncRequested();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void updateTitle() {
        if (isMake) {
            titleView.setText(getContext().getResources().getString(StringResourceIds.dialog_make_title));
        } else
            titleView.setText(getContext().getResources().getString(StringResourceIds.dialog_model_title));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_select_make);
        containerView = findViewById(IdResources.dialog_container);
        syncButton = findViewById(IdResources.sync_make_model);
        titleView = findViewById(IdResources.dialog_title);
        containerFrame = findViewById(IdResources.effects_frame_dialog);
        cancelButton = findViewById(IdResources.cancel_dialog);
        listView = findViewById(IdResources.recyclerViewList);
        syncButton.setOnClickListener(this::onSyncClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        updateTitle();
        setupList();


    }

    public void showProgress() {
        containerFrame.setVisibility(View.VISIBLE);
    }

    public UpdatesCallback getUpdatesCallback() {
        return updatesCallback;
    }

    public void hideProgress() {
        containerFrame.setVisibility(View.GONE);
    }

    public void setupList() {
        if (getUpdatesCallback() == null) {
            Logger.error("Updates call back is null");
        } else {
            Logger.debug("Updates callback is not null");
        }
        adapter = new MakeModelAdapter(items, updatesCallback, isMake);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }


}

/*
 * Background WorkManager job that runs SyncManager's sync with false, then pushes customers and
 * then transactions through SyncPusher in that order. It reports success without checking the
 * outcome of any of the three calls.
 */
package com.caltalio.lib.traclytics.Services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.analytics.SyncManager;
import app.analytics.SyncPusher;

/**
 * Worker that triggers a sync.
 */
public class SyncWorker extends Worker {
    private Context appContext;

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.appContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        SyncManager.getInstance(appContext).sync(false);
        SyncPusher.getInstance(appContext).pushCustomers();
        SyncPusher.getInstance(appContext).pushTransactions();
        return Result.success();
    }
}

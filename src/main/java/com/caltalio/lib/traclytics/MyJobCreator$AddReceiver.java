/*
 * Extends the job library's add-creator receiver. Its addJobCreator override is empty, so it adds
 * no creator to the given manager.
 */
package com.caltalio.lib.traclytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

public final class MyJobCreator$AddReceiver extends JobCreator.AddJobCreatorReceiver {
    @Override
    protected void addJobCreator(@NonNull final Context context, @NonNull final JobManager manager) {
    }
}

/*
 * Handles the choice of a help question on the realtime screen. It opens a ReportIssueDialog wired
 * to the activity's report-dialog listener and then dismisses the question dialog. The choice and
 * value arguments are not read.
 */
package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import android.content.DialogInterface;

import r4.ReportIssueDialog;

import listeners.HelpQuestionListener;

class HelpDialogListener implements HelpQuestionListener {
    final RealtimeActivity realtimeActivity;

    HelpDialogListener(RealtimeActivity realtimeActivity) {
        this.realtimeActivity = realtimeActivity;
    }

    @Override
    public void onHelpQuestionClicked(DialogInterface dialog, int choice, int value) {
        new ReportIssueDialog( realtimeActivity, RealtimeActivity.getReportDialogListener(realtimeActivity)).show();
        dialog.dismiss();
    }
}

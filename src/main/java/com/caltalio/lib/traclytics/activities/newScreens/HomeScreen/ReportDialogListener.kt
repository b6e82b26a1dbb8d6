/*
 * Handles the two outcomes of the report dialog. Dismissing only closes it, while registering
 * opens a RegisterClaimDialog for the given ticket details that reports back through the
 * activity's reportListener.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import android.content.DialogInterface
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails
import dialogs.RegisterClaimDialog
import listeners.TicketRegistrationListener

/**
 * Listener for report dialog
 */
class ReportDialogListener(private val activity: HomeActivity) : TicketRegistrationListener {
    override fun onDismissReport(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    override fun onRegisterReport(
        dialogInterface: DialogInterface,
        ticketDetails: TicketDetails
    ) {
        val registerClaimDialog = RegisterClaimDialog(
            activity, ticketDetails,
            activity.reportListener
        )
        // The claim dialog is shown first, and only then is the report dialog closed.
        registerClaimDialog.show()
        dialogInterface.dismiss()
    }
}

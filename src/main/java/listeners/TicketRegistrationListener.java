package listeners;

import android.content.DialogInterface;

import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;

/** Told when the user confirms or drops a problem report about the tractor's data. */
public interface TicketRegistrationListener {
    void onRegisterReport(DialogInterface dialog, TicketDetails ticketDetails);

    void onDismissReport(DialogInterface dialog);
}

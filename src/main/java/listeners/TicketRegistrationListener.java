package listeners;

import android.content.DialogInterface;

import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;

/** Told when the user sends or dismisses a problem report. */
public interface TicketRegistrationListener {
    void onRegisterReport(DialogInterface dialog, TicketDetails ticketDetails);

    void onDismissReport(DialogInterface dialog);
}

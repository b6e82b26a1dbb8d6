package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;

import listeners.TicketRegistrationListener;

/** Asks the user to confirm a problem report before it is registered. */
public class RegisterClaimDialog extends AlertDialog {

    public RegisterClaimDialog(Context context, TicketDetails ticketDetails, TicketRegistrationListener listener) {
        super(context);
        setMessage(context.getString(R.string.register_issue_confirmation));
        setButton(BUTTON_POSITIVE, context.getString(R.string.yes), (dialog, which) -> listener.onRegisterReport(this, ticketDetails));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.no), (dialog, which) -> listener.onDismissReport(this));
    }
}

package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;

import listeners.TicketRegistrationListener;

/** Asks the user to confirm a problem report before it is registered. */
public class RegisterClaimDialog extends AlertDialog {

    public RegisterClaimDialog(Context context, TicketDetails details, TicketRegistrationListener listener) {
        super(context);
        setTitle(StringResourceIds.label_report);
        setMessage(context.getString(StringResourceIds.label_confirmation));
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(StringResourceIds.label_report),
                (dialog, which) -> listener.onRegisterReport(dialog, details));
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(StringResourceIds.cancel),
                (dialog, which) -> listener.onDismissReport(dialog));
    }
}

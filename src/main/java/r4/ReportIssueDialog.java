package r4;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.ticketingsystem.models.Questions;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import api.AppConstants;
import listeners.TicketRegistrationListener;

/** Asks which live-data problem to report (the 300 series questions) and hands the ticket to the listener. */
public class ReportIssueDialog extends Dialog {

    public ReportIssueDialog(Activity activity, TicketRegistrationListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        RadioGroup choices = new RadioGroup(activity);
        for (Questions question : AppConstants.QUESTIONS_300_SERIES) {
            RadioButton choice = new RadioButton(activity);
            choice.setId(question.getQuestionCode());
            choice.setText(question.getQuestionRes());
            choices.addView(choice);
        }
        Button report = new Button(activity);
        report.setText(StringResourceIds.submit);
        report.setOnClickListener(v -> {
            RadioButton chosen = findViewById(choices.getCheckedRadioButtonId());
            if (chosen == null) return;
            Date now = new Date();
            TicketDetails details = new TicketDetails();
            details.setQuestionCode(chosen.getId());
            details.setQuestionCodeBackend(String.valueOf(chosen.getId()));
            details.setIssueCategory("realtime");
            details.setIssueType(chosen.getText().toString());
            details.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now));
            details.setTime(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now));
            listener.onRegisterReport(this, details);
        });
        setOnCancelListener(listener::onDismissReport);
        content.addView(choices);
        content.addView(report);
        setContentView(content);
    }
}

package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.ticketingsystem.models.Questions;

import java.util.List;

import listeners.HelpQuestionListener;

/** The help questions under one heading (dialog_help); a tap on one tells the listener its code. */
public class HelpQuestionsDialog extends Dialog {

    public HelpQuestionsDialog(Context context, List<Questions> questions, int headingId, HelpQuestionListener listener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout list = (LinearLayout) inflater.inflate(LayoutIds.dialog_help, null);
        for (Questions question : questions) {
            TextView item = (TextView) inflater.inflate(LayoutIds.item_help_question, list, false);
            item.setText(question.getQuestionRes());
            item.setOnClickListener(v -> listener.onHelpQuestionClicked(this, headingId, question.getQuestionCode()));
            list.addView(item);
        }
        setContentView(list);
    }
}

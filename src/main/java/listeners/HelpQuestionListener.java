package listeners;

import android.content.DialogInterface;

/** Told which help question the user picked: the heading it stands under and the question's code. */
public interface HelpQuestionListener {
    void onHelpQuestionClicked(DialogInterface dialog, int headingId, int questionCode);
}

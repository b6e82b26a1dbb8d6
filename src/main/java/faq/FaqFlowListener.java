package faq;

import com.caltalio.lib.traclytics.models.FAQFlow;

/** Told which FAQ flow the user picked. */
public interface FaqFlowListener {
    void onFlowClicked(FAQFlow flow);
}

/*
 * Shows four fixed tag choices and a cancel button in a themed AlertDialog, and reports the chosen
 * label through OptionListener before closing. onCreate sets the layout, then binds the views,
 * then attaches the listeners. Binding has to follow setContentView because findViewById finds
 * nothing before it. Cancel closes without calling the listener.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StyleResourceIds;

public class ChangePatchTagDialog extends AlertDialog {

    private RelativeLayout cultivationLayout, ploughingLayout, rotavationLayout, othersLayout;
    private AppCompatButton cancelButton;

    /**
     * Set only through the public constructor. Every option click calls it, so it must not be
     * null.
     */
    private OptionListener optionListener;

    public interface OptionListener {
        void onOptionSelected(String option);
    }

    /**
     * Chains to the private constructor to apply the fixed dialog theme, then stores the listener.
     */
    public ChangePatchTagDialog(@NonNull Context context, OptionListener optionListener) {
        this(context, StyleResourceIds.PermissionDialogStyle);
        this.optionListener = optionListener;
    }

    private ChangePatchTagDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void bindViews() {
        cultivationLayout = findViewById(IdResources.cultivation);
        ploughingLayout = findViewById(IdResources.ploughing);
        rotavationLayout = findViewById(IdResources.rotavation);
        othersLayout = findViewById(IdResources.others);
        cancelButton = findViewById(IdResources.cancel_action);
    }

    /**
     * Each option handler passes a fixed English label and then dismisses; the clicked view is not
     * used.
     */
    private void onCultivationClicked(View view) {
        optionListener.onOptionSelected("Cultivation");
        dismiss();
    }

    private void onPloughingClicked(View view) {
        optionListener.onOptionSelected("Ploughing");
        dismiss();
    }

    private void onRotavationClicked(View view) {
        optionListener.onOptionSelected("Rotavation");
        dismiss();
    }

    private void onOthersClicked(View view) {
        optionListener.onOptionSelected("Others");
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void setClickListeners() {
        cultivationLayout.setOnClickListener(this::onCultivationClicked);
        ploughingLayout.setOnClickListener(this::onPloughingClicked);
        rotavationLayout.setOnClickListener(this::onRotavationClicked);
        othersLayout.setOnClickListener(this::onOthersClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.dialog_change_patch_tag);
        bindViews();
        setClickListeners();
    }
}

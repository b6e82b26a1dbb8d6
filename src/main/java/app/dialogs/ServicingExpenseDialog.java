/*
 * Collects a servicing cost and description for one tractor and stores them as a servicing
 * expense. onCreateDialog makes a dialog that the back key dismisses, onCreateView fetches the DAO
 * and sets up the window, onResume sizes it, and onViewCreated binds the views and fills the
 * tractor picker from AppConstants.tractorNames. Submitting checks the tractor, cost and
 * description in that order. It then inserts a record keyed by the tractor's device id, logs
 * analytics and dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.Tractor;

import app.expense.ServicingExpense;

import app.customer.ServicingExpenseDao;

import api.AnalyticsTracker;
import api.AppConstants;
import api.TractorDataHelper;

public class ServicingExpenseDialog extends DialogFragment {
    private AutoCompleteTextView tractorNameInput;
    private EditText costInput;
    private EditText descriptionInput;
    private ImageButton closeButton;
    private Button submitButton;
    /**
     * Assigned in onCreateView from getExpenseDao, before the views exist, so it is set by the
     * time any submit click arrives.
     */
    private ServicingExpenseDao servicingDao;

    public static ServicingExpenseDialog newInstance() {
        return new ServicingExpenseDialog();
    }

    // Handles the click event on the close button
    private void onCloseClick(View v) {
        dismiss();
    }

    // Handles the click event on the submit button
    private void onSubmitClick(View v) {
        if (validateInput()) {
            // Built only after validateInput passed, so the parseInt on the cost below cannot
            // throw.
            ServicingExpense expense = new ServicingExpense();
            // The id and the edit time both come from current epoch milliseconds, read in two
            // separate calls.
            expense.setId(System.currentTimeMillis());
            // The field's text is the lookup key into tractorDevicePks for the device id.
            expense.setDeviceId(AppConstants.tractorDevicePks.get(tractorNameInput.getText().toString()));
            expense.setCost(Integer.parseInt(costInput.getText().toString()));
            // The description is stored exactly as typed, with no trimming.
            expense.setDescription(descriptionInput.getText().toString());
            expense.setEditTime(System.currentTimeMillis());
            servicingDao.insert(expense);
            AnalyticsTracker.logEventWithUserId(getActivity(), "app_servicingsubmit");

            AnalyticsTracker.logEvent(getActivity(), "transacted", Boolean.toString(true));
            dismiss();
        }
    }

    // Shows the dropdown list when the tractor name input field gains focus
    private void onTractorFocusChange(View v, boolean hasFocus) {
        if (hasFocus) tractorNameInput.showDropDown();
    }

    // Shows the dropdown list when the tractor name input field is clicked
    private void onTractorClick(View v) {
        tractorNameInput.showDropDown();
    }

    // Handles the event when an item is selected from the tractor name dropdown list.
    // Clears any previous error message and logs the selected tractor name.
    private void onTractorSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clears the error that validateInput may have set when the field was empty.
        tractorNameInput.setError(null);
        logTractorSelection(parent.getItemAtPosition(position).toString());
    }

    // Logs the selected tractor to analytics for tracking purposes.
    private void logTractorSelection(String input) {
        Bundle bundle = new Bundle();
        bundle.putString("value", input);
        AnalyticsTracker.logEventWithBundle(getActivity(), bundle, "app_servicingtractorname");
    }

    /**
     * Returns false at the first failing field, in the order tractor, cost, description, after
     * setting that field's error. The cost must parse as an int of at least 1, so "250" passes
     * while "0", "-5", "12.5" and anything beyond the int range are rejected. The description only
     * has to be non-empty, so a single space passes.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(tractorNameInput.getText().toString())) {
            tractorNameInput.setError(getString(StringResourceIds.toast_select_tractor));
            return false;
        }

        if (TextUtils.isEmpty(costInput.getText().toString())) {
            costInput.setError(getString(StringResourceIds.toast_valid_svc_cost));
            return false;
        }

        int servicingCost;

        try {
            servicingCost = Integer.parseInt(costInput.getText().toString());
        } catch (NumberFormatException e) {
            costInput.setError(getString(StringResourceIds.toast_valid_svc_cost));
            return false;
        }

        if (servicingCost < 1) {
            costInput.setError(getString(StringResourceIds.toast_valid_svc_cost));
            return false;
        }

        if (TextUtils.isEmpty(descriptionInput.getText().toString())) {
            descriptionInput.setError(getString(StringResourceIds.toast_valid_svc_desc));
            return false;
        }


        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Overriding onBackPressed to call dismiss lets the back key close the dialog even though
        // setCancelable(false) is applied below.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireContext and requireDialog throw IllegalStateException instead of returning null,
        // so only the window needs a null check. The DAO comes from the database singleton, which
        // is given the application context.
        servicingDao = AccountingDatabase.getInstance(requireContext().getApplicationContext()).getExpenseDao();
        // Set dialog properties
        if (requireDialog().getWindow() != null) {
            // The no-title feature must be requested before content is added to the window, which
            // is why it comes before inflation.
            requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            requireDialog().setCanceledOnTouchOutside(false);
            // With this and the outside-touch setting, a cancel request or a touch outside does
            // not close the dialog.
            setCancelable(false);
            // Replaced in onResume by a width of 95% of the screen.
            requireDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        return inflater.inflate(LayoutIds.dialog_add_servicing_expense, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            final Point size = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(size);
            // For example, a 720-pixel-wide screen gives (int)(0.95 * 720) = 684 pixels.
            final int width = (int) (0.95 * size.x);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        closeButton = view.findViewById(IdResources.ib_close);
        submitButton = view.findViewById(IdResources.btn_submit);
        descriptionInput = view.findViewById(IdResources.et_servicing_description);
        costInput = view.findViewById(IdResources.et_servicing_cost);
        tractorNameInput = view.findViewById(IdResources.et_tractor_name);

        AnalyticsTracker.logEventWithUserId(getActivity(), "app_servicingexpense");

        closeButton.setOnClickListener(this::onCloseClick);
        submitButton.setOnClickListener(this::onSubmitClick);

        // Preselect the tractor when there is only one
        if (AppConstants.tractorNames.size() == 1) {
            // Looks up the globally selected device key instead of reading the single list entry,
            // and fills the field only if a tractor is found.
            Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, getContext());
            if (tractor != null) {
                tractorNameInput.setText(tractor.getName());
                // Logged like a manual pick, so the preselected name also reaches analytics.
                logTractorSelection(tractor.getName());
            }

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, AppConstants.tractorNames);
        tractorNameInput.setAdapter(adapter);
        // TYPE_NULL suppresses the soft keyboard, so a name is entered only by choosing from the
        // dropdown or through the preselection.
        tractorNameInput.setInputType(InputType.TYPE_NULL);
        tractorNameInput.setOnFocusChangeListener(this::onTractorFocusChange);
        tractorNameInput.setOnClickListener(this::onTractorClick);
        tractorNameInput.setOnItemClickListener(this::onTractorSelected);

    }

}

/*
 * Collects a diesel purchase for one tractor and stores it as a fuel expense record. The
 * fragment's dialog is built in onCreateDialog, configured and inflated in onCreateView, sized in
 * onResume and wired in onViewCreated, where the tractor picker is filled from the shared
 * AppConstants.tractorNames list. Submitting runs validateInput, which stops at the first bad
 * field and shows an error on it. Only when every field passes is a record built, inserted through
 * the DAO fetched in onCreateView, logged to analytics and the dialog dismissed. The chosen
 * tractor name is turned into a device key through AppConstants.tractorDevicePks.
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

import app.expense.DieselExpenseRecord;

import app.customer.FuelExpenseDao;

import api.AnalyticsTracker;
import api.AppConstants;
import api.TractorDataHelper;

public class DieselExpenseDialog extends DialogFragment {
    private AutoCompleteTextView tractorNameInput;
    private EditText quantityInput;
    private EditText costInput;
    private ImageButton closeButton;
    private Button submitButton;
    /**
     * Assigned in onCreateView, so it is null until the view is created, and onSubmitClick depends
     * on that order.
     */
    private FuelExpenseDao expenseDao;

    /**
     * Takes no arguments because the form reads everything from its views and the shared
     * AppConstants data once the view exists.
     */
    public static DieselExpenseDialog newInstance() {
        return new DieselExpenseDialog();
    }

    // Handles the click event on the close button
    private void onCloseClick(View v) {
        dismiss();
    }

    // Handles the click event on the submit button
    private void onSubmitClick(View v) {
        // Validate the input fields
        if (validateInput()) {
            // Reached only after validateInput returned true, so the parses below cannot throw:
            // the name is non-empty, the quantity parses as a float of at least 0.1 and the cost
            // parses as an int of at least 1.
            DieselExpenseRecord expense = new DieselExpenseRecord();
            // The id and the edit time are both current epoch milliseconds, read in two separate
            // calls.
            expense.setId(System.currentTimeMillis());
            // The visible tractor name is the key into tractorDevicePks, and the value found there
            // is stored as the record's device id.
            expense.setDeviceId(AppConstants.tractorDevicePks.get(tractorNameInput.getText().toString()));
            expense.setQuantity(Float.parseFloat(quantityInput.getText().toString()));
            expense.setCost(Integer.parseInt(costInput.getText().toString()));
            expense.setEditTime(System.currentTimeMillis());
            expenseDao.insert(expense);
            AnalyticsTracker.logEventWithUserId(getActivity(), "app_dieselsubmit");
            AnalyticsTracker.logEvent(getActivity(), "transacted", Boolean.toString(true));
            // Dismissal comes only after the insert and both analytics events; a failed validation
            // skips all of this and leaves the dialog open with the error showing.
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
        // Clears the error that validateInput may have put on this field when it was empty, since
        // picking an item fills it.
        tractorNameInput.setError(null);
        logTractorSelection(parent.getItemAtPosition(position).toString());
    }

    // Logs the selected tractor to analytics for tracking purposes.
    private void logTractorSelection(String selectedTractor) {
        Bundle bundle = new Bundle();
        bundle.putString("value", selectedTractor);
        AnalyticsTracker.logEventWithBundle(getActivity(), bundle, "app_dieseltractorname");
    }

    /**
     * Checks the fields in the order tractor, quantity, cost and returns false at the first
     * failure after setting an error on that field, so one submit adds at most one error. For
     * example, a quantity of "0.05" parses but is below 0.1 and is rejected, and "abc" fails to
     * parse. A cost of "12.5" or "0" is rejected because the cost must be a whole number of at
     * least 1.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(tractorNameInput.getText().toString())) {
            tractorNameInput.setError(getString(StringResourceIds.toast_select_tractor));
            return false;
        }

        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
            quantityInput.setError(getString(StringResourceIds.toast_valid_diesel_qty));
            return false;
        }

        float dieselQuantity;

        try {
            dieselQuantity = Float.parseFloat(quantityInput.getText().toString());
        } catch (NumberFormatException e) {
            quantityInput.setError(getString(StringResourceIds.toast_valid_diesel_qty));
            return false;
        }

        // The float is widened to double for this test, and a typed 0.1 still passes because its
        // float value is slightly above the double 0.1.
        if (dieselQuantity < 0.1) {
            quantityInput.setError(getString(StringResourceIds.toast_valid_diesel_qty));
            return false;
        }

        if (TextUtils.isEmpty(costInput.getText().toString())) {
            costInput.setError(getString(StringResourceIds.toast_valid_diesel_cost));
            return false;
        }

        int dieselCost;

        // Integer.parseInt also throws for values outside the int range, such as 3000000000, and
        // those take this same error path.
        try {
            dieselCost = Integer.parseInt(costInput.getText().toString());
        } catch (NumberFormatException e) {
            costInput.setError(getString(StringResourceIds.toast_valid_diesel_cost));
            return false;
        }

        if (dieselCost < 1) {
            costInput.setError(getString(StringResourceIds.toast_valid_diesel_cost));
            return false;
        }

        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Create a custom dialog that overrides onBackPressed to dismiss the dialog
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Calls dismiss directly, so the back key closes the dialog even though
                // setCancelable(false) is applied in onCreateView.
                dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The DAO comes from the database singleton, which is given the application context rather
        // than the activity.
        expenseDao = AccountingDatabase.getInstance(getActivity().getApplicationContext()).getFuelExpenseDao();

        // Set dialog properties
        if (getDialog().getWindow() != null) {
            // A dialog window accepts requestFeature only before content is added, so this has to
            // run before the layout below is inflated and returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Together with setCancelable(false), neither an outside touch nor a cancel request
            // closes the dialog, but the back override in onCreateDialog still dismisses it.
            getDialog().setCanceledOnTouchOutside(false);

            // The dialog should not be cancelable
            setCancelable(false);

            // This full-width size is replaced in onResume by 95% of the screen width.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The keyboard starts hidden, and when it appears the window pans instead of resizing.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.dialog_add_diesel_expense, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            final Point screenSize = new Point();
            window.getWindowManager().getDefaultDisplay().getSize(screenSize);
            // On a 1080-pixel-wide screen this gives (int)(0.95 * 1080) = 1026 pixels, and the
            // cast drops any fraction.
            final int scaledWidth = (int) (0.95 * screenSize.x);
            window.setLayout(scaledWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // This method is called immediately after onCreateView() has finished,
    // ensuring that the view hierarchy has been created and is ready to be manipulated.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize the UI elements
        closeButton = view.findViewById(IdResources.ib_close);
        submitButton = view.findViewById(IdResources.btn_submit);
        quantityInput = view.findViewById(IdResources.et_diesel_quantity);
        costInput = view.findViewById(IdResources.et_diesel_cost);
        tractorNameInput = view.findViewById(IdResources.et_tractor_name);

        // Log an analytics event
        AnalyticsTracker.logEventWithUserId(getActivity(), "app_dieselexpense");

        // Set up click listeners
        closeButton.setOnClickListener(this::onCloseClick);
        submitButton.setOnClickListener(this::onSubmitClick);

        // Preselect the tractor when there is only one
        if (AppConstants.tractorNames.size() == 1) {
            // Uses the globally selected device key rather than the single list entry, and fills
            // the field only when that lookup finds a tractor.
            Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, requireContext());
            if (tractor != null) {
                tractorNameInput.setText(tractor.getName());
                // Logged the same way as a manual pick, so analytics also sees the preselected
                // name.
                logTractorSelection(tractor.getName());
            }
        }

        // Set up the adapter for the tractor name input field
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, AppConstants.tractorNames);
        tractorNameInput.setAdapter(adapter);
        // TYPE_NULL keeps the soft keyboard away, so the field acts as a picker whose text comes
        // from the dropdown or from the preselection above.
        tractorNameInput.setInputType(InputType.TYPE_NULL);

        // Set up event listeners
        tractorNameInput.setOnFocusChangeListener(this::onTractorFocusChange);
        tractorNameInput.setOnClickListener(this::onTractorClick);
        tractorNameInput.setOnItemClickListener(this::onTractorSelected);

    }

}

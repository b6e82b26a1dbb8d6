/*
 * Collects a new customer's name and phone from a contact chosen in the system contacts picker,
 * plus an optional field area with its unit and a list of crops picked from a resource array, then
 * inserts a Customer row through CustomerDao. onCreateView gets database access, starts an empty
 * crops list and configures the window. onViewCreated binds the views and wires the listeners, so
 * both must run before any click is handled. Crop picks become removable chips kept in step with
 * cropsList, which submit flattens into one comma-separated string. Submission stops when
 * validateInput fails or a customer with the same mobile text already exists, deleted or not.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.ArrayResIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import api.AnalyticsTracker;
import api.ContactLookup;
import app.customer.CustomerDao;
import model.Customer;
import logging.Logger;
import prefs.AppPreferences;

public class AddCustomerDialog extends DialogFragment {

    /**
     * Obtained in onCreateView from the app-wide AccountingDatabase; used on submit both to look
     * up an existing mobile and to insert the new row.
     */
    private CustomerDao customerDao;
    /**
     * Crops currently shown as chips. The picker's add path and each chip's close-icon handler
     * keep it in step with cropsChipGroup, and onCreateView replaces it with an empty list.
     */
    private ArrayList<String> cropsList;

    private AutoCompleteTextView cropsField;
    private ImageButton closeButton;
    private EditText customerNameInput, customerPhoneInput, fieldAreaInput;
    private Button submitButton;
    private ChipGroup cropsChipGroup;
    private Spinner areaUnitsSpinner;

    /**
     * Takes no arguments, since every value comes from the user or the contacts picker.
     */
    public static AddCustomerDialog newInstance() {
        return new AddCustomerDialog();
    }

    /**
     * The click index which maps straight into crops, so crops and the items passed to setItems
     * must come from the same array resource.
     */
    private void showCropsPicker(final View anchor) {
        final String[] crops = getResources().getStringArray(ArrayResIds.crops_list);

        AlertDialog.Builder builder = new AlertDialog.Builder(anchor.getContext());
        builder.setTitle(anchor.getContext().getString(StringResourceIds.add_crops_grown))
                .setItems(ArrayResIds.crops_list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String selectedCrop = crops[which];
                        // The text field only serves as a tap target, and the chips carry the
                        // selections, so it is cleared on every pick.
                        cropsField.setText("");

                        // On a duplicate pick the list dialog stays open with a toast, so the user
                        // can choose another crop.
                        if (cropsList.contains(selectedCrop)) {
                            Toast.makeText(getContext(), "Crop already added", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "Added crop: " + selectedCrop, Toast.LENGTH_SHORT).show();
                            final Chip chip = new Chip(anchor.getContext());
                            chip.setText(selectedCrop);
                            chip.setCloseIconVisible(true);

                            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The view passed to the close listener is the chip itself.
                                    // ArrayList.remove(Object) drops only the first equal entry,
                                    // which is enough because duplicates are never added.
                                    cropsChipGroup.removeView(v);
                                    String cropName = ((Chip) v).getText().toString();
                                    cropsList.remove(cropName);
                                }
                            });

                            // Index 0 puts the newest chip first, while cropsList appends at the
                            // end, so display order and stored order run opposite.
                            cropsChipGroup.addView(chip, 0);
                            cropsList.add(selectedCrop);

                            Bundle bundle = new Bundle();
                            bundle.putString("value", selectedCrop);
                            AnalyticsTracker.logEventWithBundle(getActivity(), bundle, "app_cropsgrown");
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(getString(StringResourceIds.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Only name and phone are required, and both are filled by the contact picker, which is why
     * the messages speak of selecting a customer. It stops at the first empty field, so at most
     * one error shows at a time.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(customerNameInput.getText().toString())) {
            customerNameInput.setError("Please select a customer");
            return false;
        }
        if (TextUtils.isEmpty(customerPhoneInput.getText().toString())) {
            customerPhoneInput.setError("Please select a customer with phone number");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the request code sent by the name field's click listener in onViewCreated.
        if (requestCode == 121) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                String[] projection = {Phone.NUMBER, Phone.DISPLAY_NAME};
                Cursor c = getActivity().getContentResolver().query(contactData, projection, null, null, null);
                // Reads only the first row, since the picked URI names a single phone data row.
                // Both column indexes come from the same projection.
                if (c != null && c.moveToFirst()) {
                    int phoneIndex = c.getColumnIndex(Phone.NUMBER);
                    int nameIndex = c.getColumnIndex(Phone.DISPLAY_NAME);

                    String mobile = c.getString(phoneIndex);
                    String name = c.getString(nameIndex);
                    customerNameInput.setText(name);
                    // Clears any error left by an earlier failed validateInput.
                    customerNameInput.setError(null);
                    customerPhoneInput.setText(mobile);
                    customerPhoneInput.setError(null);
                    Toast.makeText(getContext(), "Selected number: " + mobile, Toast.LENGTH_SHORT).show();

                    Bundle bundle = new Bundle();
                    bundle.putString("value", name);
                    AnalyticsTracker.logEventWithBundle(getActivity(), bundle, "app_custname");
                }
                // Closes the cursor whether or not a row came back.
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back press dismisses directly, even though onCreateView turns off cancelling for the
        // fragment and for taps outside the dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        customerDao = AccountingDatabase.getInstance(getActivity().getApplicationContext()).getCustomerDao();
        cropsList = new ArrayList<>();

        // requestFeature must be called before content is added to the window, so it runs here,
        // before the inflated view is attached to the dialog.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            // With cancel and touch-outside both off, the dialog closes through the close button,
            // the back override or a successful submit.
            setCancelable(false);
            // This full-width layout is replaced in onResume by 95% of the display width.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        return inflater.inflate(LayoutIds.dialog_add_customer, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();

            // Example: a display 1080 px wide gives (int)(1080 * 0.95) = 1026 px, with height
            // following the content. It is recomputed on every resume, so a rotation picks up the
            // new width.
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            window.setLayout((int) (size.x * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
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

        cropsField = (AutoCompleteTextView) view.findViewById(IdResources.et_crops_grown);
        closeButton = (ImageButton) view.findViewById(IdResources.ib_close);
        customerNameInput = (EditText) view.findViewById(IdResources.et_customer_name);
        customerPhoneInput = (EditText) view.findViewById(IdResources.et_customer_phone);
        fieldAreaInput = (EditText) view.findViewById(IdResources.et_field_area);
        submitButton = (Button) view.findViewById(IdResources.btn_submit);
        cropsChipGroup = (ChipGroup) view.findViewById(IdResources.cg_crops_grown);
        areaUnitsSpinner = (Spinner) view.findViewById(IdResources.tv_area_units);

        // The crops field opens the picker on click instead of taking typed text.
        cropsField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCropsPicker(v);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Launches the system contact picker filtered to phone entries; the result comes back in
        // onActivityResult.
        customerNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contactIntent = new Intent(Intent.ACTION_PICK);
                contactIntent.setType(Phone.CONTENT_TYPE);
                startActivityForResult(contactIntent, 121, null);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    // The lookup uses the raw mobile text as shown, not the normalized number.
                    Customer customer = customerDao.getCustomerByMobile(customerPhoneInput.getText().toString());
                    // A matching row still marked deleted blocks adding the same mobile again; the
                    // toast asks the user to sync first.
                    if (customer != null && customer.isDeleted()) {
                        Toast.makeText(getContext(), "Cannot add this customer Please Sync previous changes and try again later", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (customer != null) {
                        Toast.makeText(getContext(), "Customer already exists. Cannot add again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    customer = new Customer();
                    customer.setMobile(customerPhoneInput.getText().toString());
                    customer.setName(customerNameInput.getText().toString());
                    // An empty area stores 0.0. Text that Float.parseFloat rejects, such as
                    // "1..5", sets an error and returns before anything is inserted.
                    if (TextUtils.isEmpty(fieldAreaInput.getText())) {
                        customer.setFarmArea(0.0f);
                    } else {
                        try {
                            customer.setFarmArea(Float.parseFloat(fieldAreaInput.getText().toString()));
                        } catch (NumberFormatException e) {
                            fieldAreaInput.setError("Please enter a valid area");
                            return;
                        }
                    }
                    // Stores the spinner's selected item id as text, not its label. For an adapter
                    // whose ids are positions, the second entry stores "1".
                    customer.setAreaUnits(Long.toString(areaUnitsSpinner.getSelectedItemId()));
                    // ArrayList.toString gives "[Rice, Wheat]", and stripping the first and last
                    // characters leaves "Rice, Wheat". An empty list gives "[]", which becomes "".
                    customer.setCrops(cropsList.toString().substring(1, cropsList.toString().length() - 1));
                    Logger.debug("%s", cropsList.toString());
                    // The normalized form of the number is stored alongside the raw mobile text.
                    customer.setMobileNumeric(ContactLookup.toNormalizedNumber(customer.getMobile()));
                    customer.setEditTime(System.currentTimeMillis());
                    customerDao.insert(customer);
                    AnalyticsTracker.logEventWithUserId(getActivity(), "app_submitcustomer");
                    AnalyticsTracker.logEvent(getActivity(), "transacted",
                            Boolean.toString(true));
                    // Sets the preferences flag saying that local data has changed.
                    AppPreferences.getInstance(getContext()).setDataChanged(true);
                    Toast.makeText(getContext(), "Customer added!", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });
    }
}

/*
 * Lets the user edit the selected tractor's details and their own profile, then sends the changes
 * to the server and stores them locally. onCreate binds the views, builds the date pickers and the
 * make/model dialogs, loads the selected tractor from the stored tractor array, starts the makes
 * request, and fills the fields from preferences and that tractor. The make and model dialogs
 * share one selection callback, and choosing a make clears the model and requests that make's
 * models. Saving runs validateInputs, builds a JSON body and submits it. The user preferences and
 * the stored tractor array are rewritten only when the server reports success, and then the screen
 * moves to home.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.customViews.InstantAutoComplete;
import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.models.Tractor;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.StyleResourceIds;
import com.google.gson.Gson;

import callbacks.ApiCallback;
import i2.EventObserverHelper;
import callbacks.SyncListener;
import callbacks.UpdatesCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.dialogs.MakeModelDialog;

import api.AnalyticsTracker;
import api.AppConstants;
import api.DateUtils;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

public class EditTractorProfileActivity extends BaseActivity3 implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the last server message from whichever request finished most recently. The makes,
     * models and update responses all write it, and each onComplete shows it on failure.
     */
    private String message = "";
    /**
     * Each flag is set from the "status" field in onNext and read in the matching onComplete. They
     * start false, so a response that never sets them counts as a failure.
     */
    private boolean makesStatus, modelsStatus, editStatus;
    private AppCompatEditText modelInput, tractorNameInput, makeInput, engineHoursInput, yearInput, chassisInput,
            purchaseDateInput, serviceDateInput, userBirthdayInput, userNameInput, tehsilInput, villageInput;

    /**
     * Each fetch replaces this list with a fresh one, so the dialogs built with the earlier list
     * get the new one through setItems.
     */
    private ArrayList<String> makes = new ArrayList<>();
    private ArrayList<String> models = new ArrayList<>();
    /**
     * The tractor's name as loaded. validateInputs uses it so that an unchanged name passes the
     * duplicate-name check.
     */
    private String originalTractorName;
    private FrameLayout effectsFrame;
    private Tractor tractor;
    private DatePickerDialog purchaseDialog, birthdayDialog, serviceDialog;
    private MakeModelDialog makeDialog, modelDialog;
    /**
     * Handles of the running makes and models requests. The dialogs' refresh callbacks start a new
     * request only when the handle is null or disposed, which keeps requests from overlapping.
     */
    private Disposable makesRequest = null, modelsRequest = null;
    private UpdatesCallback nameUpdateListener;
    ArrayAdapter<String> districtAdapter;
    InstantAutoComplete districtAutoComplete;
    private LinearLayout chassisSection, mainContainer;
    ArrayList<String> districts = new ArrayList<>();
    /**
     * The district sent to the server and saved in preferences. The watcher and item click
     * listener set in setupPickers keep it in step with the text field.
     */
    String selectedDistrict;
    /**
     * Private preferences holding the user profile and the JSON tractor array under "tractor_arr".
     * onCreate assigns it before any method that reads it.
     */
    private SharedPreferences userPrefs;

    // Helper method to convert date format
    private String convertDate(String inputDate) {
        // Turns display text such as "March 05, 2021" into "2021-03-05", the form validateInputs
        // uses to compare dates.
        return DateUtils.convertFormat(inputDate, "MMMM dd, yyyy", "yyyy-MM-dd");
    }

    // Build JSON for tractor update
    private JSONObject buildTractorJson() {
        // Field values are sent as typed strings. If a put throws, the exception is only printed
        // and the partly filled object is still returned.
        JSONObject tractorJson = new JSONObject();
        try {
            tractorJson.put("name", tractorNameInput.getText().toString());
            tractorJson.put("manufacturer", makeInput.getText().toString());
            tractorJson.put("model", modelInput.getText().toString());
            tractorJson.put("engine_hours", Objects.requireNonNull(engineHoursInput.getText()).toString());
            tractorJson.put("year", yearInput.getText().toString());

            // Handle chassis
            if (chassisInput.getText().toString().trim().length() > 1) {
                tractorJson.put("chassis", chassisInput.getText().toString().trim());
            } else {
                tractorJson.put("chassis", JSONObject.NULL);
            }

            tractorJson.put("user_name", userNameInput.getText().toString());
            // Dates shown as "MMMM dd, yyyy" go to the server as "yyyy-MM-dd".
            tractorJson.put("purchase_date",
                    DateUtils.convertFormat(purchaseDateInput.getText().toString(), "MMMM dd, yyyy", "yyyy-MM-dd"));
            tractorJson.put("user_dob",
                    DateUtils.convertFormat(userBirthdayInput.getText().toString(), "MMMM dd, yyyy", "yyyy-MM-dd"));

            // Only put service date if valid
            if (serviceDateInput.getText().toString().length() >= 10) {
                tractorJson.put("onboard_last_service_date",
                        DateUtils.convertFormat(serviceDateInput.getText().toString(), "MMMM dd, yyyy", "yyyy-MM-dd"));
            }

            // location fields
            tractorJson.put("district", selectedDistrict);
            tractorJson.put("tehsil", tehsilInput.getText().toString());
            tractorJson.put("village", villageInput.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tractorJson;
    }

    /**
     * Requests the list of known makes and hands it to the make dialog when the stream completes.
     * The full-screen effects frame appears only when the make dialog is not already open, because
     * an open dialog shows its own progress. No request is sent when no tractor was found, so this
     * must run after tractor is loaded.
     */
    private void fetchMakes() {
        makes = new ArrayList<>();
        if (makeDialog == null || !makeDialog.isShowing()) {
            effectsFrame.setVisibility(View.VISIBLE);
        }

        if (tractor != null) {
            // Fetch makes from the server
            TraclyticsApi.getTractorMakes(new ApiCallback() {
                @Override
                public void onComplete() {
                    effectsFrame.setVisibility(View.GONE);

                    // Disposing the finished request marks the handle as disposed, which lets the
                    // dialog's refresh start another fetch.
                    if (makesRequest != null && !makesRequest.isDisposed()) {
                        makesRequest.dispose();
                    }

                    if (!makesStatus) {
                        // Show error if failed
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    // setItems is needed because makes now points to the list created at the top
                    // of fetchMakes, not the one the dialog was built with. The list is redrawn
                    // only if the dialog is open.
                    if (makeDialog != null) {
                        Logger.debug("List of makes %s", makes);
                        makeDialog.setItems(makes);
                        if (makeDialog.isShowing()) {
                            makeDialog.hideProgress();
                            makeDialog.setupList();
                        }
                    }
                }

                @Override
                public void onNext(Object o) {
                    JSONObject makesJson = (JSONObject) o;
                    try {
                        // Items from "data" are appended one by one to the current makes list. A
                        // missing key stops parsing and leaves the status and list as far as they
                        // got.
                        makesStatus = makesJson.getBoolean("status");
                        message = makesJson.getString("message");
                        JSONArray makesArray = makesJson.getJSONArray("data");
                        for (int i = 0; i < makesArray.length(); i++) {
                            makes.add(makesArray.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onSubscribe(Disposable d) {
                    makesRequest = d;
                }

                @Override
                public void onError(Throwable e) {
                    // On error no toast is shown; only the progress indicators are cleared.
                    if (makeDialog != null && makeDialog.isShowing()) {
                        makeDialog.hideProgress();
                    }
                    effectsFrame.setVisibility(View.GONE);
                }


            }, mainContainer);

        }
    }

    /**
     * Requests the models of the make currently shown in makeInput and hands them to the model
     * dialog on completion, in the same way as fetchMakes. With no make chosen, it shows a message
     * and sends no request.
     */
    private void fetchModels() {
        models = new ArrayList<>();
        String selectedMake = makeInput.getText().toString();
        if (!selectedMake.equals("") && !selectedMake.isEmpty()) {
            // Fetch models for selected make
            TraclyticsApi.getTractorModels(new ApiCallback() {
                @Override
                public void onComplete() {
                    effectsFrame.setVisibility(View.GONE);

                    // Marking the handle disposed lets the model dialog's refresh start a new
                    // request.
                    if (modelsRequest != null && !modelsRequest.isDisposed()) {
                        modelsRequest.dispose();
                    }
                    if (modelDialog != null && modelDialog.isShowing()) {
                        modelDialog.hideProgress();
                    }
                    if (!modelsStatus) {
                        // Show error if failed
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    if (modelDialog != null) {
                        Logger.debug("NameUpdate Model Dialog not null");
                        // The dialog gets the new list even when it is closed, so the next
                        // showModelDialog already has the models.
                        modelDialog.setItems(models);
                        if (modelDialog.isShowing()) {
                            modelDialog.setupList();
                        }
                    }
                }

                @Override
                public void onNext(Object o) {
                    JSONObject modelsJson = (JSONObject) o;
                    try {
                        modelsStatus = modelsJson.getBoolean("status");
                        message = modelsJson.getString("message");
                        JSONArray modelsArray = modelsJson.getJSONArray("data");
                        for (int i = 0; i < modelsArray.length(); i++) {
                            models.add(modelsArray.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    modelsRequest = d;
                }

                @Override
                public void onError(Throwable e) {
                    effectsFrame.setVisibility(View.GONE);
                    // Disposing here as well lets the model dialog's refresh start a new request
                    // after a failure.
                    if (modelsRequest != null && !modelsRequest.isDisposed()) {
                        modelsRequest.dispose();
                    }
                    if (modelDialog != null && modelDialog.isShowing()) {
                        modelDialog.hideProgress();
                    }
                }

            }, selectedMake, mainContainer);

        } else {
            UiHelper.showMessage(mainContainer, "Please select a Make first before selecting the model", false);
        }
    }

    /**
     * Fills the profile fields from preferences and the tractor fields from the loaded tractor. It
     * must run after bindViews. It replaces the first-district default set there with the stored
     * district, which is empty if none was saved.
     */
    private void populateFields() {
        userNameInput.setText(userPrefs.getString("user_name", ""));
        userBirthdayInput.setText(userPrefs.getString("user_birthday", ""));
        tehsilInput.setText(userPrefs.getString("user_tehsil", ""));
        villageInput.setText(userPrefs.getString("user_village", ""));
        selectedDistrict = userPrefs.getString("user_district", "");
        districtAutoComplete.setText(selectedDistrict);

        // If we have a selected tractor, populate the fields
        if (tractor != null) {
            makeInput.setText(tractor.getMake());
            modelInput.setText(tractor.getModel());
            tractorNameInput.setText(tractor.getName());
            originalTractorName = tractor.getName();
            yearInput.setText(tractor.getYear());
            chassisInput.setText(tractor.getChassis());

            // Show chassis section for Mahindra tractors
            if (tractor.getMake().toLowerCase().contains("mahindra")) {
                // Here any make containing "mahindra" in any case, such as "Mahindra Yuvo", shows
                // the section. The make dialog's callback instead needs the whole value to equal
                // "Mahindra", ignoring case.
                chassisSection.setVisibility(View.VISIBLE);
            }

            Logger.debug(
                    "PURCHASE RETRIEVE %s \n SERVICE RETRIEVE %s",
                    tractor.getPurchase_date(),
                    tractor.getOnboard_last_service_date());

            // Format purchase date from "yyyy-MM-dd" to "MMMM dd, yyyy"
            if (tractor.getPurchase_date() != null && tractor.getPurchase_date().length() >= 10) {
                purchaseDateInput.setText(DateUtils.convertFormat(
                        tractor.getPurchase_date(),
                        "yyyy-MM-dd",
                        "MMMM dd, yyyy"));
            }

            // Format service date from "yyyy-MM-dd" to "MMMM dd, yyyy"
            if (tractor.getOnboard_last_service_date() != null
                    && tractor.getOnboard_last_service_date().length() >= 10) {
                // A tractor that already has a service date gets a disabled field, so that date is
                // shown but not edited here.
                serviceDateInput.setEnabled(false);
                serviceDateInput.setText(DateUtils.convertFormat(
                        tractor.getOnboard_last_service_date(),
                        "yyyy-MM-dd",
                        "MMMM dd, yyyy"));
            }
        } else {
            Logger.error("Selected Tractor is null. Constants.selectedTractor not found in any tractor.getDevice_pk");
        }

    }

    /**
     * Parses the stored "tractor_arr" JSON into Tractor objects and returns the first one whose
     * device_pk equals AppConstants.SELECTED_DEVICE_PK. It returns null when nothing is stored or
     * no tractor matches. The method is static and takes the preferences as a parameter, so it
     * needs no activity state.
     */
    public static Tractor findSelectedTractor(SharedPreferences pref) {
        Tractor tractor = null;
        Gson tractorGson = new Gson();
        String tractorJson = pref.getString("tractor_arr", "");

        if (!tractorJson.equals("")) {
            Tractor[] tractors = tractorGson.fromJson(tractorJson, Tractor[].class);
            for (Tractor t : tractors) {
                if (t.getDevice_pk() == AppConstants.SELECTED_DEVICE_PK) {
                    tractor = t;
                    break;
                }
            }
        }
        return tractor;
    }

    /**
     * Looks up every view this screen uses and fills the district adapter. All other setup methods
     * use these fields, so this runs first in onCreate.
     */
    private void bindViews() {
        modelInput = findViewById(IdResources.edit_tractor_model);
        tractorNameInput = findViewById(IdResources.edit_tractor_name);
        chassisInput = findViewById(IdResources.edit_tractor_chassis);
        makeInput = findViewById(IdResources.edit_tractor_make);
        engineHoursInput = findViewById(IdResources.add_tractor_engine_hours);
        yearInput = findViewById(IdResources.edit_tractor_year);
        userNameInput = findViewById(IdResources.edit_tractor_user_name);
        userBirthdayInput = findViewById(IdResources.edit_tractor_user_birthday);
        purchaseDateInput = findViewById(IdResources.edit_tractor_purchase_date);
        serviceDateInput = findViewById(IdResources.edit_tractor_service_date);
        effectsFrame = findViewById(IdResources.effects_frame);
        chassisSection = findViewById(IdResources.chassis_input);
        mainContainer = findViewById(IdResources.edit_tractor_main_container);
        districtAutoComplete = findViewById(IdResources.act_district);
        tehsilInput = findViewById(IdResources.et_tehsil);
        villageInput = findViewById(IdResources.et_village);

        // Set up district adapter
        districtAdapter = new ArrayAdapter<>(getActivityContext(),
                android.R.layout.simple_list_item_1);
        // getDistricts must return at least one entry, because the first one is shown and selected
        // by default below.
        districts.clear();
        districts.addAll(getDistricts());
        districtAdapter.addAll(districts);
        districtAutoComplete.setAdapter(districtAdapter);
        // This is set before the TextWatcher exists, so selectedDistrict has to be assigned
        // directly on the next line.
        districtAutoComplete.setText(districts.get(0));
        selectedDistrict = districts.get(0);

    }

    /**
     * Wires the district field, builds the three date pickers that all report to onDateSet, and
     * creates the make and model dialogs with their shared selection callback. It needs the views
     * from bindViews and must run before fetchMakes, which checks makeDialog.
     */
    private void setupPickers() {
        // Track the district typed or picked from the list
        districtAutoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Every keystroke updates the selection, so free text reaches validateInputs,
                // which rejects names that are not in the district list.
                selectedDistrict = text.toString();
            }
        });
        districtAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDistrict = parent.getAdapter().getItem(position).toString();
            }
        });

        Calendar now = Calendar.getInstance();

        // Birthday picker (max: today, min: 1920)
        birthdayDialog = new DatePickerDialog(
                this,
                StyleResourceIds.DatePickerSpinnerStyle,
                this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        // One clone of today is reused for all three minimums, and only its year changes, so each
        // limit keeps today's month and day. setMinDate reads the time when it is called, so later
        // changes do not affect earlier dialogs.
        Calendar minDateCal = (Calendar) now.clone();
        minDateCal.set(Calendar.YEAR, 1920);
        birthdayDialog.getDatePicker().setMinDate(minDateCal.getTime().getTime());
        birthdayDialog.getDatePicker().setMaxDate(now.getTime().getTime());
        // onDateSet uses the tag to decide which field to fill, because all three dialogs share
        // this activity as their listener.
        birthdayDialog.getDatePicker().setTag("birthday");

        // Purchase date picker (max: today, min: 1980)
        purchaseDialog = new DatePickerDialog(
                this,
                StyleResourceIds.DatePickerSpinnerStyle,
                this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        minDateCal.set(Calendar.YEAR, 1980);
        purchaseDialog.getDatePicker().setMinDate(minDateCal.getTime().getTime());
        purchaseDialog.getDatePicker().setMaxDate(now.getTime().getTime());
        purchaseDialog.getDatePicker().setTag("purchase");

        // Service date picker (max: today, min: 5 years ago)
        serviceDialog = new DatePickerDialog(
                this, StyleResourceIds.DatePickerSpinnerStyle,
                this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        // For example, on March 10, 2024 the earliest allowed service date is March 10, 2019.
        minDateCal.set(Calendar.YEAR, now.get(Calendar.YEAR) - 5);
        serviceDialog.getDatePicker().setMinDate(minDateCal.getTime().getTime());
        serviceDialog.getDatePicker().setMaxDate(now.getTime().getTime());
        serviceDialog.getDatePicker().setTag("service");

        // Callback for make/model selection
        nameUpdateListener = new UpdatesCallback() {
            // Both dialogs call this. The make flag is true for the make dialog and false for the
            // model dialog.
            @Override
            public void onNameUpdate(String value, boolean make) {
                if (make) {
                    // Set selected make and reset model
                    makeInput.setText(value);
                    // The model is cleared because it belonged to the previous make, and the model
                    // list is reloaded just below.
                    modelInput.setText("");

                    // Show/hide chassis section for Mahindra
                    if (value.equalsIgnoreCase("Mahindra")) {
                        chassisSection.setVisibility(View.VISIBLE);
                    } else {
                        chassisSection.setVisibility(View.GONE);
                    }
                    // Fetch models for selected make
                    effectsFrame.setVisibility(View.VISIBLE);
                    Logger.debug("NameUpdateListener calling fetchTractorModels");
                    fetchModels();

                } else {
                    // Set selected model
                    modelInput.setText(value);
                }

                // Dismiss dialog after selection
                if (makeDialog != null && makeDialog.isShowing()) {
                    // The make dialog is checked first, and only the dialog that is open gets
                    // dismissed.
                    makeDialog.dismiss();
                } else if (modelDialog != null && modelDialog.isShowing()) {
                    modelDialog.dismiss();
                }
            }
        };

        // Initialize make selection dialog
        makeDialog = new MakeModelDialog(
                this, makes,
                true,
                new SyncListener() {
                    @Override
                    public void onRefresh() {
                        // A fetch starts only when no makes request is in flight.
                        if (makesRequest == null || makesRequest.isDisposed()) {
                            makeDialog.showProgress();
                            fetchMakes();
                        }
                    }
                },
                nameUpdateListener
        );

        // Initialize model selection dialog
        modelDialog = new MakeModelDialog(
                this, models,
                false,
                new SyncListener() {
                    @Override
                    public void onRefresh() {
                        if (modelsRequest == null || modelsRequest.isDisposed()) {
                            modelDialog.showProgress();
                            fetchModels();
                        }
                    }
                },
                nameUpdateListener
        );

    }

    // Show birthday picker dialog
    private void showBirthdayPicker(View view) {
        // The picker opens only if it exists and is not already showing. Otherwise a toast says
        // the date can't be changed.
        if (birthdayDialog != null && !birthdayDialog.isShowing()) {
            UiHelper.hideKeyboard(view);
            birthdayDialog.show();
        } else
            Toast.makeText(this, StringResourceIds.unable_to_change_dob, Toast.LENGTH_SHORT).show();
    }

    // Show purchase date picker dialog
    private void showPurchasePicker(View view) {
        UiHelper.hideKeyboard(view);
        if (purchaseDialog != null)
            purchaseDialog.show();
        else
            Toast.makeText(this, StringResourceIds.unable_to_chnage_purchase_date, Toast.LENGTH_SHORT).show();
    }

    // Show service date picker dialog
    private void showServicePicker(View view) {
        UiHelper.hideKeyboard(view);
        if (serviceDialog != null)
            serviceDialog.show();
        else
            Toast.makeText(this, StringResourceIds.unable_to_chnage_service_date, Toast.LENGTH_SHORT).show();
    }

    // Show make selection dialog
    private void showMakeDialog(View view) {
        UiHelper.hideKeyboard(view);
        makeDialog.show();
    }

    // Show model selection dialog
    private void showModelDialog(View view) {
        // The dialog is shown before its list is built. A non-empty models list replaces its
        // items, while an empty one leaves the current items in place before setupList draws them.
        modelDialog.show();
        UiHelper.hideKeyboard(view);
        if (models != null && models.size() > 0) {
            modelDialog.setItems(models);
        }
        modelDialog.setupList();
    }

    /**
     * Writes the edited values into the matching entry of the stored tractor array and saves it
     * back. It is called only after the server confirms the update. It needs "tractor_arr" to be
     * present, as it was when the tractor was loaded in onCreate.
     */
    private void saveTractorLocally() {
        Gson gson = new Gson();
        Tractor[] tractorsFromPrefs = gson.fromJson(userPrefs.getString("tractor_arr", ""),
                                                      Tractor[].class);
        ArrayList<Tractor> tractorList = new ArrayList<>(Arrays.asList(tractorsFromPrefs));
        for (Tractor t : tractorList) {
            // Only the first tractor with the selected device_pk changes; all others are written
            // back untouched.
            if (t.getDevice_pk() == AppConstants.SELECTED_DEVICE_PK) {
                t.setChassis(chassisInput.getText().toString());
                t.setMake(makeInput.getText().toString());
                t.setName(tractorNameInput.getText().toString());
                t.setModel(modelInput.getText().toString());
                t.setYear(yearInput.getText().toString());
                // Dates are stored as "yyyy-MM-dd", the form populateFields expects when it
                // converts them back for display.
                t.setPurchase_date(DateUtils.convertFormat(purchaseDateInput.getText().toString(),
                        "MMMM dd, yyyy", "yyyy-MM-dd"));
                t.setOnboard_last_service_date(DateUtils.convertFormat(
                        serviceDateInput.getText().toString(), "MMMM dd, yyyy", "yyyy-MM-dd"));
                break;
            }
        }

        // Get array from the tractor array list
        Tractor[] tractorsArr = tractorList.toArray(new Tractor[tractorList.size()]);
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("tractor_arr", gson.toJson(tractorsArr));
        editor.putString("selected_tractor_name", tractorNameInput.getText().toString());
        // apply updates the in-memory preferences at once, so the reload on the next line already
        // sees the new array.
        editor.apply();
        LoginActivity.loadTractorsFromPreferences(userPrefs);
    }

    /**
     * Saves the profile fields that populateFields reads back. The birthday is kept in its display
     * form "MMMM dd, yyyy" because it goes straight into the field without conversion.
     */
    private void saveUserPrefs() {
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("user_name", userNameInput.getText().toString());
        editor.putString("user_birthday", userBirthdayInput.getText().toString());
        editor.putString("user_district", selectedDistrict);
        editor.putString("user_tehsil", tehsilInput.getText().toString());
        editor.putString("user_village", villageInput.getText().toString());
        editor.apply();
    }

    private void setupClickListeners() {
        userBirthdayInput.setOnClickListener(this::showBirthdayPicker);
        purchaseDateInput.setOnClickListener(this::showPurchasePicker);
        serviceDateInput.setOnClickListener(this::showServicePicker);
        makeInput.setOnClickListener(this::showMakeDialog);
        modelInput.setOnClickListener(this::showModelDialog);
        // Keep the chassis field single-line
        chassisInput.setRawInputType(chassisInput.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    // Submit tractor changes to server
    private void submitTractor(JSONObject tractorJson, int dbPk) {
        // Update tractor details
        TraclyticsApi.updateTractorDetails(new ApiCallback() {
            @Override
            public void onComplete() {
                // editStatus and message come from onNext. On success, the preferences are updated
                // before leaving, and the home screen starts as a new task before this activity
                // finishes. On failure, the server message is shown and the user stays on the
                // form.
                if (editStatus) {
                    // Save tractor details locally
                    saveUserPrefs();
                    saveTractorLocally();
                    Toast.makeText(getApplicationContext(), "Tractor Profile Edited Successfully !",
                            Toast.LENGTH_SHORT).show();

                    // Go to home screen
                    Intent tractorIntent = new Intent(EditTractorProfileActivity.this, HomeActivity.class);
                    AnalyticsTracker.logEventWithBundle(EditTractorProfileActivity.this,
                            new Bundle(), "edit_tractor_profile_success");
                    TractorDataHelper.startActivityNewTask(tractorIntent,
                            getApplicationContext());
                    finish();
                } else {
                    Toast.makeText(EditTractorProfileActivity.this, message,
                            Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNext(Object o) {
                JSONObject res = (JSONObject) o;
                Logger.debug("JSON object recieved from the server is %s", res);
                try {
                    // A response without these keys leaves editStatus and message unchanged, and
                    // the printed exception is the only trace.
                    editStatus = res.getBoolean("status");
                    message = res.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                EventObserverHelper.handleSubscribe(this, d);
            }

            @Override
            public void onError(Throwable e) {
                EventObserverHelper.handleError(this, e);
            }
        }, tractorJson, dbPk, effectsFrame);
    }

    // Handle cancel button click
    public void cancelEditTractor(View v) {
        // Goes to settings as a new task and closes this screen without saving. onBackPressed also
        // uses it.
        Intent goToSettings = new Intent(this, SettingsActivity.class);
        TractorDataHelper.startActivityNewTask(goToSettings, getApplicationContext());
        finish();
    }

    // Validate all input fields before submission
    public boolean validateInputs() {

        // The checks run in a fixed order and stop at the first failure, which shows an error on
        // its own field. The method returns true only when every check passes.
        if (userNameInput.getText().toString().equals("")) {
            UiHelper.showFieldError(userNameInput, getString(StringResourceIds.validation_empty_name));
            return false;
        }   else if (userNameInput.getText().toString().length() > 30) {
            UiHelper.showFieldError(userNameInput, getString(StringResourceIds.user_name_too_long));
            return false;
        }
        else if (userBirthdayInput.getText().toString().equals("")) {
            UiHelper.showFieldError(userBirthdayInput, getString(StringResourceIds.validation_empty_birthday));
            return false;
        } else if (makeInput.getText().toString().equals("")) {
            UiHelper.showFieldError(makeInput, getString(StringResourceIds.validation_empty_make));
            return false;
        } else if (engineHoursInput.getText().toString().equals("")) {
            UiHelper.showFieldError(engineHoursInput, getString(StringResourceIds.engine_hours_empty_warning));
            return false;
        } else if (modelInput.getText().toString().equals("")) {
            UiHelper.showFieldError(modelInput, getString(StringResourceIds.validation_empty_model));
            return false;
        } else if (!DateUtils.isValidYear(yearInput.getText().toString())) {
            Logger.debug("Year sent %s", yearInput.getText().toString());
            // The current year is appended to the error text, so the message ends with a year such
            // as 2024.
            UiHelper.showFieldError(yearInput, getString(StringResourceIds.validation_wrong_year) + Calendar.getInstance().get(Calendar.YEAR));
            return false;
        } else if (chassisSection.getVisibility() == View.VISIBLE && chassisInput.getText().toString().length() > 50) {
            UiHelper.showFieldError(chassisInput, getString(StringResourceIds.chassis_number_too_long));
            return false;
        } else if (tractorNameInput.getText().toString().equals("")) {
            UiHelper.showFieldError(tractorNameInput, getString(StringResourceIds.validation_empty_tractor_name));
            return false;
        } else if (tractorNameInput.getText().toString().length() > 20) {
            UiHelper.showFieldError(tractorNameInput, getString(StringResourceIds.validation_name_too_long));
            return false;
        }

        // A changed name must not clash with another tractor's name
        else if (!originalTractorName.equals(tractorNameInput.getText().toString())
                && AppConstants.tractorDevicePks.containsKey(tractorNameInput.getText().toString())) {
            // tractorDevicePks is looked up by name. Keeping the original name passes even though
            // that name is a key there.
            UiHelper.showFieldError(tractorNameInput, getString(StringResourceIds.validation_same_name));
            return false;
        } else if (purchaseDateInput.getText().toString().equals("")) {
            UiHelper.showFieldError(purchaseDateInput, getString(StringResourceIds.validation_empty_purchase_date));
            return false;
        } else if (!serviceDateInput.getText().toString().equals("") &&
                (convertDate(serviceDateInput.getText().toString())).compareTo(convertDate(purchaseDateInput.getText().toString())) < 0) {
            // Both dates are turned into "yyyy-MM-dd", whose text order matches date order. For
            // example, "2021-03-05" compared with "2021-11-20" gives a value below zero, so a
            // service date before the purchase date is rejected. An empty service date skips this
            // check.
            UiHelper.showFieldError(serviceDateInput, getString(StringResourceIds.validation_invalid_service_date));
            return false;
        } else if (!Arrays.asList(districts).get(0).contains(selectedDistrict)) {
            Toast.makeText(getApplicationContext(), "Please Enter Valid District", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then cancelEditTractor sends the user to settings rather
        // than to the previous screen.
        super.onBackPressed();
        cancelEditTractor(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.edit_tractor_profile);
        // Preferences are opened before the tractor lookup and populateFields, which both read
        // them.
        userPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        // Hide action bar for full screen
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // Setup All Views
        bindViews();
        // setupPickers needs the bound views, and the click handlers set next open the dialogs it
        // builds.
        setupPickers();
        setupClickListeners();

        // The tractor is loaded before fetchMakes, which sends no request when tractor is null.
        tractor = findSelectedTractor(userPrefs);

        // Fetch makes on screen load
        fetchMakes();

        // Pre-fill fields with existing data
        populateFields();

        TractorDataHelper.setStatusBarColor(this, ColorRes.color_md_grey_300);
    }

    /**
     * All three pickers share this method. The picker's tag chooses the field, and any tag other
     * than birthday or purchase fills the service date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Logger.debug("Date set Year %s month %s date %s", year, month, dayOfMonth);
        // DatePicker months are zero-based, like Calendar.MONTH, so month is set as it is. Hour
        // and minute keep the current time, which the day-only format ignores.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Date date = calendar.getTime();

        // Format date and set to correct field
        SimpleDateFormat format = new SimpleDateFormat(
                "MMMM dd, yyyy", Locale.ENGLISH);
        // Locale.ENGLISH fixes the month name, as in "March 05, 2021", so the text matches the
        // "MMMM dd, yyyy" pattern converted elsewhere.
        String dateString = format.format(date);

        if (view.getTag().equals("birthday")) {
            userBirthdayInput.setText(dateString);
        } else if (view.getTag().equals("purchase")) {
            purchaseDateInput.setText(dateString);
        } else {
            serviceDateInput.setText(dateString);
        }

    }

    /**
     * Validates the form, builds the body and submits it with the tractor's id as the database
     * key. Nothing is sent when a check fails. tractor must be non-null here.
     */
    public void saveEditedTractorInfo(View view) {
        if (validateInputs()) {
            JSONObject json = buildTractorJson(); // json build
            submitTractor(json, tractor.getId()); // api call
        }
    }

}

/*
 * Collects owner and tractor details on a form, validates them, and posts one JSON request holding
 * the passcode, user, tractor and referral through TraclyticsApi.addTractor. onCreate reads the
 * passcode and the make and model from the launching intent and the user id from the USER_DETAILS
 * preferences, then binds views, wires listeners, prefills saved details and builds the date
 * pickers. The API callback's onNext stores the response in fields that onComplete then reads. On
 * success the returned tractor is appended to the stored tractor array, the user details are saved
 * and the app restarts at the splash screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.StyleResourceIds;
import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity;
import com.caltalio.lib.traclytics.base.BaseActivity3;
import com.caltalio.lib.traclytics.customViews.InstantAutoComplete;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.gson.Gson;

import i2.EventObserverHelper;
import callbacks.ApiCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import api.AnalyticsTracker;
import api.AppConstants;
import api.DateUtils;
import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import app.media.PreferenceStore;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

/**
 * Implements OnDateSetListener so that all three date pickers report to one onDateSet, which tells
 * them apart by the tag each picker gets in setupDatePickers.
 */
public class AddTractorActivity extends BaseActivity3 implements DatePickerDialog.OnDateSetListener {

    /**
     * Read from "curr_usr_id" with a default of -1; the value -1 makes buildUserJson return null.
     */
    private int userId;
    private AppCompatEditText birthdayInput;
    private AppCompatEditText userNameInput;
    private AppCompatEditText villageInput;
    private AppCompatEditText tehsilInput;
    private AppCompatEditText purchaseDateInput;
    private AppCompatEditText serviceDateInput;
    private AppCompatEditText chassisInput;
    private AppCompatEditText yearInput;
    private AppCompatEditText engineHoursInput;
    private AppCompatEditText referralInput;
    private DatePickerDialog birthdayDialog;
    private DatePickerDialog serviceDialog;
    private DatePickerDialog purchaseDialog;
    private FrameLayout effectsFrame;
    /**
     * Written by onNext of the add-tractor callback and read by its onComplete to choose between
     * the success path and the error toast.
     */
    private boolean requestSucceeded;
    private String responseMessage;
    private JSONObject responseData;
    /**
     * Taken from the "passcode" intent extra and sent as the request's "passcode" key.
     */
    private String passcode;
    private ArrayList<String> unusedList1 = new ArrayList<>();
    private ArrayList<String> unusedList2 = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * Parsed from the response's "data" object in onNext and appended to the stored tractor array
     * on success.
     */
    private Tractor tractor;

    private TextView makeText;
    private TextView modelText;
    private LinearLayout mainContainer;
    private String intentMake;
    private String intentModel;
    /**
     * Kept as a field so that onDestroy can remove the same instance that setupListeners
     * registered.
     */
    private TextWatcher referralWatcher;
    ArrayAdapter<String> districtAdapter;
    ArrayList<String> districts = new ArrayList<>();
    InstantAutoComplete districtInput;
    /**
     * The district that is sent and validated; it follows every edit of districtInput and every
     * dropdown pick, so it may hold free text that is not in the list.
     */
    String district;


    /**
     * Calendar months are zero-based, as DatePicker reports them, so month 2 becomes "March"; the
     * result uses the pattern "MMMM dd, yyyy" in English, which is the pattern every
     * DateUtils.convertDate call in this class parses.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Logger.debug("Date set Year %s month %s date %s", year, month, dayOfMonth);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Date date = cal.getTime();
        String formatted = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(date);
        // Any tag other than "birthday" or "purchase" writes to the service date field, which is
        // the third picker's case.
        if (view.getTag().equals("birthday")) {
            birthdayInput.setText(formatted);
        } else if (view.getTag().equals("purchase")) {
            purchaseDateInput.setText(formatted);
        } else {
            serviceDateInput.setText(formatted);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        referralInput.removeTextChangedListener(referralWatcher);
    }

    /**
     * Turns a displayed date into yyyy-MM-dd, so that validateInputs can order two dates by plain
     * string comparison.
     */
    private String formatDate(String oldDate) {
        return DateUtils.convertDate(oldDate, "MMMM dd, yyyy", "yyyy-MM-dd");
    }

    /**
     * Builds the "tractor" object. Make and model come from the read-only labels filled from the
     * intent extras. The year goes out as an integer, and addTractorAndLogin reaches this only
     * after validateInputs has checked it with DateUtils.isValidYear. Returns null on
     * JSONException.
     */
    private JSONObject buildTractorJson() {
        JSONObject tractor = new JSONObject();
        try {
            tractor.put("make", makeText.getText().toString());
            tractor.put("model", modelText.getText().toString());
            tractor.put("year", Integer.parseInt(Objects.requireNonNull(yearInput.getText()).toString()));
            tractor.put("engine_hours", Objects.requireNonNull(engineHoursInput.getText()).toString());
            tractor.put("purchase_date", DateUtils.convertDate(purchaseDateInput.getText().toString(), "MMMM dd, yyyy", "yyyy-MM-dd"));
            // The service date is optional; when the field holds one character or none, the key is
            // left out entirely.
            if (serviceDateInput.getText().toString().length() > 1) {
                tractor.put("onboard_last_service_date", DateUtils.convertDate(serviceDateInput.getText().toString(), "MMMM dd, yyyy", "yyyy-MM-dd"));
            }
            // A trimmed chassis of one character or none is sent as JSON null instead of a string.
            if (chassisInput.getText().toString().trim().length() > 1) {
                tractor.put("chassis", chassisInput.getText().toString().trim());
            } else {
                tractor.put("chassis", JSONObject.NULL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return tractor;
    }

    /**
     * Returns null when no user id was stored (userId is -1) or when JSONException is thrown;
     * otherwise the date of birth is converted to yyyy-MM-dd and the district comes from the
     * tracked field rather than the view.
     */
    private JSONObject buildUserJson() {
        JSONObject user = new JSONObject();

        try {
            if (userId != -1) {
                user.put("id", userId);
                user.put("name", userNameInput.getText().toString());
                user.put("dob", DateUtils.convertDate(birthdayInput.getText().toString(), "MMMM dd, yyyy", "yyyy-MM-dd"));
                user.put("district", district);
                user.put("tehsil", tehsilInput.getText().toString());
                user.put("village", villageInput.getText().toString());
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return user;
    }

    /**
     * Restores the name and birthday that saveUserDetails wrote on an earlier success, and puts
     * the intent's make and model into their labels.
     */
    private void fillSavedDetails() {
        Logger.debug("inside Fill Details");

        if (prefs.contains("user_name")) {
            Logger.debug("User name found %s ", prefs.getString("user_name", ""));
            userNameInput.setText(prefs.getString("user_name", ""));
        } else {
            Logger.debug("SharedPReferences do not contain user name");
        }
        if (prefs.contains("user_birthday")) {
            Logger.debug("User birthday found %s", prefs.getString("user_birthday", ""));
            birthdayInput.setText(prefs.getString("user_birthday", ""));
        } else {
            Logger.debug("SharedPreferences do not contain user Birthday");
        }
        makeText.setText(intentMake);
        modelText.setText(intentModel);

    }

    /**
     * Must run before setupListeners and fillSavedDetails, because both use the views bound here.
     */
    private void bindViews() {
        birthdayInput = findViewById(IdResources.add_tractor_user_birthday);
        userNameInput = findViewById(IdResources.add_tractor_user_name);
        makeText = findViewById(IdResources.add_tractor_make);
        modelText = findViewById(IdResources.add_tractor_model);
        chassisInput = findViewById(IdResources.add_tractor_chassis);
        yearInput = findViewById(IdResources.add_tractor_year);
        purchaseDateInput = findViewById(IdResources.add_tractor_purchase_date);
        engineHoursInput = findViewById(IdResources.add_tractor_engine_hours);
        serviceDateInput = findViewById(IdResources.add_tractor_service_date);
        referralInput = findViewById(IdResources.add_tractor_referral);
        effectsFrame = findViewById(IdResources.effects_frame);
        mainContainer = findViewById(IdResources.add_tractor_main_container);


        districtInput = findViewById(IdResources.act_district);
        tehsilInput = findViewById(IdResources.et_tehsil);
        villageInput = findViewById(IdResources.et_village);

        // getDistricts() must return at least one entry, since its first entry is used below as
        // both the shown text and the initial district.
        districtAdapter = new ArrayAdapter<>(getActivityContext(), android.R.layout.simple_list_item_1);

        districts.clear();
        districts.addAll(getDistricts());

        districtAdapter.addAll(districts);

        districtInput.setAdapter(districtAdapter);
        districtInput.setText(districts.get(0));
        district = districts.get(0);


    }

    /**
     * Assembles the request body. When buildUserJson returns null a toast is shown, and the
     * returned object holds only "passcode" and "referral"; addTractorAndLogin still goes on with
     * it.
     */
    private JSONObject buildRequestJson() {
        JSONObject request = new JSONObject();
        try {
            request.put("passcode", passcode);
            JSONObject user = buildUserJson();
            if (user != null) {
                request.put("user", user);
                request.put("tractor", buildTractorJson());
            } else {
                Toast.makeText(getApplicationContext(), StringResourceIds.unable_to_add_tractor, Toast.LENGTH_LONG).show();
            }
            // A null referral text becomes an empty string, so the "referral" key is always
            // present.
            if (referralInput.getText() != null) {
                request.put("referral", referralInput.getText().toString());
            } else {
                request.put("referral", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Each picker opens on the current date and cannot go past it.
     */
    private void setupDatePickers() {
        Calendar calendar = Calendar.getInstance();
        birthdayDialog = new DatePickerDialog(this, StyleResourceIds.DatePickerSpinnerStyle, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A single clone supplies all three minimums: its year is set to 1920, then 1980, then
        // five years before the current one. setMinDate copies the millisecond value at each call,
        // so changing the clone later does not affect earlier pickers.
        Calendar minimum = (Calendar) calendar.clone();
        minimum.set(Calendar.YEAR, 1920);
        // The tags set here must match the strings compared in onDateSet.
        birthdayDialog.getDatePicker().setTag("birthday");
        birthdayDialog.setTitle(getString(StringResourceIds.input_birthday_dialog_title));
        birthdayDialog.getDatePicker().setMinDate(minimum.getTime().getTime());
        birthdayDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
        birthdayDialog.setOnDismissListener(dialog -> {
            UiHelper.hideKeyboard(birthdayInput);
            dialog.dismiss();
        });
        purchaseDialog = new DatePickerDialog(this, StyleResourceIds.DatePickerSpinnerStyle, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        minimum.set(Calendar.YEAR, 1980);
        purchaseDialog.getDatePicker().setTag("purchase");
        purchaseDialog.setTitle(getString(StringResourceIds.input_purchase_date_dialog_title));
        purchaseDialog.getDatePicker().setMinDate(minimum.getTime().getTime());
        purchaseDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());

        serviceDialog = new DatePickerDialog(this, StyleResourceIds.DatePickerSpinnerStyle, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // With the current year Y, the service date picker starts at the same month and day in
        // year Y minus 5.
        minimum.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 5);
        serviceDialog.getDatePicker().setTag("service");
        serviceDialog.setTitle(getString(StringResourceIds.input_service_date_dialog_title));
        serviceDialog.getDatePicker().setMinDate(minimum.getTime().getTime());
        serviceDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
    }

    /**
     * Hooks district tracking, the date field openers, the chassis line restriction and the
     * referral watcher onto the views bound in bindViews.
     */
    private void setupListeners() {
        districtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke replaces district, so addTractorAndLogin checks exactly what the
                // user typed against the list.
                district = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        districtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A dropdown pick stores the adapter's item at that position.
                district = parent.getAdapter().getItem(position).toString();
            }
        });


        // The birthday and purchase fields open their pickers on both click and focus gain, so the
        // first tap that focuses the field already shows the dialog.
        birthdayInput.setOnClickListener(this::onBirthdayClicked);

        birthdayInput.setOnFocusChangeListener(this::onBirthdayFocusChanged);

        purchaseDateInput.setOnClickListener(this::onPurchaseDateClicked);

        purchaseDateInput.setOnFocusChangeListener(this::onPurchaseDateFocusChanged);
        // The service date field opens its picker only on click and has no focus listener.
        serviceDateInput.setOnClickListener(this::onServiceDateClicked);

        // keep the chassis field on a single line
        chassisInput.setRawInputType(chassisInput.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // When the referral text reaches exactly 6 characters the keyboard is hidden.
        referralWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Objects.requireNonNull(referralInput.getText()).toString().length() == 6) {
                    UiHelper.hideKeyboard(referralInput);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        referralInput.addTextChangedListener(referralWatcher);
    }

    /**
     * The toast appears only if birthdayDialog is still null, which can happen only before
     * setupDatePickers has run.
     */
    private void onBirthdayClicked(View v) {
        UiHelper.hideKeyboard(v);
        if (birthdayDialog != null) {
            birthdayDialog.show();
        } else {
            Toast.makeText(this, StringResourceIds.unable_to_change_dob, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the picker when the field gains focus and closes it if it is still open when focus is
     * lost.
     */
    private void onBirthdayFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && birthdayDialog != null) {
            UiHelper.hideKeyboard(v);
            birthdayDialog.show();
        } else if (!hasFocus) {
            if (birthdayDialog != null && birthdayDialog.isShowing()) {
                birthdayDialog.dismiss();
            }
        }
    }

    /**
     * The else branch shows the toast both when the dialog is null and when it is already showing.
     */
    private void onPurchaseDateClicked(View v) {
        UiHelper.hideKeyboard(v);
        if (purchaseDialog != null && !purchaseDialog.isShowing()) {
            purchaseDialog.show();
        } else {
            Toast.makeText(this, StringResourceIds.unable_to_chnage_purchase_date, Toast.LENGTH_SHORT).show();
        }
    }

    private void onPurchaseDateFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            UiHelper.hideKeyboard(v);
            if (purchaseDialog != null && !purchaseDialog.isShowing()) {
                purchaseDialog.show();
            }
        } else if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
    }

    private void onServiceDateClicked(View v) {
        UiHelper.hideKeyboard(v);
        if (serviceDialog != null) {
            serviceDialog.show();
        } else {
            Toast.makeText(this, StringResourceIds.unable_to_chnage_service_date, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The "yes" answer of the referral dialog: the user goes on without a referral, and the JSON
     * built before the dialog is submitted unchanged.
     */
    private void confirmReferralSkip(JSONObject json, DialogInterface dialog, int id) {
        dialog.dismiss();
        submit(json);
    }

    /**
     * The "no" answer only closes the dialog, leaving the user on the form to type a referral.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Stores "is_user_new" as false, in the same preferences file as the other user details.
     */
    private void setUserNotNew() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_user_new", false);
        editor.apply();
    }

    /**
     * Writes the form's user details with apply(); fillSavedDetails reads back only the name and
     * birthday.
     */
    private void saveUserDetails() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_name", userNameInput.getText().toString());
        editor.putString("user_birthday", birthdayInput.getText().toString());
        editor.putString("user_district", district);
        editor.putString("user_tehsil", tehsilInput.getText().toString());
        editor.putString("user_village", villageInput.getText().toString());
        editor.apply();
    }

    /**
     * The callback follows the Rx observer shape: onNext stores the parsed response in fields, and
     * onComplete then acts on them. onError shows a generic toast and leaves the form as it is.
     */
    private void submitTractor(JSONObject json) {
        Logger.debug("JSON Object Sent TO backend is %s", json);
        TraclyticsApi.addTractor(new ApiCallback() {

            @Override
            public void onError(Throwable e) {

                Logger.debug("Add tractor request failed %s", e.getMessage());
                Toast.makeText(getApplicationContext(), StringResourceIds.unable_to_add_tractor, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

                // On success the order is: store the tractor, mark the user as not new, build the
                // splash intent, save the user details, log the event, start the new task and
                // finish this screen.
                if (requestSucceeded) {

                    saveTractorLocally(tractor);

                    setUserNotNew();

                    Intent intent = new Intent(AddTractorActivity.this, SplashActivity.class);
                    // In library mode the four extras from the launching intent are passed on to
                    // the splash screen.
                    if (PreferenceStore.instance.isLib()) {
                        intent.putExtra("app-source", getIntent().getStringExtra("app-source"));
                        intent.putExtra("package-name", getIntent().getStringExtra("package-name"));
                        intent.putExtra("apikey", getIntent().getStringExtra("apikey"));
                        intent.putExtra("phone", getIntent().getStringExtra("phone"));
                    }
                    saveUserDetails();
                    AnalyticsTracker.logEventWithBundle(AddTractorActivity.this, new Bundle(), "traclytics_add_tractor_success");
                    TractorDataHelper.startActivityNewTask(intent, getApplicationContext());

                    finish();
                } else {
                    // On failure the server's own "message" is shown.
                    Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                EventObserverHelper.onSubscribe(this, d);
            }

            @Override
            public void onNext(Object obj) {
                JSONObject data = (JSONObject) obj;

                Logger.debug("Response JSON from Server %s ", data);
                try {
                    // Fields are assigned in this order, so a JSONException on a later key leaves
                    // the later fields with their previous values while the earlier ones are
                    // already updated.
                    requestSucceeded = data.getBoolean("status");
                    responseMessage = data.getString("message");
                    responseData = data.getJSONObject("data");
                    tractor = new Gson().fromJson(String.valueOf(responseData), Tractor.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, json, effectsFrame);
    }

    /**
     * Appends the tractor to the JSON array stored under "tractor_arr" and rewrites it. Gson
     * yields null for the empty default string, so the null check turns a missing array into an
     * empty one.
     */
    private void saveTractorLocally(Tractor tractor) {
        Gson gson = new Gson();
        String userTractorArr = prefs.getString("tractor_arr", "");
        Tractor[] tractorArr = gson.fromJson(userTractorArr, Tractor[].class);

        if (tractorArr == null) {
            Logger.debug("User Tractors Were null");
            tractorArr = new Tractor[0];
        }
        List<Tractor> texArr = new ArrayList<>(Arrays.asList(tractorArr));
        texArr.add(tractor);
        Tractor[] userTractors = texArr.toArray(new Tractor[texArr.size()]);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tractor_arr", gson.toJson(userTractors));
        // Only when no array was stored before (the first tractor) does the new tractor's device
        // pk become the selected device; otherwise the earlier selection is kept and written back.
        if (userTractorArr.equals("")) {
            AppConstants.SELECTED_DEVICE_PK = tractor.getDevice_pk();
            Logger.debug("Added Tractor FK ID %s", AppConstants.SELECTED_DEVICE_PK);
        }
        Logger.debug("Selected User - %s", AppConstants.currentUserPhone);
        editor.putString("curr_user", AppConstants.currentUserPhone);
        editor.putInt("selected_tractor", AppConstants.SELECTED_DEVICE_PK);
        editor.putBoolean("IS_ONLY_ACCOUNTING", false);
        editor.apply();
        // apply() updates the in-memory preferences at once, so this reload already sees the new
        // array and selection.
        LoginActivity.loadTractorsFromPreferences(prefs);

    }

    private void submit(JSONObject json) {
        submitTractor(json);
    }

    /**
     * Runs validateInputs first and builds the request before the district check.
     */
    public void addTractorAndLogin(View view) {

        if (validateInputs()) {
            final JSONObject json = buildRequestJson();

            // Arrays.asList here wraps the districts list as the only element, so get(0) is the
            // districts list itself and district must match one entry exactly, case included.
            List<ArrayList<String>> listOfLists = Arrays.asList(districts);

            if (listOfLists.get(0).contains(district)) {
                // A non-empty referral, or null text, submits at once; an empty referral first
                // asks through showReferralDialog.
                if ((referralInput.getText() == null || !referralInput.getText().toString().equals(""))) {
                    submit(json);
                } else {
                    showReferralDialog(json);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Enter Valid District", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * With no stored tractor array, library mode just finishes and otherwise the login screen
     * opens with clear-top; once tractors exist, the settings screen opens as a new task and this
     * one finishes.
     */
    public void cancelAddTractor(View view) {
        SharedPreferences sp = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        if (sp.getString("tractor_arr", "").equals("")) {
            if (PreferenceStore.instance.isLib()) {
                finish();
            } else {
                Intent intent = new Intent(this, LoginV2Activity.class);
                TractorDataHelper.startActivityClearTop(intent, getApplicationContext());
            }
        } else {
            Intent intent = new Intent(this, SettingsActivity.class);
            TractorDataHelper.startActivityNewTask(intent, getApplicationContext());
            finish();
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing that field's error
     * and returning false. The name must have 1 to 30 characters, and the year error message ends
     * with the current year. Chassis and referral are not checked.
     */
    public boolean validateInputs() {
        if (userNameInput.getText().toString().equals("")) {
            UiHelper.showFieldError(userNameInput, getString(StringResourceIds.validation_empty_name));
            return false;
        } else if(userNameInput.getText().toString().length() > 30) {
            UiHelper.showFieldError(userNameInput, getString(StringResourceIds.user_name_too_long));
            return false;
        } else if (birthdayInput.getText().toString().equals("")) {
            UiHelper.showFieldError(birthdayInput, getString(StringResourceIds.validation_empty_birthday));
            return false;
        } else if (engineHoursInput.getText().toString().equals("")) {
            UiHelper.showFieldError(engineHoursInput, getString(StringResourceIds.engine_hours_empty_warning));
            return false;
        } else if (!DateUtils.isValidYear(yearInput.getText().toString())) {
            Logger.debug("Year sent %s", yearInput.getText().toString());
            UiHelper.showFieldError(yearInput, getString(StringResourceIds.validation_wrong_year) + Calendar.getInstance().get(Calendar.YEAR));
            return false;
        } else if (purchaseDateInput.getText().toString().equals("")) {
            UiHelper.showFieldError(purchaseDateInput, getString(StringResourceIds.validation_empty_purchase_date));
            return false;
        } else if (!serviceDateInput.getText().toString().equals("") && formatDate(serviceDateInput.getText().toString()).compareTo(formatDate(purchaseDateInput.getText().toString())) < 0) {
            UiHelper.showFieldError(serviceDateInput, getString(StringResourceIds.validation_invalid_service_date));
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_add_tractor);

        prefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        // A missing "curr_usr_id" leaves -1, which later keeps the user and tractor objects out of
        // the request.
        userId = prefs.getInt("curr_usr_id", -1);

        Logger.info("User ID recieved from the shared preferences is %s", userId);

        // A missing or empty passcode shows a toast and calls onBackPressed; the rest of onCreate
        // still runs after that.
        if (getIntent().hasExtra("passcode") && !getIntent().getStringExtra("passcode").isEmpty()) {
            passcode = getIntent().getStringExtra("passcode");
        } else {
            Toast.makeText(this, "Passcode should not be empty", Toast.LENGTH_LONG).show();
            onBackPressed();
        }

        intentMake = getIntent().getStringExtra("make");
        intentModel = getIntent().getStringExtra("model");

        Logger.info("User make  model received from passcode is %s %s", intentMake, intentModel);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // bindViews comes before the listeners and the prefill, which use its views; the pickers
        // are built last, and until then the listeners check for null dialogs.
        bindViews();

        setupListeners();

        fillSavedDetails();

        setupDatePickers();

        TractorDataHelper.setStatusBarColor(this, ColorRes.color_md_grey_300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first open.
        AnalyticsTracker.logEventWithBundle(this, new Bundle(), "opened_add_tractor_activity");
    }

    /**
     * The dialog cannot be cancelled, so the user must answer yes, which submits without a
     * referral, or no, which returns to the form.
     */
    private void showReferralDialog(JSONObject json) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleResourceIds.EmptyReferralDialogStyle);
        builder.setTitle(getString(StringResourceIds.no_referral_title))
                .setMessage(getString(StringResourceIds.referral_message))
                .setPositiveButton(getString(StringResourceIds.yes), (dialog, id) -> confirmReferralSkip(json, dialog, id))
                .setNegativeButton(getString(StringResourceIds.no), (dialog, id) -> dismissDialog(dialog, id))
                .setIcon(DrawableIds.ic_info_outline_blue_24dp)
                .setCancelable(false);
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }
}

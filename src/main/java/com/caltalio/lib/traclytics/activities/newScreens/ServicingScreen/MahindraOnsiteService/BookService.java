/*
 * Drives a form activity that either books a new onsite service request or, when started with a
 * serialized "service_request" extra, reschedules that request with its fields prefilled. Each
 * picker field opens a dialog, the Places autocomplete screen or a nearby-station list, and their
 * results land in the EditTexts and in fields such as serviceDate, serviceStationId,
 * selectedLatLng and addressLatLng, which the JSON builders read later. Every network call goes
 * through an ApiCallback whose onNext copies StatusCode and StatusMsg into one-element arrays,
 * which onComplete then reads, with a progress Snackbar shown on subscribe and hidden on finish.
 * The two Disposable fields let only one of the station and serial lookups run at a time. onPause
 * disposes both and clears the static resumed flag, so late lookup callbacks skip their UI work.
 * Submission runs validateForm first and then sends either the booking JSON or the reschedule
 * JSON.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.RId;
import com.caltalio.lib.traclytics.Services.FetchAddressIntentService;
import com.caltalio.lib.traclytics.StringConstants;
import com.caltalio.lib.traclytics.models.ServiceRequest;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;

import callbacks.ApiCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api.DateUtils;
import api.AnalyticsTracker;
import api.TraclyticsApi;
import api.TractorDataHelper;

import api.UiHelper;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class BookService extends AppCompatActivity implements DatePickerDialog.OnDateSetListener ,
TimePickerDialog.OnTimeSetListener {

    @BindView(RId.toolbar) public Toolbar toolbar;

    /**
     * Bound by ButterKnife.bind in onCreate. Six of these fields are tapped rather than typed
     * into, because initClickListeners attaches a picker or lookup to each of them.
     */
    @BindView(RId.editTextInputSerialNumber) public EditText editTextInputSerialNumber;
    @BindView(RId.editTextCustomerName) public EditText editTextCustomerName;
    @BindView(RId.editTextPhoneNumber) public EditText editTextPhoneNumber;
    @BindView(RId.editTextServiceStation) public EditText editTextServiceStation;
    @BindView(RId.editTextInputAddress) public EditText editTextInputAddress;
    @BindView(RId.editTextRequestDescription) public EditText editTextRequestDescription;
    @BindView(RId.editTextServiceDate) public EditText editTextServiceDate;
    @BindView(RId.editTextServiceTime) public EditText editTextServiceTime;
    @BindView(RId.formDescription) public TextView formDescription;
    @BindView(RId.editTextTypeOfService) public EditText editTextTypeOfService;

    /**
     * Both pickers are built once in initDialogs. The null checks in the click handlers show a
     * toast if a dialog was never created.
     */
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private AlertDialog serviceTypeDialog ;
    /**
     * Each one holds an in-flight lookup. A field that is null or disposed means nothing is
     * running, and both click handlers check both fields before starting another request.
     */
    private Disposable stationDisposable = null;
    private Disposable serialDisposable = null;
    /**
     * Serial numbers cached after the first successful fetch. While the list is empty, tapping the
     * serial field fetches again; once it is filled, the tap only reopens the dialog.
     */
    private ArrayList<String> serialNumbers = new ArrayList<>();
    /**
     * Seeded in initDialogs with the current clock time and overwritten by every onTimeSet call,
     * including one whose time is then rejected.
     */
    private int selectedHour;
    private int selectedMinute;
    /**
     * Date in yyyy-MM-dd form for the server, kept apart from the readable "MMMM dd, yyyy" text
     * shown in editTextServiceDate. Set by onDateSet or fillFromRequest.
     */
    private String serviceDate ;
    /**
     * Holds the message from the first check that fails in validateForm; onSubmitRequestClicked
     * shows it as a toast.
     */
    private String validationError="";
    /**
     * At most one progress snackbar exists at a time, because showLoading always hides the
     * previous one before creating a new one.
     */
    private Snackbar loadingSnackbar = null ;
    /**
     * Stays 0 until the station screen returns an "id" extra in onActivityResult. Sent as
     * AssignToServiceStationId.
     */
    private int serviceStationId = 0;
    /**
     * True only when onCreate found a ServiceRequest extra. It selects the reschedule path in
     * onSubmitRequestClicked.
     */
    private boolean rescheduling = false;
    private ServiceRequest serviceRequest;
    /**
     * Rebuilt on every handleError call. The submit observers pass it to analytics right after
     * that call.
     */
    private Bundle errorBundle ;
    /**
     * Street returned by reverse geocoding the last known location. Later address edits do not
     * change it, and it is sent as UserCurAddress.
     */
    private String currentStreet = "";
    /**
     * Coordinates of the address picked through autocomplete, or taken from the request being
     * rescheduled. buildBookingJson prefers these over addressLatLng.
     */
    private LatLng selectedLatLng;
    /**
     * Set by forward geocoding the typed address when the station field is tapped. It is sent as
     * the user's current position and handed to the station screen.
     */
    private LatLng addressLatLng;
    /**
     * Static, so it is shared by every instance of this activity. The lookup callbacks check it
     * before showing dialogs, toasts or starting activities.
     */
    private static boolean resumed = false;

    /**
     * Fields requested from the autocomplete screen. onActivityResult reads only the location and
     * the formatted address.
     */
    private List<Place.Field> placeFields = Arrays.asList(Place.Field.FORMATTED_ADDRESS ,
            Place.Field.DISPLAY_NAME , Place.Field.LOCATION);

    /**
     * Called by AddressResultReceiver when the address service reports result code 0. It fills the
     * address field with the device's street and keeps that street in currentStreet for the
     * booking payload.
     */
    private void applyLocationData(Bundle locationData){
        Logger.debug("Address - %s, %s, %s" ,
                locationData.getString("LOCATION_DATA_CITY") ,
                locationData.getString("LOCATION_DATA_AREA") ,
                locationData.getString("LOCATION_DATA_STREET")
                );
        currentStreet = locationData.getString("LOCATION_DATA_STREET");
        editTextInputAddress.setText(locationData.getString("LOCATION_DATA_STREET"));
    }

    private void requestLastLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The block runs only when neither fine nor coarse location is granted; either permission
        // alone is enough to ask for the last location.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, getString(StringResourceIds.no_location_permission_manually_enable),
                    Toast.LENGTH_LONG).show();
        } else {
            // The fused provider can deliver a null last location, which reverseGeocode ignores,
            // so the address field then stays empty.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this::reverseGeocode);
        }
    }

    /**
     * Prefills name and phone from the private user-details preferences, then starts the
     * reverse-geocoding chain that fills the address. onCreate calls this only when not
     * rescheduling.
     */
    private void loadUserDetails(){
        SharedPreferences pref = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS" , Context.MODE_PRIVATE);
        String customerName = pref.getString("user_name" , "");
        long phoneNumber = pref.getLong("mm_phone" , -1);
        editTextCustomerName.setText(customerName);
        // -1 is the default for a missing "mm_phone" key, so in that case the phone field stays
        // empty for the user to type.
        if (phoneNumber != -1){
            editTextPhoneNumber.setText(String.valueOf(phoneNumber));
        }else{
            editTextPhoneNumber.setFocusable(true);
        }
        requestLastLocation();
    }

    /**
     * Turns the stored yyyy-MM-dd date into the "MMMM dd, yyyy" display text and copies every
     * other request field into its EditText.
     */
    private void fillFromRequest(ServiceRequest req){
        SimpleDateFormat output = new SimpleDateFormat("MMMM dd, yyyy" , Locale.ENGLISH);
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd" , Locale.ENGLISH);
        try {
            Date outDate = input.parse(req.getServiceDate());
            serviceDate = req.getServiceDate();
            editTextServiceDate.setText(output.format(outDate));
        } catch (ParseException e) {
            e.printStackTrace();
            serviceDate = "";
            editTextServiceDate.setText("");
        }
        // The request stores its coordinates as strings. They are parsed here so the original
        // position is kept unless the user picks a new address through autocomplete.
        selectedLatLng = new LatLng (Double.parseDouble(req.getReqLatitude()) , Double.parseDouble(req.getReqLongitude()));
        editTextInputAddress .setText(req.getLocation());
        editTextServiceTime.setText(req.getServiceTime());
        editTextCustomerName.setText(req.getCustomerName());
        editTextPhoneNumber.setText(req.getCustomerMobileNo());
        editTextTypeOfService.setText(req.getServiceType());
        editTextInputSerialNumber.setText(req.getTractorSrNo());
        editTextRequestDescription.setText(req.getDescription());
    }

    /**
     * Assembles the new-booking payload from the form, the preferences and the two LatLng fields.
     * The user-id check throws before any put, so a missing id is reported and an empty object is
     * returned.
     */
    private JSONObject buildBookingJson(){
        JSONObject booking = new JSONObject();
        SharedPreferences pref = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS" , Context.MODE_PRIVATE);
        int userId = pref.getInt("mm_userid"  , -1);
        try {
            if (userId == -1){
                throw new Exception("UserId Not stored in SharedPreferences and on Booking Screen.");
            }
            booking.put("AssignToMechUserId" , 0);
            booking.put("AssignToServiceStationId" , serviceStationId);
            booking.put("CreatedBy" , userId);
            booking.put("CustUserId" , userId);
            booking.put("Description" , editTextRequestDescription.getText().toString());
            booking.put("Location" , editTextInputAddress.getText().toString());
            // Autocomplete or prefilled coordinates take priority. Otherwise the point
            // forward-geocoded from the typed address in onServiceStationClick is used.
            if (selectedLatLng!= null) {
                booking.put("ReqLatitude", selectedLatLng.latitude);
                booking.put("ReqLongitude", selectedLatLng.longitude);
            } else {
                booking.put("ReqLatitude", addressLatLng.latitude);
                booking.put("ReqLongitude", addressLatLng.longitude);
            }
            booking.put("TractorSrNo" , editTextInputSerialNumber.getText().toString());
            booking.put("ReqLogBy"  , "Cust");
            booking.put("ServiceDate"  , serviceDate);
            // ServiceStationId is always sent as 0. The chosen station travels in
            // AssignToServiceStationId instead.
            booking.put("ServiceStationId" , 0);
            booking.put("ServiceTime" , editTextServiceTime.getText().toString());
            booking.put("ServiceType"  , editTextTypeOfService.getText().toString());
            booking.put("CheckUserId" , userId);
            // These current-position fields always come from addressLatLng and currentStreet,
            // whichever request coordinates were chosen above.
            booking.put("UserCurLatitude" , addressLatLng.latitude);
            booking.put("UserCurLongitude" , addressLatLng.longitude);
            booking.put("UserCurAddress" , currentStreet);
            booking.put("AppFlag" , "CSTA");
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
            Logger.report(e);
        }
    return booking;
    }

    /**
     * Unlike the booking payload, this keeps the original request's coordinates and CreatedBy
     * value, and adds ServiceNo so the server can tell which request to change. The user id is
     * read twice from preferences and defaults to -1.
     */
    private JSONObject buildRescheduleJson(ServiceRequest serviceRequest){
        JSONObject reschedule = new JSONObject();
        SharedPreferences pref = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS" , Context.MODE_PRIVATE);
        try {
            reschedule.put("AssignToMechUserId", 0);
            reschedule.put("AssignToServiceStationId", serviceStationId);
            reschedule.put("CreatedBy", serviceRequest.getCreatedBy());
            reschedule.put("CustUserId",
                    pref.getInt("mm_userid" , -1));
            reschedule.put("Description",
                    editTextRequestDescription.getText().toString());
            reschedule.put("Location",
                    editTextInputAddress.getText().toString());
            reschedule.put("ReqLatitude",
                    Double.parseDouble(serviceRequest.getReqLatitude()));
            reschedule.put("ReqLogBy", "Cust");
            reschedule.put("ReqLongitude",
                    Double.parseDouble(serviceRequest.getReqLongitude()));
            reschedule.put("ServiceDate", serviceDate);
            reschedule.put("ServiceNo", serviceRequest.getServiceNumber());
            reschedule.put("ServiceStationId", 0);
            reschedule.put("ServiceTime",
                    editTextServiceTime.getText().toString());
            reschedule.put("ServiceType",
                    editTextTypeOfService.getText().toString());
            reschedule.put("TractorSrNo",
                    editTextInputSerialNumber.getText().toString());
            reschedule.put("CheckUserId",
                    pref.getInt("mm_userid" , -1));
            reschedule.put("AppFlag" , "CSTA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reschedule;
    }

    /**
     * The id is put before the check, so a missing user still produces {"UserId": -1}. The thrown
     * exception is only reported and does not stop the fetch.
     */
    private JSONObject buildUserIdJson(){
        JSONObject jsonObject = new JSONObject();
        SharedPreferences pref = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS" , Context.MODE_PRIVATE);
        int userId = pref.getInt("mm_userid" , -1);
        try {
            jsonObject.put("UserId" , userId);
            if (userId == -1){
                throw new Exception("UserId Not stored in SharedPreferences and on Booking Screen.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            Logger.report(e);
        }

        return jsonObject;
    }

    /**
     * Collects the TractorSrNo value of each array element. An element missing that key is
     * skipped, and a null or empty array gives an empty list.
     */
    private ArrayList<String> parseSerialNumbers(JSONArray json){
        ArrayList<String> serialsList = new ArrayList<>();
        if ((json != null) && (json.length() > 0)){
            for (int i=0 ; i< json.length() ; i++){
                try {
                    serialsList.add(json.getJSONObject(i).getString("TractorSrNo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return serialsList;
    }

    /**
     * A NetworkError contributes its numeric code to both the toast and errorBundle. Any other
     * throwable contributes its message instead.
     */
    private void handleError(Throwable throwable){
        hideLoading();
        errorBundle = new Bundle();
        if (throwable instanceof network.NetworkError){
            network.NetworkError error = (network.NetworkError) throwable;
            errorBundle.putInt("error_code" , error.getErrorCode());
            Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + error.getErrorCode(), Toast.LENGTH_SHORT).show();
        }else {
            errorBundle.putString("error_msg" , throwable.getMessage());
            Toast.makeText(getApplicationContext(), "Some server error occurred - " +
                    throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Places may be initialized only once per process, so the isInitialized guard lets onCreate
     * run again without reinitializing.
     */
    private void initPlaces(){
        if (!Places.isInitialized()){
            Places.initializeWithNewPlacesApiEnabled(getApplicationContext() , StringConstants.MAP_API_KEY);
        }
    }

    /**
     * Stops quietly on a null location. It starts the address service only when the platform
     * reports a Geocoder backend, and the receiver's Handler belongs to the thread that calls
     * this, which is the main thread for the success listener.
     */
    private void reverseGeocode(Location location){
        if (location == null)
            return;
        if (Geocoder.isPresent()){
            startAddressService(location , new AddressResultReceiver(new Handler() , this));
        }else{
            showMessage("Geocoder Unavailable");
        }
    }

    /**
     * Indexes 0 to 2 match the three labels built in initDialogs. Any other index leaves the text
     * unchanged, but the dialog is still dismissed.
     */
    private void onServiceTypeSelected(String[] serviceTypes , DialogInterface dialogInterface , int index){
        switch (index){
            case 0:
                editTextTypeOfService.setText(serviceTypes[0]);
                break;
            case 1:
                editTextTypeOfService.setText(serviceTypes[1]);
                break;
            case 2:
                editTextTypeOfService.setText(serviceTypes[2]);
                break;
        }
        dialogInterface.dismiss();
    }

    /**
     * Hides the keyboard first so it does not cover the picker.
     */
    private void onServiceDateClick(View v){
        UiHelper.hideKeyboard(v);
        if (datePickerDialog != null)
            datePickerDialog.show();
        else
            Toast.makeText(this , StringResourceIds.unable_to_chnage_service_date, Toast.LENGTH_SHORT).show();
    }

    /**
     * A date must be chosen first, because onTimeSet parses the date text to decide whether the
     * one-hour rule applies.
     */
    private void onServiceTimeClick(View v){
        UiHelper.hideKeyboard(v);
        if (!this.editTextServiceDate.getText().toString().equals("")) {
            if (timePickerDialog != null)
                timePickerDialog.show();
            else
                Toast.makeText(this, StringResourceIds.unable_to_change_time, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getApplicationContext() , StringResourceIds.onsite_instruction_select_date_first , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forward-geocodes the typed address to its first match, stores it in addressLatLng, and sends
     * it as string coordinates to the nearby-station lookup. The lookup runs only when online and
     * when neither lookup Disposable is active.
     */
    private void onServiceStationClick(View v){
        UiHelper.hideKeyboard(v);
        if (!editTextInputAddress.getText().toString().equals("")){
            Geocoder coder = new Geocoder(this);
            try {
                List<Address> addresses = coder.getFromLocationName(editTextInputAddress.getText().toString() , 1);
                if (addresses != null && addresses.size() >0){
                    JSONObject jsonObject = new JSONObject();
                    // addressLatLng is set here even when the network check below then fails, so
                    // buildBookingJson can still use it.
                    addressLatLng = new LatLng(addresses.get(0).getLatitude() , addresses.get(0).getLongitude());
                    try {
                        jsonObject.put("Latitude" , String.valueOf(addressLatLng.latitude));
                        jsonObject.put("Longitude" , String.valueOf(addressLatLng.longitude));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TractorDataHelper.isNetworkConnected(this)){
                        if (stationDisposable == null || stationDisposable.isDisposed()) {
                            if (serialDisposable == null || serialDisposable.isDisposed()) {
                                fetchNearbyStations(jsonObject);
                            }
                            else
                                Toast.makeText(getApplicationContext(), StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(getApplicationContext() , StringResourceIds.network_call_in_progress_wait , Toast.LENGTH_SHORT).show();
                    }else{
                        UiHelper.showMessage(findViewById(android.R.id.content),   getString(StringResourceIds.no_internet_snackbar) , false);
                    }
                }else {
                    // Shown when the geocoder returns no match. An IOException from the lookup
                    // goes to the catch below and gives a different message.
                    Toast.makeText(this , StringResourceIds.error_onsite_location_not_found, Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext() , StringResourceIds.error_onsite_coordinates_not_found, Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext() , StringResourceIds.onsite_instruction_input_address_first, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog's own item listener fills the type field through onServiceTypeSelected.
     */
    private void onServiceTypeClick(View v){
        UiHelper.hideKeyboard(v);
        if (serviceTypeDialog != null)
            serviceTypeDialog.show();
    }

    private void onSerialNumberClick(View v){
        UiHelper.hideKeyboard(v);
        // An empty cache triggers a fetch, and the fetch shows the dialog in its onComplete. A
        // filled cache skips the network call.
        if (serialNumbers == null || serialNumbers.size() == 0){
            if (TractorDataHelper.isNetworkConnected(getApplicationContext())){
                if (stationDisposable == null || stationDisposable.isDisposed()) {
                    if (serialDisposable == null || serialDisposable.isDisposed()) {
                        fetchSerialNumbers();
                    }
                    else
                        Toast.makeText(getApplicationContext(), StringResourceIds.network_call_in_progress_wait, Toast.LENGTH_SHORT).show();                }
                else
                    Toast.makeText(getApplicationContext() , StringResourceIds.network_call_in_progress_wait , Toast.LENGTH_SHORT).show();
            }else
                showMessage(getString(StringResourceIds.no_internet_snackbar));
        }
        else{
            showSerialNumberDialog(serialNumbers);
        }
    }

    /**
     * Opens full-screen autocomplete limited to country code IN and to geocode results. Request
     * code 2 routes the result in onActivityResult.
     */
    private void onAddressClick(View v){
        UiHelper.hideKeyboard(v);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN , placeFields)
                .setCountry("IN")
                .setTypeFilter(TypeFilter.GEOCODE)
                .build(this);
        startActivityForResult(intent , 2);
    }

    /**
     * Takes the array the dialog was built from, so the index always matches the item that was
     * tapped.
     */
    private void onSerialNumberSelected(String[] serialNumbers ,
                                        DialogInterface dialogInterface , int index){
        editTextInputSerialNumber.setText(serialNumbers[index]);
        dialogInterface.dismiss();
    }

    /**
     * The anonymous observer can only capture effectively final locals, so one-element arrays
     * carry the values parsed in onNext over to onComplete.
     */
    private void fetchSerialNumbers(){
        JSONObject jsonObject = buildUserIdJson();
        String[] statusCode = new String[1];
        String[] status = new String[1];
        JSONArray[] serails = new JSONArray[1];
        ApiCallback observer =
                new ApiCallback(){
                    @Override
                    public void onError(Throwable e) {
                        // Disposing before the resumed check reopens the lookup gate even when the
                        // activity is paused.
                        serialDisposable.dispose();
                        if (resumed){
                            handleError(e);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        JSONObject value = (JSONObject) o;
                        try {
                            statusCode[0] = value.getString("StatusCode");
                            status[0] = value.getString("StatusMsg");
                            serails[0] = value.getJSONArray("ResultObject");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        serialDisposable.dispose();
                        hideLoading();
                        if (resumed){
                            // StatusCode is compared as the string "200"; on any other code the
                            // server's StatusMsg is shown instead.
                            if (statusCode[0].equals("200")){
                                serialNumbers = parseSerialNumbers(serails[0]);
                                showSerialNumberDialog(serialNumbers);
                            }else
                                Toast.makeText(getApplicationContext() , status[0] , Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(getString(StringResourceIds.onsite_fetching_serial_numbers));
                        serialDisposable = d;
                    }
                };
        TraclyticsApi.fetchSerialNumbers(observer , jsonObject , getApplicationContext());
    }

    /**
     * Nulling the field after dismissing means a second call does nothing, which matters because
     * handleError and the submit observers can both call this.
     */
    private void hideLoading(){
        if (loadingSnackbar != null && loadingSnackbar.isShown())
            loadingSnackbar.dismiss();
        loadingSnackbar = null;
    }


    /**
     * Unlike the two lookups, this observer keeps no Disposable. So onPause does not cancel it,
     * and its callbacks do not check resumed.
     */
    private void submitBooking(){
        JSONObject jsonObject = buildBookingJson();
        String[] statusCode = new String[1];
        String[] status = new String[1];
        ApiCallback observer =
                new ApiCallback(){
                    @Override
                    public void onError(Throwable e) {
                     hideLoading();
                     handleError(e);
                        AnalyticsTracker.logEventWithBundle(BookService.this, errorBundle,"booking_failure");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(getString(StringResourceIds.onsite_booking_service));
                        try {
                            Logger.debug("Sending JSON Object %s" , jsonObject.toString(2));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        // On "200" the activity finishes, but the toast below still runs, so the
                        // server's message appears whether or not the booking succeeded.
                        if (statusCode[0].equals("200")) {
                            Bundle tempBundle = new Bundle();
                            AnalyticsTracker.logEventWithBundle(BookService.this, tempBundle, "booking_success");
                            finish();
                        }
                        Toast.makeText(getApplicationContext() , status[0] , Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        JSONObject value = (JSONObject) o;
                        try {
                            statusCode[0] = value.getString("StatusCode");
                            status[0] = value.getString("StatusMsg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                };
        TraclyticsApi.addOnsiteServiceRequest(observer , jsonObject , getApplicationContext());
    }

    /**
     * onNext decides success from StatusCode. On success, onComplete opens the station list with
     * request code 1, passing the stations as a JSON string and addressLatLng as the current
     * location.
     */
    private void fetchNearbyStations(JSONObject json){
        boolean[] success = new boolean[]{false};
        String[] status = new String[1];
        JSONArray[] stations = new JSONArray[1];
        ApiCallback observer =
                new ApiCallback(){
                    @Override
                    public void onComplete() {
                        // Disposed first, as in the serial fetch, so a later tap can start a new
                        // lookup even if this one finished while paused.
                        stationDisposable.dispose();
                        hideLoading();
                        if (resumed){
                            if (success[0]){
                                Intent intent = new Intent(BookService.this, LocateServiceStation.class);
                                intent.putExtra("stationArray" , stations[0].toString());
                                intent.putExtra("currentLocation" , addressLatLng);
                                startActivityForResult(intent , 1);
                            }else{
                                Toast.makeText(getApplicationContext() , status[0] , Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stationDisposable.dispose();
                        if (resumed){
                            handleError(e);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        JSONObject value = (JSONObject) o;
                        try {
                            if (value.getString("StatusCode").equals("200")) {
                                success[0] = true;
                                stations[0] = value.getJSONArray("ResultObject");
                            } else {
                                success[0] = false;
                                status[0] = value.getString("StatusMsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        stationDisposable = d;
                        showLoading(getString(StringResourceIds.onsite_fetching_service_station));
                    }
                };
        Logger.debug("JSON OBJECT for fetch nearby stations %s" , json);
        TraclyticsApi.getStationsNearLatLong(observer ,json , getApplicationContext());
    }

    /**
     * Same flow as submitBooking but with the reschedule payload and endpoint. On "200" it
     * finishes after logging, and the toast shows StatusMsg in either case.
     */
    private void submitReschedule(ServiceRequest req){
        JSONObject reschedulObject = buildRescheduleJson(req);
        String[] status = new String[1];
        String[] statusCode = new String[1];
        ApiCallback observer =
                new ApiCallback(){
                    @Override
                    public void onError(Throwable e) {
                     hideLoading();
                     handleError(e);
                        AnalyticsTracker.logEventWithBundle(BookService.this, errorBundle, "reschedule_failure");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        try {
                            Logger.debug("Sending JSON Object %s", reschedulObject.toString(2));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showLoading(getString(StringResourceIds.onsite_rescheduling_service));
                    }

                    @Override
                    public void onNext(Object o) {
                        JSONObject value = (JSONObject) o;
                        try {
                            status[0] = value.getString("StatusMsg");
                            statusCode[0] = value.getString("StatusCode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        if (statusCode[0].equals("200")) {
                            AnalyticsTracker.logEventWithBundle(BookService.this, new Bundle(), "reschedule_success");
                            finish();
                        }
                        Toast.makeText(getApplicationContext(), status[0], Toast.LENGTH_SHORT).show();
                    }
                };
        TraclyticsApi.rescheduleAddress(observer , reschedulObject  , getApplicationContext());
    }

    /**
     * The date picker allows today up to 14 days ahead. minDate is read for the lower bound before
     * the 14 days are added, so both bounds come from one Calendar.
     */
    private void initDialogs(){
        Calendar minDate = Calendar.getInstance();
        int _year = minDate.get(Calendar.YEAR);
        int _month = minDate.get(Calendar.MONTH);
        int _date = minDate.get(Calendar.DATE);
        datePickerDialog = new DatePickerDialog(this, this, _year, _month, _date);
        datePickerDialog.getDatePicker().setMinDate(minDate.getTime().getTime());
        minDate.add(Calendar.DATE ,14);
        datePickerDialog.getDatePicker().setMaxDate(minDate.getTime().getTime());
        // Adding whole days does not change the time of day, so the time picker opens at the
        // current clock time, in 12-hour mode because is24HourView is false.
        selectedHour = minDate.get(Calendar.HOUR_OF_DAY);
        selectedMinute = minDate.get(Calendar.MINUTE);
        timePickerDialog = new TimePickerDialog(this , this , selectedHour , selectedMinute , false);
        AlertDialog.Builder serviceTypeDialogBuilder = new AlertDialog.Builder(this);
        serviceTypeDialogBuilder.setTitle(StringResourceIds.select_type_of_service_dialog);
        String[] serviceTypes = new String[]{"Scheduled Service" , "Unscheduled Service" , "Post Warranty"};
        serviceTypeDialogBuilder.setItems(serviceTypes ,
                (dialogInterface , index) -> onServiceTypeSelected(serviceTypes , dialogInterface , index));
        serviceTypeDialogBuilder.setCancelable(true);
        serviceTypeDialog = serviceTypeDialogBuilder.create();
    }

    /**
     * The title is set only when an action bar exists; onCreate may replace it with the reschedule
     * title.
     */
    private void initToolbar(){
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(StringResourceIds.book_onsite_service_activity_label);
        }
    }

    /**
     * Binds each picker-style field to its handler; the customer name, phone and description
     * fields get no listener and are typed into directly.
     */
    private void initClickListeners(){
        this.editTextServiceDate.setOnClickListener(v -> onServiceDateClick(v));
        this.editTextServiceTime.setOnClickListener(v -> onServiceTimeClick(v));
        this.editTextServiceStation.setOnClickListener(v -> onServiceStationClick(v));
        this.editTextTypeOfService.setOnClickListener(v -> onServiceTypeClick(v));
        this.editTextInputSerialNumber.setOnClickListener(v -> onSerialNumberClick(v));
        this.editTextInputAddress.setOnClickListener(v -> onAddressClick(v));
    }


    /**
     * A new dialog is built on every call, so it always reflects the latest contents of the list
     * passed in.
     */
    private void showSerialNumberDialog(ArrayList<String > serialNumberList){
        AlertDialog.Builder serialDialogBuilder =  new AlertDialog.Builder(this);
        serialDialogBuilder.setTitle(StringResourceIds.onsite_dialog_choose_serial_number_to_service);
        String[] serialeNumbers = serialNumberList.toArray(new String[serialNumberList.size()]);
        serialDialogBuilder.setItems(serialeNumbers ,
                (dialogInterface, i) -> onSerialNumberSelected(serialeNumbers , dialogInterface , i));
        serialDialogBuilder.setCancelable(true);
        serialDialogBuilder.show();
    }

    /**
     * Checks run in the order the form is laid out, and only the first failure is reported.
     * Example: an empty serial and a two-letter address report only the serial message. The
     * address needs at least 3 characters, and the literal text "null" counts as an invalid date
     * or time.
     */
    private boolean validateForm(){
        if (editTextInputSerialNumber.getText().toString().length() == 0){
            validationError = getString(StringResourceIds.onsite_validation_serial_number);
            return false;
        }
        if (editTextCustomerName.getText().toString().length() == 0){
            validationError =getString(StringResourceIds.onsite_validation_customer_name);
            return false;
        }
        if (!TractorDataHelper.isValidPhone(editTextPhoneNumber.getText().toString())){
            validationError = getString(StringResourceIds.invalid_phone_number);
            return false;
        }
        if (editTextInputAddress.getText().toString().length() < 3){
            validationError = getString(StringResourceIds.onsite_validation_address);
            return false;
        }
        if (editTextServiceStation.getText().toString().length() == 0){
            validationError=getString(StringResourceIds.onsite_validation_service_station);
            return false;
        }
        if (editTextRequestDescription.getText().toString().length() == 0){
            validationError = getString(StringResourceIds.onsite_validation_request_desc);
            return false;
        }
        if (editTextTypeOfService.getText().toString().length() == 0){
            validationError=getString(StringResourceIds.onsite_validation_type_of_service);
            return false;
        }
        if (editTextServiceDate.getText().toString().length() == 0){
            validationError=getString(StringResourceIds.onsite_validation_service_date);
            return false;
        }else if (editTextServiceDate.getText().toString().equalsIgnoreCase("null")){
            validationError = getString(StringResourceIds.onsite_validation_invalid_date);
            return false;
        }
        if (editTextServiceTime.getText().toString().length() == 0){
            validationError=getString(StringResourceIds.onsite_validation_service_time);
            return false;
        }else if (editTextServiceTime.getText().toString().equalsIgnoreCase("null")){
            validationError=getString(StringResourceIds.onsite_validation_invalid_time);
            return false;
        }
        return true;
    }

    /**
     * Hides any current snackbar first, so switching from one loading message to another leaves a
     * single progress bar.
     */
    private void showLoading(String loadingMessage){
        hideLoading();
        loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content)
                ,getApplicationContext(),
                loadingMessage);
        loadingSnackbar.show();
    }

    private void showMessage(String message){
        UiHelper.showMessage(findViewById(android.R.id.content) , message , false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 returns from the station list and 2 from autocomplete, matching the codes
        // passed to startActivityForResult.
        if (requestCode == 1){
           if (resultCode == RESULT_OK){
               String serviceStationName = data.getStringExtra("result");
               // A result without an "id" extra leaves the station id at 0.
               this.serviceStationId = data.getIntExtra("id" , 0);
               this.editTextServiceStation.setText(serviceStationName);
           }else {
               Toast.makeText(getApplicationContext() ,StringResourceIds.onsite_no_service_station_selected, Toast.LENGTH_SHORT).show();
           }
        }else if(requestCode == 2){
            if (resultCode == RESULT_OK){
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Replacing selectedLatLng here makes the booking use the picked place's
                // coordinates rather than the geocoded typed text.
                selectedLatLng = place.getLocation();
                editTextInputAddress.setText(place.getFormattedAddress());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR){
                Status status = Autocomplete.getStatusFromIntent(data);
                // Only a non-success status is reported, but the status message is toasted either
                // way.
                if (status.getStatus() != Status.RESULT_SUCCESS){
                    Logger.report(new Exception(status.getStatusMessage()));
                }
                Toast.makeText(getApplicationContext() , status.getStatusMessage() , Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED){
                Toast.makeText(getApplicationContext() , StringResourceIds.onsite_no_address_selected , Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base class already finishes the activity on back; finish() is called again after it.
        super.onBackPressed();
        finish();
    }

    /**
     * ButterKnife.bind must run before the init methods, because they all use the bound views. The
     * extra then decides between the reschedule prefill and the new-booking defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_book_service);
        ButterKnife.bind(this);
        this.initToolbar();
        this.initDialogs();
        this.initClickListeners();
        this.initPlaces();
        if (getIntent() != null){
            // The cast yields null when the extra is missing, which selects the new-booking branch
            // below.
            ServiceRequest req = (ServiceRequest)getIntent().getSerializableExtra("service_request");
            if (req != null){
                this.rescheduling = true;
                this.serviceRequest = req;
                if (this.getSupportActionBar() != null){
                    AnalyticsTracker.logEventWithBundle(this,  new Bundle(), "opened_reschedule_section");
                    this.getSupportActionBar().setTitle(StringResourceIds.service_reschedule_title);
                }
                // The reschedule path skips loadUserDetails, so no location request is made and
                // the address comes from the request.
                this.formDescription.setText(StringResourceIds.reschedule_form_update);
                this.fillFromRequest(req);
            }else{
                this.rescheduling = false;
                this.loadUserDetails();
                AnalyticsTracker.logEventWithBundle(this , new Bundle() , "opened_booking_section");
            }
        }else{
            this.rescheduling = false;
            this.loadUserDetails();
        }
    }

    /**
     * The picker's month is zero-based, the same as Calendar.MONTH, so it is stored without
     * adjustment. One date yields both the display text and the yyyy-MM-dd serviceDate.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR , year);
        calendar.set(Calendar.MONTH , month);
        calendar.set(Calendar.DATE , dayOfMonth);
        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy" , Locale.ENGLISH);
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String dt = dateFormat.format(date);
        serviceDate = inputDateFormat.format(date);
        editTextServiceDate.setText(dt);
    }

    /**
     * Parses the displayed date back into a Calendar to tell whether the service is today. Only
     * same-day times get the one-hour check, and a rejected time leaves the previous text in
     * place.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        selectedMinute = minute;
        selectedHour = hourOfDay;
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy" , Locale.ENGLISH);
        Calendar serviceCalender = Calendar.getInstance();
        Calendar now = (Calendar) serviceCalender.clone();
        try {
            Date serviceDate = dateFormat.parse(editTextServiceDate.getText().toString());
            serviceCalender.setTime(serviceDate);
            // for a service today, the time must be more than an hour from now.
            if (serviceCalender.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                    serviceCalender.get(Calendar.DATE) == now.get(Calendar.DATE)){
                // Example: at 10:30 now is 630 minutes. Choosing 11:15 gives 675 and a difference
                // of 45, which is rejected. Choosing 11:31 gives 691 and a difference of 61, which
                // is accepted, and exactly 60 is also rejected.
                int selectedTimeInMins = hourOfDay * 60 + minute;
                int currentTimeInMins = (now.get(Calendar.HOUR_OF_DAY)) * 60 + now.get(Calendar.MINUTE);
                int timeDiff = selectedTimeInMins - currentTimeInMins;
                if (timeDiff > 60){
                    String formattedTime = DateUtils.formatTime(hourOfDay , minute);
                    editTextServiceTime.setText(formattedTime);
                }else{
                    Toast.makeText(getApplicationContext() ,
                            StringResourceIds.onsite_instruction_time_validation , Toast.LENGTH_SHORT).show();
                }
            }else {
                String formattedTime = DateUtils.formatTime(hourOfDay , minute);
                editTextServiceTime.setText(formattedTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),
                    StringResourceIds.error_onsite_cannot_select_time, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The up arrow finishes the activity, and the event is still passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing resumed and disposing both lookups stops their onComplete or onError from acting on
     * a paused screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (stationDisposable != null && !stationDisposable.isDisposed())
            stationDisposable.dispose();
        if (serialDisposable != null && !serialDisposable.isDisposed())
            serialDisposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Validates first, then checks the network, and sends a reschedule only when rescheduling is
     * true and a request is held. In every other case it sends a new booking.
     */
    public void onSubmitRequestClicked(View view) {
        if (validateForm()) {
            if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
                if (rescheduling) {
                    if (serviceRequest != null)
                        submitReschedule(serviceRequest);
                    else
                        submitBooking();
                } else
                    submitBooking();
            } else
                showMessage(getString(StringResourceIds.no_internet_snackbar));
        }
        else
            Toast.makeText(getApplicationContext() , validationError , Toast.LENGTH_SHORT).show();


    }
        /**
         * Carries the address service's reply back to the activity. The WeakReference lets a
         * destroyed activity be collected, and result code 0 means a street was found.
         */
        static class AddressResultReceiver extends ResultReceiver {

            private WeakReference<BookService> activityRef;

            AddressResultReceiver(Handler handler , BookService localActivity) {
                super(handler);
                activityRef = new WeakReference<>(localActivity);
            }

            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // A null bundle or a collected activity ends the call without any UI work.
                if (resultData == null)
                    return ;
                if (activityRef == null || activityRef.get() == null)
                    return;
                if (resultCode == 0)
                    activityRef.get().applyLocationData(resultData);
                else
                    activityRef.get().showMessage(activityRef.get().getString(StringResourceIds.no_address_found));
            }

        }
        /**
         * Packs the receiver and the location as extras. The started service answers through the
         * receiver rather than through an activity result.
         */
        protected void startAddressService(Location location , AddressResultReceiver receiver){
            Intent intent = new Intent(this , FetchAddressIntentService.class);
            intent.putExtra("RECEIVER" , receiver);
            intent.putExtra("LOCATION_DATA_EXTRA" , location);
            this.startService(intent);
        }

}

/*
 * Shows one onsite service request: its text fields, a map with customer and service-station
 * markers joined by a dashed line, and a card that can be dragged up and down. onCreate reads the
 * ServiceRequest from the intent, fills the views and asks for the map. onMapReady places the
 * markers and stores both points; onMapLoaded then draws the route and refits the camera whenever
 * the map view is resized. Dragging the card through onTouch calls expandSheet or collapseSheet,
 * which resize the map and flip the shared expanded flag. Tapping the more-details view posts the
 * service number and, on a "200" reply, opens ServiceChargeActivity with the parsed charges.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.OnsiteServiceCharge;
import com.caltalio.lib.traclytics.models.ServiceRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;

import callbacks.ApiCallback;

import java.util.Arrays;
import java.util.List;

import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import infowindow.MarkerInfoAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

import network.NetworkError;

import io.reactivex.disposables.Disposable;

public class ServiceDetails extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback,
    View.OnTouchListener {
  /**
   * The request passed in under the "service_request" extra. When the extra is absent it stays
   * null: no views are filled and the map shows a wide default view.
   */
  private ServiceRequest serviceRequest;
  private GoogleMap googleMap;
  /**
   * Customer and station points, set in onMapReady. onMapLoaded draws the route only when both are
   * non-null.
   */
  private LatLng requestLatLng, stationLatLng;
  private SupportMapFragment mapFragment;
  /**
   * Difference between the card's Y and the finger's raw Y at touch-down. It is added to each
   * later raw Y, so the card keeps the same grip point while it is dragged.
   */
  private float touchOffset = 0;
  /**
   * initialY is the card's Y at the very first touch and is the lowest position the card may be
   * dragged to. touchDownY and releaseY are the finger's raw Y at press and at release; their
   * difference decides whether to expand or collapse.
   */
  float initialY, touchDownY = 0, releaseY;
  /**
   * expanded starts true. collapseSheet changes the map height only when expanded is false and
   * then sets it true; expandSheet does so only when it is true and then sets it false. firstTouch
   * makes onTouch record initialY once.
   */
  boolean expanded = true, firstTouch;
  /**
   * Press and release times in milliseconds. A release within 500 ms of the press also counts as a
   * click.
   */
  long touchDownTime = 0, touchUpTime = 0;
  /**
   * Bounds holding both route points. Built in drawRoute and reused by onMapLayoutChanged; null
   * until a route has been drawn.
   */
  private LatLngBounds.Builder boundsBuilder;

  @BindView(IdResources.indicator_arrow)
  public ImageView imageViewArrow;

  /**
   * Only this annotation's id appears here, but the binding class assigns every field in this
   * declaration from its own id.
   */
  @BindView(IdResources.details_request_id)
  public TextView requestId, tractorSerialNumber, contactNumber, requestedtTime, estimatedDistance, customerName, requestedDate,
      estimatedTime, typeOfService, requestDescription, expectedDate, expectedDateLabel, expectedTime, expectedTimeLabel,
      mechName, mechNameLabel, mechNumber, mechNumberLabel, moreDetails;

  @BindView(IdResources.service_details_card)
  public LinearLayout serviceDetailsCard;

  @BindView(IdResources.container)
  public FrameLayout container;
  /**
   * Progress snackbar for the request in flight, kept so hideLoading can dismiss it.
   */
  private Snackbar loadingSnackbar = null;

  /**
   * The map fragment must already be in the layout set by onCreate. getMapAsync later calls
   * onMapReady on this activity.
   */
  private void initMap() {
    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(IdResources.map);
    mapFragment.getMapAsync(this);
  }

  /**
   * Without a connection only a toast is shown and no request is sent.
   */
  private void onMoreDetailsClick(View view) {
    // Make API Request
    if (TractorDataHelper.isNetworkConnected(getApplicationContext())) {
      fetchServiceCharges(serviceRequest.getServiceNumber());
    } else {
      Toast.makeText(getApplicationContext(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Added as a listener in onMapLoaded; it refits the route bounds after the map view is resized,
   * for example by expandSheet or collapseSheet. The padding is 12% of the new height, so a
   * 1000-pixel map gets 120 pixels. It reads boundsBuilder, which drawRoute sets.
   */
  private void onMapLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    int mapHeight = bottom - top;
    int bottomBoundOffset = (int) (mapHeight * 0.12);
    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), bottomBoundOffset));
  }

  /**
   * The request body is {"ServiceNo": requestNo}. onSubscribe shows the loading snackbar, onNext
   * stores the reply, and onComplete hides the snackbar and acts on the stored values; onError
   * hides it and reports the failure.
   */
  private void fetchServiceCharges(String requestNo) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("ServiceNo", requestNo);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // One-element arrays let the anonymous callback store results in onNext that onComplete later
    // reads, because captured locals cannot be reassigned.
    String[] statusCode = new String[1];
    String[] statusMsg = new String[1];
    JSONObject[] resultObject = new JSONObject[1];

    TraclyticsApi.postJobDoneDetails(new ApiCallback() {
      @Override
      public void onSubscribe(Disposable d) {
        showLoadingFor("Fetching Service Charges...");
      }

      @Override
      public void onError(Throwable e) {
        showError(e);
      }

      @Override
      public void onNext(Object o) {
        JSONObject response = (JSONObject) o;
        try {
          statusCode[0] = response.getString("StatusCode");
          statusMsg[0] = response.getString("StatusMsg");
          // A null ResultObject is turned into a failure, so onComplete shows this message instead
          // of parsing an empty result.
          if (response.isNull("ResultObject")) {
            resultObject[0] = null;
            statusCode[0] = "False";
            statusMsg[0] = "Invalid Service Request Number";
          } else {
            resultObject[0] = response.getJSONObject("ResultObject");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onComplete() {
        hideLoading();
        // Only the exact string "200" counts as success. Any other code, including the "False" set
        // above, shows StatusMsg in a toast.
        if ("200".equals(statusCode[0])) {
          OnsiteServiceCharge serviceCharge = parseCharge(resultObject[0]);
          Intent serviceChargeIntent = new Intent(ServiceDetails.this, ServiceChargeActivity.class);
          serviceChargeIntent.putExtra("service_charges", serviceCharge);
          startActivity(serviceChargeIntent);
        } else {
          Toast.makeText(getApplicationContext(), statusMsg[0], Toast.LENGTH_SHORT).show();
        }
      }
    }, jsonObject, getApplicationContext());
  }

  /**
   * Draws a geodesic dashed line (30-pixel dashes, 20-pixel gaps, width 5) between the two points.
   * It stores their bounds for later refits and animates the camera to show both points with 120
   * pixels of padding.
   */
  private void drawRoute(LatLng request, LatLng station) {
    List<PatternItem> pattern = Arrays.asList(new Dash(30), new Gap(20));
    // create endPoints
    PolylineOptions lineOptions = new PolylineOptions().add(request).add(station)
        .pattern(pattern)
        .width(5f)
        .color(getResources().getColor(ColorRes.color_notif_security))
        .geodesic(true);

    googleMap.addPolyline(lineOptions);

    boundsBuilder = new LatLngBounds.Builder();
    boundsBuilder.include(request);
    boundsBuilder.include(station);

    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 120));
  }

  /**
   * Name and address JSON used as the tag of the station marker; customerJson builds the same for
   * the customer marker.
   */
  private JSONObject stationJson(ServiceRequest serviceRequest) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("name", serviceRequest.getServiceStationName());
    jsonObject.put("address", serviceRequest.getServiceStationAddress());
    return jsonObject;
  }

  private JSONObject customerJson(ServiceRequest serviceRequest) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("name", serviceRequest.getCustomerName());
    jsonObject.put("address", serviceRequest.getLocation());
    return jsonObject;
  }

  private void setupActionBar() {
    if (getSupportActionBar() != null)
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  /**
   * Copies the request's fields into the bound views. The mechanic, expected-date and
   * expected-time views and their labels become visible only when IsAssignedToMech is exactly
   * "True"; otherwise they keep the visibility set in the layout.
   */
  private void populateViews() {
    requestId.setText(serviceRequest.getServiceNumber());
    tractorSerialNumber.setText(serviceRequest.getTractorSrNo());
    contactNumber.setText(serviceRequest.getCustomerMobileNo());
    requestedtTime.setText(serviceRequest.getServiceTime());
    estimatedDistance.setText(serviceRequest.getEstimatedDistance());
    estimatedTime.setText(serviceRequest.getEstimatedTime());
    typeOfService.setText(serviceRequest.getServiceType());
    requestDescription.setText(serviceRequest.getDescription());
    customerName.setText(serviceRequest.getCustomerName());
    // A longer value such as a date followed by a time is cut to its first 10 characters; null or
    // shorter values are shown unchanged.
    if (serviceRequest.getServiceDate() != null && serviceRequest.getServiceDate().length() >= 10) // Keep only the first 10 characters (the date part)
      requestedDate.setText(serviceRequest.getServiceDate().substring(0, 10));
    else
      requestedDate.setText(serviceRequest.getServiceDate());
    if (serviceRequest.getIsAssignedToMech().equals("True")) {
      mechNameLabel.setVisibility(View.VISIBLE);
      mechNumberLabel.setVisibility(View.VISIBLE);
      expectedDateLabel.setVisibility(View.VISIBLE);
      expectedTimeLabel.setVisibility(View.VISIBLE);
      mechName.setVisibility(View.VISIBLE);
      mechName.setText(serviceRequest.getMechName());
      mechNumber.setVisibility(View.VISIBLE);
      mechNumber.setText(serviceRequest.getMechMobileNo());
      expectedTime.setVisibility(View.VISIBLE);
      expectedTime.setText(serviceRequest.getExpectedTime());
      expectedDate.setVisibility(View.VISIBLE);
      if (serviceRequest.getExpectedDate() != null && serviceRequest.getExpectedDate().length() >= 10) // Keep only the first 10 characters (the date part)
        expectedDate.setText(serviceRequest.getExpectedDate().substring(0, 10));
      else
        expectedDate.setText(serviceRequest.getExpectedDate());
      // More details becomes visible only for an assigned request whose status is "C" or "CF", so
      // only those requests can fetch charges.
      if (serviceRequest.getStatus().equals("C") ||
          serviceRequest.getStatus().equals("CF")) {
        moreDetails.setVisibility(View.VISIBLE);
      }
    }
  }

  private void hideLoading() {
    if (loadingSnackbar != null && loadingSnackbar.isShown())
      loadingSnackbar.dismiss();
  }

  /**
   * Any earlier snackbar is dismissed first, so only one loading bar is on screen at a time.
   */
  private void showLoadingFor(String message) {
    hideLoading();
    loadingSnackbar = UiHelper.showProgressSnackbar(findViewById(android.R.id.content), getApplicationContext(), message);
    loadingSnackbar.show();
  }

  /**
   * Animates the card's Y to distance. When the animation ends the arrow points up. If expanded
   * was false when the call began and the map view exists, the map gets the container's full
   * height and expanded becomes true; otherwise only the arrow changes.
   */
  private void collapseSheet(View view, float distance, long animationDuration) {
    final boolean wasExpanded = !expanded;
    view.animate()
        .y(distance)
        .setDuration(animationDuration)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {

          }

          @Override
          public void onAnimationEnd(Animator animation) {
            imageViewArrow.setImageResource(DrawableIds.ic_arrow_up_black_26dp);
            if (wasExpanded && mapFragment.getView() != null) {
              // RemoveBottomMargin
              ViewGroup.LayoutParams layoutParams = mapFragment.getView().getLayoutParams();
              layoutParams.height = container.getHeight();
              mapFragment.getView().setLayoutParams(layoutParams);
              expanded = true;
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        }).start();
  }

  /**
   * Animates the card's Y to distance. When the animation ends the arrow points down. If expanded
   * was true when the call began, the map is shortened to leave room for the card plus 20 pixels:
   * a 1600-pixel container and a 600-pixel card give a 980-pixel map. expanded then becomes false.
   */
  private void expandSheet(View view, float distance, long animationDuration) {
    final boolean wasExpanded = expanded;
    view.animate()
        .y(distance)
        .setDuration(animationDuration)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {

          }

          @Override
          public void onAnimationEnd(Animator animation) {
            imageViewArrow.setImageResource(DrawableIds.ic_arrow_down_black_26dp);
            if (wasExpanded && mapFragment.getView() != null) {
              // Add bottom margin
              ViewGroup.LayoutParams layoutParams = mapFragment.getView().getLayoutParams();
              layoutParams.height = container.getHeight() - (view.getHeight() + 20);
              mapFragment.getView().setLayoutParams(layoutParams);
              expanded = false;
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        }).start();
  }

  /**
   * Reads twelve string keys in order. The first missing key stops the copy, so the later setters
   * are skipped and a partly filled object is returned.
   */
  private OnsiteServiceCharge parseCharge(JSONObject resultObject) {
    OnsiteServiceCharge onsiteServiceCharge = new OnsiteServiceCharge();
    try {
      onsiteServiceCharge.setServiceNo(resultObject.getString("ServiceNo"));
      onsiteServiceCharge.setServiceCharges(resultObject.getString("ServiceCharges"));
      onsiteServiceCharge.setSpareCharges(resultObject.getString("SparesCharges"));
      onsiteServiceCharge.setOilCharges(resultObject.getString("OilCharges"));
      onsiteServiceCharge.setLabourCharges(resultObject.getString("LabourCharges"));
      onsiteServiceCharge.setTotal(resultObject.getString("Total"));
      onsiteServiceCharge.setActualRecieved(resultObject.getString("ActualReceived"));
      onsiteServiceCharge.setBalance(resultObject.getString("Balance"));
      onsiteServiceCharge.setPartDetail(resultObject.getString("PartDetail"));
      onsiteServiceCharge.setJobDoneDistance(resultObject.getString("JobDoneDistance"));
      onsiteServiceCharge.setMechRemark(resultObject.getString("MechRemark"));
      onsiteServiceCharge.setReqCloseDate(resultObject.getString("ReqCloseDate"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return onsiteServiceCharge;
  }

  /**
   * A NetworkError appends its detail to the network error text; any other throwable appends its
   * localized message to the general error text.
   */
  private void showError(Throwable e) {
    hideLoading();
    if (e instanceof NetworkError) {
      Toast.makeText(getApplicationContext(), getString(StringResourceIds.network_error) + ((NetworkError) e).getErrorDetail(), Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(getApplicationContext(), getString(StringResourceIds.general_error_message) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Closes the screen directly.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * Binding must follow setContentView, because the views are looked up in that layout, and
   * populateViews must follow binding. The map is requested before the views are filled, but it
   * becomes usable only later, in onMapReady.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_service_details);
    ButterKnife.bind(this);
    setupActionBar();
    if (getIntent() != null) {
      serviceRequest = (ServiceRequest) getIntent().getSerializableExtra("service_request");
    }
    initMap();
    if (serviceRequest != null) {
      populateViews();
    }

    // Lets the first onTouch record the card's resting Y as initialY.
    firstTouch = true;
    serviceDetailsCard.setOnTouchListener(this);
    moreDetails.setOnClickListener(this::onMoreDetailsClick);
  }

  /**
   * Runs after the map has rendered. Gestures disabled in onMapReady are enabled here, and the
   * layout listener is added only here, after the route has been drawn.
   */
  @Override
  public void onMapLoaded() {
    if (googleMap != null) {
      googleMap.getUiSettings().setAllGesturesEnabled(true);
      if (requestLatLng != null && stationLatLng != null)
        drawRoute(requestLatLng, stationLatLng);

      if (mapFragment.getView() != null) {
        mapFragment.getView().addOnLayoutChangeListener(this::onMapLayoutChanged);
      }
    }
  }

  /**
   * Stores the map and keeps gestures off until onMapLoaded. With a request, both points come from
   * the request's four coordinate strings and the camera centres on the customer at zoom 10.
   * Without a request, the camera shows a fixed point at zoom 4.
   */
  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    this.googleMap.setOnMapLoadedCallback(this);
    this.googleMap.getUiSettings().setAllGesturesEnabled(false);
    MarkerInfoAdapter customInfoWindowAdapter = new MarkerInfoAdapter(this);
    googleMap.setInfoWindowAdapter(customInfoWindowAdapter);
    if (serviceRequest != null) {
      double customerLatitude, customerLongitude, serviceStationLatitude, serviceStationLongitude;
      // If any coordinate is null or not a number, a toast is shown, the exception is logged, and
      // both markers are placed on the same fixed point.
      try {
        customerLatitude = Double.parseDouble(serviceRequest.getReqLatitude());
        customerLongitude = Double.parseDouble(serviceRequest.getReqLongitude());
        serviceStationLatitude = Double.parseDouble(serviceRequest.getServiceStationLatitude());
        serviceStationLongitude = Double.parseDouble(serviceRequest.getServiceStationLongitude());
      } catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), StringResourceIds.error_onsite_unable_to_mark_location, Toast.LENGTH_SHORT).show();
        Logger.logException(e);
        // Fall back to a default location when the coordinates are invalid
        customerLatitude = 20.7506402;
        customerLongitude = 73.7314656;
        serviceStationLatitude = customerLatitude;
        serviceStationLongitude = customerLongitude;
      }
      requestLatLng = new LatLng(customerLatitude, customerLongitude);
      stationLatLng = new LatLng(serviceStationLatitude, serviceStationLongitude);
      // Marker Icons
      Drawable servicingIcon = ContextCompat.getDrawable(this, DrawableIds.ic_marker_servicing_onsite);
      Drawable userIcon = ContextCompat.getDrawable(this, DrawableIds.ic_marker_user_onsite);

      // Add Marker At user location
      JSONObject customerJson = new JSONObject();
      JSONObject serviceStationJson = new JSONObject();
      if (serviceRequest != null) {
        try {
          customerJson = customerJson(serviceRequest);
          serviceStationJson = stationJson(serviceRequest);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      // Each marker's tag holds its name and address JSON. MarkerInfoAdapter, built with this
      // activity, is the info-window adapter set above.
      googleMap.addMarker(new MarkerOptions().position(requestLatLng).icon(TractorDataHelper.drawableToDescriptor(userIcon)))
          .setTag(customerJson);
      googleMap.addMarker(new MarkerOptions().position(stationLatLng).icon(TractorDataHelper.drawableToDescriptor(servicingIcon)))
          .setTag(serviceStationJson);

      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(customerLatitude, customerLongitude), 10));
    } else {
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(20.7506402, 73.7314656), 4));
    }
  }

  /**
   * The home button finishes the activity, but the item is still passed on to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Drags the card and picks its final position on release. It returns true for press, move and
   * release so the card receives the whole gesture, and false for any other action.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (firstTouch) {
      firstTouch = false;
      // Recorded only once, before any drag, so it stays the card's original position.
      initialY = view.getY();
    }
    switch (motionEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        touchDownTime = System.currentTimeMillis();
        // Record the position of the touch
        touchDownY = motionEvent.getRawY();
        // Set delta
        this.touchOffset = view.getY() - motionEvent.getRawY();
        break;
      // The card follows the finger only while its new Y is above initialY; moves that would push
      // it lower are ignored.
      case MotionEvent.ACTION_MOVE:
        // Constrain Y
        if (motionEvent.getRawY() + this.touchOffset < initialY)
          view.animate().y(motionEvent.getRawY() + this.touchOffset).setDuration(0).start();
        break;
      case MotionEvent.ACTION_UP:
        touchUpTime = System.currentTimeMillis();
        releaseY = motionEvent.getRawY();
        // A quick release also triggers a click; the expand or collapse logic below still runs.
        if (touchUpTime - touchDownTime <= 500) {
          // Perform click
          view.performClick();
        }
        // Collapse or expand the view and stop it from dragging any further
        float dragDistance = container.getHeight() - view.getHeight();
        // Example: pressing at raw Y 900 and releasing at 1150 gives 250, so the card collapses to
        // initialY. Releasing at 650 instead gives -250, so it expands to dragDistance, the Y
        // where its bottom meets the container's bottom. Deltas from -200 to 0, exactly 200, or
        // small positive deltas while expanded is true fall through to the toggle below.
        float deltaMovement = releaseY - touchDownY;
        // if deltaMovement is a large negative value, expand
        // if deltaMovement is a large positive value, collapse
        // otherwise move the sheet according to its current state
        if (deltaMovement > 200)
          collapseSheet(view, initialY, 500);
        else if (deltaMovement < 0 && Math.abs(deltaMovement) > 200)
          expandSheet(view, dragDistance, 500);
        else if (deltaMovement > 0 && deltaMovement < 200 && !expanded)
          expandSheet(view, dragDistance, 500);
        else {
          // Toggle: collapse when expanded is true, expand when it is false.
          if (expanded) {
            collapseSheet(view, initialY, 500);
          } else {
            expandSheet(view, dragDistance, 500);
          }
        }
        break;
      default:
        return false;
    }
    return true;
  }
}

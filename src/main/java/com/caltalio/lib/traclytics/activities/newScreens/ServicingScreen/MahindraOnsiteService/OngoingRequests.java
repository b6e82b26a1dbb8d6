/*
 * Fragment that lists the user's ongoing onsite service requests in a RecyclerView with
 * pull-to-refresh. ButterKnife binds the views in onCreateView. onActivityCreated casts the host
 * to ActiveRequests.ServiceRequestActions and builds the refresh listener and the adapter.
 * onResume and each swipe build a request body from the stored user id and call
 * TraclyticsApi.fetchServiceRequests. The callback saves the response fields in onNext and applies
 * them to the adapter in onComplete. onDestroyView drops the adapter, the host reference and the
 * listener, then unbinds the views.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import com.caltalio.lib.traclytics.IdResources;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltalio.lib.traclytics.Adapters.OnsiteServiceRequestAdapter;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.ServiceRequest;

import callbacks.ApiCallback;

import java.util.ArrayList;

import api.TraclyticsApi;
import api.TractorDataHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkError;

import io.reactivex.disposables.Disposable;

public class OngoingRequests extends Fragment {

    /**
     * Backing list handed to the adapter when it is created in setupRecyclerView.
     */
    private ArrayList<ServiceRequest> requests = new ArrayList<>();
    private OnsiteServiceRequestAdapter adapter;

    @BindView(IdResources.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(IdResources.ongoing_requests)
    public RecyclerView recyclerViewOngoingReqs;

    @BindView(IdResources.no_ongoing_req_msg)
    public TextView noOngoingReqMsg;

    /**
     * Taken from the host activity in onActivityCreated, passed to the adapter, and cleared in
     * onDestroyView.
     */
    ActiveRequests.ServiceRequestActions serviceRequestActions;
    private Unbinder unbinder;

    private void fetchRequests(JSONObject body, Context applicationContext) {
        // Single-element arrays let the anonymous callback write values in onNext that onComplete
        // reads later, since captured locals must be effectively final.
        final String[] StatusCode = new String[1];
        final String[] StatusMsg = new String[1];
        final JSONArray[] ResultObject = new JSONArray[1];
        TraclyticsApi.fetchServiceRequests(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                JSONObject responseObj = (JSONObject) response;
                try {
                    // The fields are read in order, so a failure keeps the earlier ones. For
                    // example, if "ResultObject" is missing, StatusCode and StatusMsg are set but
                    // ResultObject[0] stays null, and onComplete takes the StatusMsg toast branch.
                    StatusCode[0] = responseObj.getString("StatusCode");
                    StatusMsg[0] = responseObj.getString("StatusMsg");
                    ResultObject[0] = responseObj.getJSONArray("ResultObject");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                // The getActivity and isAdded checks skip view and getString access once the
                // fragment has left its activity.
                if (getActivity() != null && isAdded()) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (t instanceof NetworkError) {
                        // The error detail or localized message is appended to the localized
                        // prefix.
                        Toast.makeText(applicationContext, getString(StringResourceIds.network_error) + ((NetworkError) t).getErrorDetail(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(applicationContext, getString(StringResourceIds.general_error_message) + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (getActivity() != null && isAdded()) {
                    // The status code is compared as the string "200". clearRequests is called
                    // before any addRequest for this response.
                    if ("200".equals(StatusCode[0]) && ResultObject[0] != null) {
                        //Add requests only if the result is fetched sucessfully
                        adapter.clearRequests();
                        // The empty message depends only on the array length, so it stays hidden
                        // even if every entry later fails to parse.
                        if (ResultObject[0].length() < 1) { //Display the no data found message if ResultObject is empty
                            noOngoingReqMsg.setVisibility(View.VISIBLE);
                        } else {
                            noOngoingReqMsg.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < ResultObject[0].length(); i++) {
                            try {
                                JSONObject req = ResultObject[0].getJSONObject(i);
                                // An entry missing any field that parseServiceRequest reads is
                                // skipped, and the remaining entries are still added.
                                adapter.addRequest(parseServiceRequest(req));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(applicationContext, StatusMsg[0], Toast.LENGTH_SHORT).show();
                    }
                    // The spinner is stopped on both the success path and the status-message path.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, body, applicationContext);
    }

    /**
     * Reads mm_userid from the USER_DETAILS preferences, where the default -1 means it was never
     * stored. In that case a toast is shown and null is returned, and both callers then skip the
     * fetch. Otherwise the body asks for the first page, with item index 0 and page size 20.
     */
    private JSONObject buildRequestBody(@NonNull String status, @NonNull Activity activity) {
        JSONObject body = new JSONObject();
        final SharedPreferences preferences = activity.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        final int mm_userid = preferences.getInt("mm_userid", -1);
        if (mm_userid == -1) {
            Toast.makeText(activity.getApplicationContext(), StringResourceIds.error_mm_userid_negative, Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            body.put("UserId", mm_userid)
                    .put("Status", status)
                    .put("ItemIndex", 0)
                    .put("PageSize", 20)
                    .put("AppFlag", "CSTA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Every listed key is required; getInt or getString throws JSONException on a missing key, and
     * the caller then drops that entry.
     */
    private ServiceRequest parseServiceRequest(JSONObject jsonObject) throws JSONException {
        ServiceRequest request = new ServiceRequest();
        request.setServiceId(jsonObject.getInt("ServiceId"));
        request.setServiceNumber(jsonObject.getString("ServiceNo"));
        request.setCustomerName(jsonObject.getString("CustomerName"));
        request.setCustomerMobileNo(jsonObject.getString("CustomerMobileNo"));
        request.setTractorSrNo(jsonObject.getString("TractorSrNo"));
        request.setServiceStationId(jsonObject.getInt("ServiceStationId"));
        request.setServiceStationName(jsonObject.getString("ServiceStationName"));
        request.setBranch(jsonObject.getString("Branch"));
        request.setServiceStationAddress(jsonObject.getString("ServiceStationAddress"));
        request.setServiceStationLatitude(jsonObject.getString("ServiceStationLatitude"));
        request.setServiceStationLongitude(jsonObject.getString("ServiceStationLongitude"));
        request.setDealerCode(jsonObject.getString("DealerCode"));
        request.setLocation(jsonObject.getString("Location"));
        request.setReqLatitude(jsonObject.getString("ReqLatitude"));
        request.setReqLongitude(jsonObject.getString("ReqLongitude"));
        request.setServiceDate(jsonObject.getString("ServiceDate"));
        request.setServiceTime(jsonObject.getString("ServiceTime"));
        request.setDescription(jsonObject.getString("Description"));
        request.setServiceType(jsonObject.getString("ServiceType"));
        request.setCreatedBy(jsonObject.getInt("CreatedBy"));
        request.setIsAssignedToMech(jsonObject.getString("IsAssignToMech"));
        request.setMechName(jsonObject.getString("MechName"));
        request.setMechMobileNo(jsonObject.getString("MechMobileNo"));
        request.setExpectedDate(jsonObject.getString("ExpectedDate"));
        request.setExpectedTime(jsonObject.getString("ExpectedTime"));
        request.setEstimatedTime(jsonObject.getString("EstimatedTime"));
        request.setEstimatedDistance(jsonObject.getString("EstimatedDistance"));
        request.setFLAmobileNo(jsonObject.getString("FLAMobileNo"));
        request.setStatus(jsonObject.getString("Status"));
        request.setAvg(jsonObject.getString("Avg"));
        return request;
    }

    /**
     * Refresh stays disabled until setupRecyclerView has created the adapter, because onComplete
     * calls it; onActivityCreated runs this method first.
     */
    private void setupRefresh(final Activity activity) {
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshRequests(activity));
    }

    private void refreshRequests(Activity activity) {
        if (TractorDataHelper.isNetworkConnected(activity)) {
            // Uses the same status string as onResume, so a swipe and a resume fetch the same set
            // of requests.
            JSONObject body = buildRequestBody("A,O,JS,RC,C", activity);
            if (body != null) {
                fetchRequests(body, activity.getApplicationContext());
            }
        } else {
            Toast.makeText(activity, StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
            // The swipe gesture started the spinner, so it is stopped here when there is no
            // connection.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setupRecyclerView(@NonNull Activity activity) {
        recyclerViewOngoingReqs.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OnsiteServiceRequestAdapter(requests, serviceRequestActions);
        recyclerViewOngoingReqs.setAdapter(adapter);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            try {
                // The host must implement ServiceRequestActions; otherwise the cast failure is
                // rethrown with a message naming the activity.
                serviceRequestActions = (ActiveRequests.ServiceRequestActions) activity;
            } catch (ClassCastException ex) {
                throw new ClassCastException(activity.toString() + " must implement ActiveRequests.FabModifier and ActiveRequests.ServiceRequestActions");
            }
            setupRefresh(activity);
            setupRecyclerView(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.fragment_ongoing_requests, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        serviceRequestActions = null;
        // The listener is removed before unbind, because unbind sets swipeRefreshLayout to null.
        swipeRefreshLayout.setOnRefreshListener(null);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // A fetch runs on every resume, so the list reloads each time the user returns to this
            // screen.
            if (TractorDataHelper.isNetworkConnected(getActivity())) {
                JSONObject body = buildRequestBody("A,O,JS,RC,C", getActivity());
                if (body != null) {
                    // The spinner is shown by hand here because no swipe gesture started it.
                    swipeRefreshLayout.setRefreshing(true);
                    fetchRequests(body, getActivity().getApplicationContext());
                }
            } else {
                Toast.makeText(getActivity(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}

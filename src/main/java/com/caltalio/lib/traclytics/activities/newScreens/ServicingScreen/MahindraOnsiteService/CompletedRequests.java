/*
 * Lists the signed-in user's service requests for a second fixed set of status codes in a
 * pull-to-refresh list, reusing ActiveRequests' host interface for item actions. Views are bound
 * in onCreateView, the host is cast and the list wired in onActivityCreated, a fetch runs on every
 * onResume and swipe, and teardown happens in onDestroyView. A fetch posts a JSON body built from
 * the stored user id, keeps the response from onNext, and replaces the adapter's contents in
 * onComplete. There is no scroll listener or FAB callback, and a non-200 reply just stops the
 * spinner without a message.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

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
import com.caltalio.lib.traclytics.IdResources;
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

public class CompletedRequests extends Fragment {

    @BindView(IdResources.swipe_refresh_layout_completed_requests) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(IdResources.completed_requests_recyclerview) public RecyclerView completedRequestsRecyclerView;
    @BindView(IdResources.no_completed_req_msg_baseline) public TextView textViewNoCompletedServices;


    /**
     * Host activity, cast in onActivityCreated and passed into the adapter. It is null before that
     * and after onDestroyView.
     */
    ActiveRequests.ServiceRequestActions serviceRequestActions;
    /**
     * Backing list handed to the adapter; here it changes only through the adapter's clearRequests
     * and addRequest.
     */
    private ArrayList<ServiceRequest> serviceRequests = new ArrayList<>();
    private OnsiteServiceRequestAdapter adapter;
    private Unbinder unbinder;

    /**
     * The framework instantiates fragments through this no-argument constructor when it recreates
     * them, so it must stay public.
     */
    public CompletedRequests() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutIds.fragment_completed_requests, container, false);
        // Bound view fields stay null until this line; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Swipe stays disabled until setupRecyclerView creates the adapter that onComplete writes
     * into.
     */
    private void setupRefresh(final Activity activity) {

        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(
                ()-> refreshRequests(activity)
        );
    }

    /**
     * Swipe path. The layout starts its own spinner, so only the offline branch stops it here;
     * otherwise the callbacks stop it.
     */
    private void refreshRequests(Activity activity){
        if (TractorDataHelper.isNetworkConnected(activity)) {
            // Same status list as onResume; changing one without the other would make swipe and
            // resume load different sets.
            JSONObject requestBody = buildRequestBody("CF,R,S,CR,FR", activity);
            if (requestBody != null) {
                fetchRequests(requestBody, activity);
            }
        } else {
            Toast.makeText(activity, StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setupRecyclerView(@NonNull Activity activity) {
        completedRequestsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // serviceRequestActions must already be set, so this runs after the cast in
        // onActivityCreated.
        adapter = new OnsiteServiceRequestAdapter(serviceRequests, serviceRequestActions);
        completedRequestsRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentActivity activity = getActivity();
        if (activity != null) {

            try {
                // Only ServiceRequestActions is required of the host here.
                serviceRequestActions = (ActiveRequests.ServiceRequestActions) activity;
            }
            catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement ActiveRequests.FabModifier and ActiveRequests.ServiceRequestActions.");
            }

            // setupRefresh runs first to disable the swipe, and setupRecyclerView enables it after
            // the adapter exists.
            setupRefresh(activity);

            setupRecyclerView(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void fetchRequests(JSONObject requestBody, final Context context) {
        // One-element arrays let the anonymous callback write in onNext and read in onComplete,
        // because captured locals must be effectively final.
        final String[] strStatusCode = new String[1];
        final String[] strStatusMsg = new String[1];
        final JSONArray[] jsonArrResult = new JSONArray[1];
        TraclyticsApi.fetchServiceRequests(
                new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        final JSONObject jsonObjReceived = (JSONObject) value;

                        try {
                            // getString throws on a missing key, leaving this and later holders
                            // null. For example, a reply without "ResultObject" leaves the array
                            // null, and onComplete skips the update.
                            strStatusCode[0] = jsonObjReceived.getString("StatusCode");
                            strStatusMsg[0] = jsonObjReceived.getString("StatusMsg");
                            jsonArrResult[0] = jsonObjReceived.getJSONArray("ResultObject");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Callbacks arriving after detach are dropped, because getString and the
                        // views need an attached fragment.
                        if (getActivity() != null && isAdded()) {
                            swipeRefreshLayout.setRefreshing(false);
                            if (e instanceof NetworkError) {
                                Toast.makeText(
                                        context,
                                        getString(StringResourceIds.network_error) + ((NetworkError) e).getErrorCode(),
                                        Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                Toast.makeText(
                                        context,
                                        getString(StringResourceIds.general_error_message) + e.getLocalizedMessage(),
                                        Toast.LENGTH_SHORT
                                ).show();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getActivity() != null && isAdded()) {
                            // On any status other than "200", or a null array, the old list stays
                            // and no message is shown.
                            if ("200".equals(strStatusCode[0]) && jsonArrResult[0] != null) {
                                // Replaces rather than appends, so repeated fetches do not
                                // duplicate rows.
                                adapter.clearRequests();

                                // Based on the raw array length, so items later skipped by a parse
                                // error still hide the message.
                                if (jsonArrResult[0].length() < 1)
                                    textViewNoCompletedServices.setVisibility(View.VISIBLE);
                                else textViewNoCompletedServices.setVisibility(View.GONE);

                                for (int i = 0; i < jsonArrResult[0].length(); i++) {
                                    try {
                                        JSONObject jsonObj = jsonArrResult[0].getJSONObject(i);
                                        ServiceRequest serviceRequest = parseServiceRequest(jsonObj);
                                        adapter.addRequest(serviceRequest);
                                    } catch (JSONException e) {
                                        // Only the failing item is skipped. With five items where
                                        // one lacks "ServiceNo", four are added.
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Runs in both branches, ending the spinner.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                },
                requestBody,
                context
        );
    }

    /**
     * Returns null after a toast when no id is stored under "mm_userid", and callers then skip the
     * fetch. ItemIndex 0 and PageSize 20 are constant; no other offset is requested here.
     */
    private JSONObject buildRequestBody(@NonNull String status, @NonNull Activity activity) {
        JSONObject requestBody = new JSONObject();
        SharedPreferences prefs = activity.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
        // -1 doubles as the absence marker, so a stored -1 is also treated as missing.
        int mm_userid = prefs.getInt("mm_userid", -1);
        if (mm_userid == -1) {
            Toast.makeText(activity, StringResourceIds.error_mm_userid_negative, Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            requestBody.put("UserId", mm_userid);
            requestBody.put("Status", status);
            requestBody.put("ItemIndex", 0);
            requestBody.put("PageSize", 20);
            requestBody.put("AppFlag", "CSTA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestBody;
    }

    /**
     * Every listed key must be present and convertible; the first failure throws JSONException and
     * the caller drops the item. The mapping matches ActiveRequests.parseServiceRequest, so a
     * change to the response fields must be made in both.
     */
    private ServiceRequest parseServiceRequest(JSONObject jsonObj) throws JSONException {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setServiceId(jsonObj.getInt("ServiceId"));
        serviceRequest.setServiceNumber(jsonObj.getString("ServiceNo"));
        serviceRequest.setCustomerName(jsonObj.getString("CustomerName"));
        serviceRequest.setCustomerMobileNo(jsonObj.getString("CustomerMobileNo"));
        serviceRequest.setTractorSrNo(jsonObj.getString("TractorSrNo"));
        serviceRequest.setServiceStationId(jsonObj.getInt("ServiceStationId"));
        serviceRequest.setServiceStationName(jsonObj.getString("ServiceStationName"));
        serviceRequest.setBranch(jsonObj.getString("Branch"));
        serviceRequest.setServiceStationAddress(jsonObj.getString("ServiceStationAddress"));
        serviceRequest.setServiceStationLatitude(jsonObj.getString("ServiceStationLatitude"));
        serviceRequest.setServiceStationLongitude(jsonObj.getString("ServiceStationLongitude"));
        serviceRequest.setDealerCode(jsonObj.getString("DealerCode"));
        serviceRequest.setLocation(jsonObj.getString("Location"));
        serviceRequest.setReqLatitude(jsonObj.getString("ReqLatitude"));
        serviceRequest.setReqLongitude(jsonObj.getString("ReqLongitude"));
        serviceRequest.setServiceDate(jsonObj.getString("ServiceDate"));
        serviceRequest.setServiceTime(jsonObj.getString("ServiceTime"));
        serviceRequest.setDescription(jsonObj.getString("Description"));
        serviceRequest.setServiceType(jsonObj.getString("ServiceType"));
        serviceRequest.setCreatedBy(jsonObj.getInt("CreatedBy"));
        serviceRequest.setIsAssignedToMech(jsonObj.getString("IsAssignToMech"));
        serviceRequest.setMechName(jsonObj.getString("MechName"));
        serviceRequest.setMechMobileNo(jsonObj.getString("MechMobileNo"));
        serviceRequest.setExpectedDate(jsonObj.getString("ExpectedDate"));
        serviceRequest.setExpectedTime(jsonObj.getString("ExpectedTime"));
        serviceRequest.setEstimatedTime(jsonObj.getString("EstimatedTime"));
        serviceRequest.setEstimatedDistance(jsonObj.getString("EstimatedDistance"));
        serviceRequest.setFLAmobileNo(jsonObj.getString("FLAMobileNo"));
        serviceRequest.setStatus(jsonObj.getString("Status"));
        serviceRequest.setAvg(jsonObj.getString("Avg"));
        return serviceRequest;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {

            if (TractorDataHelper.isNetworkConnected(getActivity())) {
                JSONObject requestBody = buildRequestBody("CF,R,S,CR,FR", getActivity());
                if (requestBody != null) {
                    // The spinner is started only when a body was built, so a missing user id
                    // leaves it off.
                    swipeRefreshLayout.setRefreshing(true);
                    fetchRequests(requestBody, getActivity());
                }
            } else {
                Toast.makeText(getActivity(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared before unbind, which nulls swipeRefreshLayout.
        swipeRefreshLayout.setOnRefreshListener(null);
        adapter = null;
        // Host reference dropped; onActivityCreated sets it again when the view is recreated.
        serviceRequestActions = null;
        // A second unbind throws, so this pairs with the single bind in onCreateView.
        unbinder.unbind();
    }

}

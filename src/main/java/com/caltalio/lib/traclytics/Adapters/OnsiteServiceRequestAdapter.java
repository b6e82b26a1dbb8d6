/*
 * Shows a list of service requests as cards of two kinds and sends taps on them to the listener
 * given at construction. getItemViewType sorts each request into a completed or an active view
 * type by its status code, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder fills the holder from the request at that position and wires its click targets
 * to small private handlers, each of which makes one listener call. The requests list is shared by
 * all of these methods; within this class, only addRequest and clearRequests change it, and both
 * notify the RecyclerView afterwards.
 */
package com.caltalio.lib.traclytics.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService.ActiveRequests;
import com.caltalio.lib.traclytics.models.ServiceRequest;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

import java.util.ArrayList;

import api.AppConstants;

public class OnsiteServiceRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference, so changes the caller makes to it appear here and
     * must be followed by a notify call.
     */
    private ArrayList<ServiceRequest> requests;
    /**
     * Both type values are compile-time constants, which lets them serve as case labels in the
     * switches below. They must stay distinct from each other and from 0, which the superclass
     * returns for a null entry.
     */
    private final int viewTypeCompleted = 1;
    private final int viewTypeActive = 2;


    /**
     * Receives every card and button tap made through the handlers below.
     */
    private ActiveRequests.ServiceRequestActions listener;

    public OnsiteServiceRequestAdapter(@NonNull ArrayList<ServiceRequest> requests, @NonNull ActiveRequests.ServiceRequestActions listener) {
        this.requests = requests;
        this.listener = listener;
    }

    static class OnsiteCompletedServiceRequestViewHolder extends RecyclerView.ViewHolder {
        @BindView(IdResources.request_id)
        TextView requestId;

        @BindView(IdResources.request_serial_number)
        TextView requestSerialnumber;

        @BindView(IdResources.request_customer_name)
        TextView requestCustomerName;

        @BindView(IdResources.request_service_station)
        TextView requestServiceStation;

        @BindView(IdResources.request_date)
        TextView requestDate;

        @BindView(IdResources.service_type)
        TextView serviceType;

        @BindView(IdResources.service_card)
        CardView serviceCard;

        @BindView(IdResources.request_type_background)
        FrameLayout requestTypeBackground;

        @BindView(IdResources.request_mechanic_name)
        TextView requestMechanicName;

        @BindView(IdResources.request_mobile_number)
        TextView requestMechanicPhoneNumber;

        @BindView(IdResources.request_exp_date)
        TextView requestExpDate;

        @BindView(IdResources.rating_bar)
        RatingBar ratingBar;

        @BindView(IdResources.rate_service_label)
        TextView rateServiceLabel;

        @BindView(IdResources.rating_container)
        LinearLayout ratingContainer;

        @BindView(IdResources.divider)
        View divider;

        /**
         * Binding runs inside the constructor, so every field is set before onBindViewHolder first
         * touches this holder.
         */
        OnsiteCompletedServiceRequestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for active-request cards. Compared with the completed card, it adds three action
     * areas, labels for the optional mechanic rows and a reschedule divider.
     */
    static class OnsiteServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(IdResources.request_id)
        TextView requestId;

        @BindView(IdResources.request_serial_number)
        TextView requestSerialnumber;

        @BindView(IdResources.request_customer_name)
        TextView requestCustomerName;

        @BindView(IdResources.request_service_station)
        TextView requestServiceStation;

        @BindView(IdResources.request_date)
        TextView requestDate;

        @BindView(IdResources.mechanic_name_label)
        TextView mechanicNameLabel;

        @BindView(IdResources.request_mechanic_name)
        TextView mechanicName;

        @BindView(IdResources.mobile_number_label)
        TextView mechMobileNumberLabel;

        @BindView(IdResources.request_mobile_number)
        TextView mechMobileNumber;

        @BindView(IdResources.exp_date_label)
        TextView expDateLabel;

        @BindView(IdResources.request_exp_date)
        TextView expDate;

        @BindView(IdResources.service_type)
        TextView serviceType;

        @BindView(IdResources.reschedule_request)
        RelativeLayout rescheduleRequestButton;

        @BindView(IdResources.cancel_request)
        RelativeLayout cancelRequestButton;

        @BindView(IdResources.call_mechanic)
        RelativeLayout callMecahnicButton;

        @BindView(IdResources.service_card)
        CardView serviceCard;

        @BindView(IdResources.request_type_background)
        FrameLayout requestTypeBackground;

        @BindView(IdResources.reschedule_divider)
        View rescheduleDivider;

        OnsiteServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tapping a completed card hands the whole request to onRequestSelected. Tapping an active
     * card does the same through onActiveCardClick.
     */
    private void onCompletedCardClick(ServiceRequest request, View v) {
        listener.onRequestSelected(request);
    }

    /**
     * viewRating and submitRating both pass the service number and creator to
     * onRequestStatusChanged. They differ only in the flag: true for a CF request that already has
     * a rating, false for a C request waiting for one.
     */
    private void viewRating(ServiceRequest request, View v) {
        listener.onRequestStatusChanged(request.getServiceNumber(), request.getCreatedBy(), true);
    }
    private void submitRating(ServiceRequest request, View v) {
        listener.onRequestStatusChanged(request.getServiceNumber(), request.getCreatedBy(), false);
    }

    /**
     * Passes the getFLAmobileNo value, which is also the phone number shown on completed cards. It
     * is not the getMechMobileNo value shown on active cards.
     */
    private void callMechanic(ServiceRequest request, View v) {
        listener.onRequestMessage(request.getFLAmobileNo());
    }
    /**
     * The cancel tap passes only the service number, to onRequestNotice. The reschedule tap below
     * passes the whole request, to onRequestCancelled.
     */
    private void cancelRequest(ServiceRequest request, View v) {
        listener.onRequestNotice(request.getServiceNumber());
    }
    private void rescheduleRequest(ServiceRequest request, View v) {
        listener.onRequestCancelled(request);
    }
    private void onActiveCardClick(ServiceRequest request, View v) {
        listener.onRequestSelected(request);
    }

    @Override
    public int getItemCount() {
        // Throws if the list was never set, since no null check is made here.
        return requests.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id shifts whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each status match ignores case, so "cf" and "CF" both give type 1, while "A" gives type
        // 2. A null entry falls through to the superclass, which returns 0.
        ServiceRequest serviceRequest = requests.get(position);
        if (serviceRequest != null) {
            if(serviceRequest.getStatus().equalsIgnoreCase("C") ||
                    serviceRequest.getStatus().equalsIgnoreCase("CF") ||
                    serviceRequest.getStatus().equalsIgnoreCase("FR") ||
                    serviceRequest.getStatus().equalsIgnoreCase("R") ||
                    serviceRequest.getStatus().equalsIgnoreCase("S")){
                return viewTypeCompleted;
            }
            else{
                return viewTypeActive;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Creates the list when it is null, then reports the new last index. For example, adding to
     * three items makes the size 4, so notifyItemInserted(3) is called.
     */
    public void addRequest(ServiceRequest request) {
        if (requests != null) {
            requests.add(request);
        } else {
            requests = new ArrayList<>();
            requests.add(request);
        }
        notifyItemInserted(requests.size() - 1);
    }

    public void clearRequests() {
        // The size is read before clear because it drops to 0 afterwards. For example, five items
        // give notifyItemRangeRemoved(0, 5). Unlike addRequest, this method needs a non-null list.
        int size = requests.size();
        requests.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the type the holder was created with, which matches what getItemViewType
        // gave for this position, so each cast below matches the inflated layout.
        switch (holder.getItemViewType()) {
            case viewTypeCompleted: {
                ServiceRequest request = requests.get(position);
                OnsiteCompletedServiceRequestViewHolder onsiteServiceViewHolder =
                        (OnsiteCompletedServiceRequestViewHolder) holder;
                onsiteServiceViewHolder.requestId.setText(request.getServiceNumber());
                onsiteServiceViewHolder.requestSerialnumber.setText(request.getTractorSrNo());
                onsiteServiceViewHolder.requestCustomerName.setText(request.getCustomerName());
                // The label and background icon are both looked up with the raw status code.
                String label = AppConstants.JOB_STATUS_LABELS.get(request.getStatus());
                onsiteServiceViewHolder.serviceType.setText(label);
                int resId = AppConstants.JOB_STATUS_ICONS.get(request.getStatus());
                onsiteServiceViewHolder.requestTypeBackground.setBackgroundResource(resId);
                // Keeps the first ten characters of the service date, then " at " and the time, so
                // a 19-character value is cut to ten. A null date, or one shorter than ten
                // characters, gives "Null at " followed by the time.
                String dateString = request.getServiceDate() != null && request.getServiceDate().length() >= 10 ?
                        request.getServiceDate().substring(0, 10) + " at " + request.getServiceTime()
                        : "Null at " + request.getServiceTime();
                onsiteServiceViewHolder.requestDate.setText(dateString);

                String expDateString = request.getExpectedDate() != null && request.getExpectedDate().length() >= 10 ?
                        request.getExpectedDate().substring(0, 10) + " at " + request.getExpectedTime()
                        : "Null at " + request.getExpectedTime();
                onsiteServiceViewHolder.requestExpDate.setText(expDateString);
                onsiteServiceViewHolder.requestServiceStation.setText(request.getServiceStationName());
                onsiteServiceViewHolder.requestMechanicName.setText(request.getMechName());
                onsiteServiceViewHolder.requestMechanicPhoneNumber.setText(request.getFLAmobileNo());
                // Listeners are set again on every bind, replacing those left by the request a
                // recycled holder showed before. The captured request therefore always matches the
                // card on screen.
                onsiteServiceViewHolder.serviceCard.setOnClickListener((v) -> onCompletedCardClick(request, v));
                // This switch matches exact upper-case codes, while getItemViewType ignores case.
                switch (request.getStatus()) {
                    case "C":
                        // The rating is reset to 0 because a recycled holder may still show an
                        // earlier CF average.
                        onsiteServiceViewHolder.ratingBar.setRating(0);
                        onsiteServiceViewHolder.rateServiceLabel.setText("Rate Service");
                        onsiteServiceViewHolder.ratingContainer.setVisibility(View.VISIBLE);
                        onsiteServiceViewHolder.divider.setVisibility(View.VISIBLE);
                        onsiteServiceViewHolder.ratingContainer.setOnClickListener((v) -> submitRating(request, v));
                        break;
                    case "FR":
                    case "S":
                    case "R":
                        // FR, S and R cards show no rating row, and their divider is hidden with
                        // it.
                        onsiteServiceViewHolder.ratingContainer.setVisibility(View.GONE);
                        onsiteServiceViewHolder.divider.setVisibility(View.GONE);
                        break;
                    case "CF":
                        // Skips both null and the text "null". Otherwise the text is parsed as a
                        // float, so "3.5" fills three and a half stars, and text that is not a
                        // number throws NumberFormatException.
                        String rate = request.getAvg();
                        if(rate != null && !rate.equals("null")) {
                            onsiteServiceViewHolder.ratingBar.setRating(Float.parseFloat(rate));
                        }
                        onsiteServiceViewHolder.ratingContainer.setOnClickListener((v) -> viewRating(request, v));
                        onsiteServiceViewHolder.ratingContainer.setVisibility(View.VISIBLE);
                        onsiteServiceViewHolder.divider.setVisibility(View.VISIBLE);
                        onsiteServiceViewHolder.rateServiceLabel.setText("Your Rating");
                        break;
                }
            } break;
            case viewTypeActive: {
                ServiceRequest request = requests.get(position);
                OnsiteServiceViewHolder onsiteServiceViewHolder = (OnsiteServiceViewHolder) holder;
                onsiteServiceViewHolder.requestId.setText(request.getServiceNumber());
                onsiteServiceViewHolder.requestSerialnumber.setText(request.getTractorSrNo());
                onsiteServiceViewHolder.requestCustomerName.setText(request.getCustomerName());
                String label = AppConstants.JOB_STATUS_LABELS.get(request.getStatus());
                onsiteServiceViewHolder.serviceType.setText(label);
                int resId = AppConstants.JOB_STATUS_ICONS.get(request.getStatus());
                onsiteServiceViewHolder.requestTypeBackground.setBackgroundResource(resId);
                String dateString = request.getServiceDate() != null && request.getServiceDate().length() >= 10 ?
                        request.getServiceDate().substring(0, 10) + " at " + request.getServiceTime()
                        : "Null at " + request.getServiceTime();
                onsiteServiceViewHolder.requestDate.setText(dateString);
                onsiteServiceViewHolder.requestServiceStation.setText(request.getServiceStationName());
                onsiteServiceViewHolder.callMecahnicButton.setOnClickListener((v) -> callMechanic(request, v));
                onsiteServiceViewHolder.cancelRequestButton.setOnClickListener((v) -> cancelRequest(request, v));
                onsiteServiceViewHolder.rescheduleRequestButton.setOnClickListener((v) -> rescheduleRequest(request, v));
                onsiteServiceViewHolder.serviceCard.setOnClickListener((v) -> onActiveCardClick(request, v));

                // The reschedule button and its divider are hidden for the exact codes A, AS, O,
                // RC and JS, and shown for every other active status. Both branches set visibility
                // because the holder may be recycled from a card in the other state.
                if(request.getStatus().equals("A") ||
                    request.getStatus().equals("AS") ||
                    request.getStatus().equals("O") ||
                    request.getStatus().equals("RC") ||
                    request.getStatus().equals("JS")){
                    onsiteServiceViewHolder.rescheduleDivider.setVisibility(View.GONE);
                    onsiteServiceViewHolder.rescheduleRequestButton.setVisibility(View.GONE);
                }else{
                    onsiteServiceViewHolder.rescheduleDivider.setVisibility(View.VISIBLE);
                    onsiteServiceViewHolder.rescheduleRequestButton.setVisibility(View.VISIBLE);
                }
                // Only the exact text "True" shows the six mechanic and expected-date views.
                // "true" or any other value hides them all. The number shown here comes from
                // getMechMobileNo.
                if(request.getIsAssignedToMech().equals("True")){
                    onsiteServiceViewHolder.mechanicNameLabel.setVisibility(View.VISIBLE);
                    onsiteServiceViewHolder.mechanicName.setVisibility(View.VISIBLE);
                    onsiteServiceViewHolder.mechanicName.setText(request.getMechName());
                    onsiteServiceViewHolder.mechMobileNumberLabel.setVisibility(View.VISIBLE);
                    onsiteServiceViewHolder.mechMobileNumber.setVisibility(View.VISIBLE);
                    onsiteServiceViewHolder.mechMobileNumber.setText(request.getMechMobileNo());
                    onsiteServiceViewHolder.expDateLabel.setVisibility(View.VISIBLE);
                    onsiteServiceViewHolder.expDate.setVisibility(View.VISIBLE);
                    String expDateString = request.getExpectedDate() != null && request.getExpectedDate().length() >= 10 ?
                            request.getExpectedDate().substring(0, 10) + " at " + request.getExpectedTime()
                            : "Null at " + request.getExpectedTime();
                    onsiteServiceViewHolder.expDate.setText(expDateString);
                }else{
                    onsiteServiceViewHolder.mechanicNameLabel.setVisibility(View.GONE);
                    onsiteServiceViewHolder.mechanicName.setVisibility(View.GONE);
                    onsiteServiceViewHolder.mechMobileNumberLabel.setVisibility(View.GONE);
                    onsiteServiceViewHolder.mechMobileNumber.setVisibility(View.GONE);
                    onsiteServiceViewHolder.expDateLabel.setVisibility(View.GONE);
                    onsiteServiceViewHolder.expDate.setVisibility(View.GONE);
                }
            } break;
            // A type-0 holder, created for a null entry, is left exactly as inflated.
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 gets the completed layout. Type 2 and any other value, including 0 for a null
        // entry, get the active layout and holder, so a holder is always returned.
        switch (viewType) {
            case viewTypeCompleted: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.onsite_complete_service_card, parent, false);
                viewHolder = new OnsiteCompletedServiceRequestViewHolder(itemView);
            } break;
            case viewTypeActive: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.onsite_service_card, parent, false);
                viewHolder = new OnsiteServiceViewHolder(itemView);
            } break;
            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.onsite_service_card, parent, false);
                viewHolder = new OnsiteServiceViewHolder(itemView);
            } break;
        }
        return viewHolder;
    }
}

/*
 * Builds a dialog that collects optional comments and posts a callback request for the device ID
 * and date stored in its arguments. onCreateDialog inflates the layout, keeps the views it later
 * changes, and wires the three buttons. Submit hides the keyboard and calls sendCallbackRequest,
 * which checks connectivity, shows the progress bar and posts a JSON body through TraclyticsApi.
 * The ApiCallback records status and message in onNext, shows a toast in onError, and in
 * onComplete swaps the input views for the result message and close button. Every subscription
 * goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;

import api.TraclyticsApi;
import api.TractorDataHelper;
import api.UiHelper;

import callbacks.ApiCallback;

import network.NetworkError;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RequestCallbackDialog extends DialogFragment {

    private EditText commentsInput;
    private Group preCallGroup;
    private TextView messageView;
    private Button closeButton;
    private ProgressBar progressBar;
    /**
     * Collects the subscription passed to onSubscribe for each request, so onDestroy can dispose
     * all of them at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    /**
     * The "DEVICE_ID" and "DATE" keys must match the ones onSubmitClicked reads back.
     */
    public static RequestCallbackDialog newInstance(String deviceID, String date) {
        RequestCallbackDialog requestCallbackDialog = new RequestCallbackDialog();
        Bundle args = new Bundle();
        args.putString("DEVICE_ID", deviceID);
        args.putString("DATE", date);
        requestCallbackDialog.setArguments(args);
        return requestCallbackDialog;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(Button okButton, View view) {
        UiHelper.hideKeyboard(okButton);
        // Arguments are set only by newInstance. The comments are trimmed, so input of only spaces
        // is sent as an empty string.
        sendCallbackRequest(getArguments().getString("DEVICE_ID"), getArguments().getString("DATE"), commentsInput.getText().toString().trim());
    }

    private void sendCallbackRequest(String deviceID, String date, String comments) {
        // When offline, nothing is posted; the dialog closes and a toast is shown instead.
        if (TractorDataHelper.isNetworkConnected(requireContext())) {
            progressBar.setVisibility(View.VISIBLE);
            JSONObject jsonObject = TractorDataHelper.buildCommentJson(deviceID, date, comments);

            // One-element arrays let the anonymous callback write values in onNext that onComplete
            // reads later, since captured locals must be effectively final.
            final boolean[] success = new boolean[1];
            final String[] message = new String[1];

            ApiCallback subject = new ApiCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    requests.add(d);
                }

                @Override
                public void onNext(Object o) {
                    // The cast assumes the API emits a JSONObject. If "status" is missing, the
                    // exception is printed and "message" is never read, so success stays false and
                    // message stays null.
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        success[0] = jsonObject.getBoolean("status");
                        message[0] = jsonObject.getString("message");
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    if (ex instanceof NetworkError) {
                        Toast.makeText(requireContext(), getString(StringResourceIds.network_error) + ((NetworkError) ex).getErrorDetail(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(requireContext(), "Some server error occurred - " + ex.getLocalizedMessage() + " Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onComplete() {
                    // The input group is hidden and the close button shown whatever the outcome.
                    // On success a fixed success string is shown; otherwise the server's message
                    // is shown.
                    preCallGroup.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                    if (success[0]) {
                        messageView.setText(getString(StringResourceIds.message_request_success));
                    } else {
                        messageView.setText(message[0]);
                    }
                    progressBar.setVisibility(View.GONE);
                }
            };

            TraclyticsApi.postCustomerFeedback(subject, jsonObject, requireActivity());
        } else {
            dismiss();
            // This uses the Toast.makeText overload that takes a string resource ID rather than
            // text.
            Toast.makeText(requireContext(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        // The root is null because the AlertDialog supplies the parent when the view is set.
        View view = LayoutInflater.from(requireContext()).inflate(LayoutIds.dialog_request_callback, null);
        commentsInput = view.findViewById(IdResources.et_call_back_comments);
        preCallGroup = view.findViewById(IdResources.gp_pre_call_request_view);
        messageView = view.findViewById(IdResources.tv_message);
        Button cancelButton = view.findViewById(IdResources.btn_cancel_call_back);
        Button okButton = view.findViewById(IdResources.btn_ok_call_back);
        closeButton = view.findViewById(IdResources.btn_close);
        progressBar = view.findViewById(IdResources.pb_new_call_back_request);

        closeButton.setOnClickListener(this::onCloseClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        // The lambda captures okButton so that onSubmitClicked can hide the keyboard through it.
        okButton.setOnClickListener(view1 -> onSubmitClicked(okButton, view1));

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog exists only once onCreateDialog has run, so its window background is set
        // here.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.white);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops callbacks from a request still in flight from reaching views after the
        // fragment is destroyed.
        requests.dispose();
    }
}

package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

import api.TraclyticsApi;
import callbacks.ApiCallback;

/** Rates a completed onsite service request (extras service_number, created_by); a rated request shows as CF. */
public class ServiceFeedback extends AppCompatActivity {
    private RatingBar ratingBar;
    private TextView review;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_service_feedback);
        ratingBar = findViewById(IdResources.rating_bar);
        review = findViewById(IdResources.input_review);
        findViewById(IdResources.submit_feedback).setOnClickListener(this::submitFeedback);
    }

    private void submitFeedback(View view) {
        if (ratingBar.getRating() == 0) {
            Toast.makeText(this, StringResourceIds.empty_feedback_submit, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("ServiceNo", getIntent().getStringExtra("service_number"));
            body.put("CreatedBy", getIntent().getIntExtra("created_by", -1));
            body.put("Rating", ratingBar.getRating());
            body.put("Review", review.getText().toString());
            body.put("AppFlag", "CSTA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.setEnabled(false);
        Toast.makeText(this, StringResourceIds.sending_feedback, Toast.LENGTH_SHORT).show();
        TraclyticsApi.call("postServiceFeedback", body, this, new ApiCallback() {
            @Override
            public void onNext(Object response) {
                JSONObject answer = (JSONObject) response;
                if ("200".equals(answer.optString("StatusCode"))) {
                    Toast.makeText(getApplicationContext(), StringResourceIds.thank_you_feedback, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    view.setEnabled(true);
                    Toast.makeText(getApplicationContext(), answer.optString("StatusMsg"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setEnabled(true);
                Toast.makeText(getApplicationContext(), StringResourceIds.no_internet_snackbar, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

package y3;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import api.TraclyticsApi;
import callbacks.ApiCallback;
import traclytics.api.RequestState;

/** Syncs the user's tractors and contact numbers from the backend, and tells how the sync went. */
public class AppSyncViewModel extends AndroidViewModel {
    private final MutableLiveData<RequestState> apiStatus = new MutableLiveData<>(RequestState.PROGRESS);

    public AppSyncViewModel(@NonNull Application application) {
        super(application);
        TraclyticsApi.getDeviceDataParams(new ApiCallback() {
            private JSONObject data;

            @Override
            public void onNext(Object o) {
                JSONObject response = (JSONObject) o;
                data = response.optBoolean("status") ? response.optJSONObject("data") : null;
            }

            @Override
            public void onError(Throwable e) {
                apiStatus.setValue(RequestState.ERROR);
            }

            @Override
            public void onComplete() {
                if (data != null) {
                    application.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                            .putString("tractor_arr", String.valueOf(data.optJSONArray("tractors"))).apply();
                    if (data.optLong("support_no") != 0) {
                        PreferenceManager.getDefaultSharedPreferences(application).edit()
                                .putString("support_number", String.valueOf(data.optLong("support_no"))).apply();
                    }
                }
                apiStatus.setValue(data != null ? RequestState.SUCCESSFUL : RequestState.UNSUCCESSFUL);
            }
        }, application);
    }

    public LiveData<RequestState> getApiStatus() {
        return apiStatus;
    }
}

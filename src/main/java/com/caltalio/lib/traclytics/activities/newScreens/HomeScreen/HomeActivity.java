package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen;

import android.os.Bundle;

import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.models.Tractor;

import java.util.Calendar;
import java.util.Locale;

import api.AppConstants;
import callbacks.Function;

/** The dashboard of the selected tractor. */
public class HomeActivity extends BaseActivity2 {

    /** Told when a push notification has been stored, to mark the notifications button. */
    public interface NewNotificationListener {
        void onNewNotification();
    }

    public static NewNotificationListener notificationListener;
    /** Called with the ReloginDialog once its logout is done (raw: the dialog is not in the build yet). */
    public static Function reloginDialogCallback;
    public static boolean faqFlowActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_home);
    }

    /** The picture of a tractor of the given make and model. */
    public static int getImageResId(String model, String make) {
        if (model != null && model.toLowerCase(Locale.ROOT).contains("harvester")) {
            return DrawableIds.generic_harvester;
        }
        Integer resId = make == null ? null : AppConstants.BRAND_LOGO_MAP.get(make.trim().toLowerCase(Locale.ROOT));
        return resId != null ? resId : DrawableIds.generic_tractor;
    }

    /** The picture shown for a tractor: its make's and model's. */
    public static int resolveTractorIcon(Tractor tractor) {
        return getImageResId(tractor.getModel(), tractor.getMake());
    }

    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}

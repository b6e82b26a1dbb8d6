/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Data pushes that CleverTap flags
 * as its own are handed to CleverTap to render. Every other data push is parsed, stored once in
 * Realm as a NotificationCenter row when it is tied to a tractor, and shown as a system
 * notification that opens a screen chosen from its category and type. saveNotificationToRealm
 * writes the pushed device id into the tractorDeviceId field before calling showNotification,
 * which reads that field to pick the tap target, so the two must run in that order on the same
 * instance. Refreshed tokens are saved locally and registered for the current user and for each
 * known tractor.
 */
package com.caltalio.lib.traclytics.Services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.caltalio.lib.traclytics.DBModels.NotificationCenter;
import com.caltalio.lib.traclytics.MyApplication;
import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.UserPreferences;
import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Notifications.NotificationActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SubscriptionDetailsActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity;
import com.caltalio.lib.traclytics.models.Tractor;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import api.AppConstants;
import api.DateUtils;
import api.TractorDataHelper;
import api.UiHelper;

import logging.Logger;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    /**
     * Device id of the push being processed. saveNotificationToRealm sets it while parsing and
     * showNotification reads it to route the tap, so it always holds the value from the most
     * recent push.
     */
    private int tractorDeviceId;
    /**
     * Path from UiHelper.getImagePath. showNotification writes the downloaded picture here and
     * passes the same path to the opened activity as the LINK extra.
     */
    private String imagePath;

    /**
     * Only data payloads are acted on; a notification payload is just logged. The data map is
     * copied into a Bundle because the CleverTap helpers take a Bundle. Their NotificationInfo
     * flag decides whether CleverTap renders the push or the app stores and shows it itself.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.debug("Message received");
        remoteMessage.getData();

        Logger.debug("From: %s", remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Logger.debug("Message data payload: %s", remoteMessage.getData());
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
            NotificationInfo pushNotification = CleverTapAPI.getNotificationInfo(extras);
            String channelId = getApplicationContext().getString(R.string.clevertap_channel_id);
            // The CleverTap channel is created only in the main app build. On Android O and later
            // the channel is given the bundled sound file, since sound is set per channel on those
            // versions.
            if(TractorDataHelper.isMainApp(getApplicationContext())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CleverTapAPI.createNotificationChannel(
                            getApplicationContext(),
                            channelId,
                            channelId,
                            channelId,
                            NotificationManager.IMPORTANCE_MAX,
                            true,
                            "notification_sound.mp3");
                } else {
                    CleverTapAPI.createNotificationChannel(getApplicationContext(), channelId, channelId, channelId, NotificationManager.IMPORTANCE_MAX, true);
                }
            }

            // CleverTap pushes are dropped outside the main app, while any other data push goes to
            // local storage and to the app's own notification.
            if (pushNotification.fromCleverTap) {
                if(TractorDataHelper.isMainApp(getApplicationContext())) {
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                }
                //message send by clevertap
            } else {
                saveNotificationAsync(remoteMessage.getData());
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Logger.warn("Message Notification Body: %s", remoteMessage.getNotification().getBody());
        }
    }


    /**
     * Saves the token to preferences before any registration, so it is kept even when no user is
     * known. It then registers the token for the user when CURRENT_USER_ID is not the -1 sentinel,
     * passing 0 as the device. After that it registers once per tractor name, looking up each
     * device pk in tractorDevicePks; for example, two stored names give two more registration
     * calls.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.debug("NEW TOKEN %s", token);

        Logger.debug("Refreshed token: %s", token);
        UserPreferences.setFcmToken(this, token);
        if (AppConstants.CURRENT_USER_ID != -1) {
            TractorDataHelper.registerFcmToken(token, 0, AppConstants.CURRENT_USER_ID);

        }
        if(AppConstants.tractorNames!=null) {
            if(AppConstants.tractorNames.size() > 0) {
                for (String device_pk :
                        AppConstants.tractorNames) {
                    Logger.debug("Sending registration token to server %s", token);
                    TractorDataHelper.registerFcmToken(token, AppConstants.tractorDevicePks.get(device_pk), null);
                }
            }
        }
    }

    /**
     * Runs the whole save as one Realm write transaction on the calling thread. The
     * try-with-resources closes the Realm instance only after the transaction, including the
     * notification it posts, has finished.
     */
    public void saveNotificationAsync(Map<String, String> remoteMessage) {
        Logger.debug("Saving Notification to Local DB");
        try (Realm mRealm = Realm.getDefaultInstance()) {
            mRealm.executeTransaction(realm -> saveNotificationToRealm(remoteMessage, realm));
        }
    }

    /**
     * Parses one data push, skips it if it belongs to an unknown tractor or is a duplicate, then
     * stores and shows it; pushes with device id 0 are shown without being stored. A missing
     * device_id, latitude or longitude throws before anything is stored. Any exception is caught
     * at the end and only logged.
     */
    private void saveNotificationToRealm(Map remoteMessage, Realm mRealm) {

        SharedPreferences mPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", MODE_PRIVATE);
        try {
            // Parses device_id and assigns the tractorDeviceId field in the same expression; a
            // missing or non-numeric value throws here.
            Tractor currentTractor = TractorDataHelper.findTractorByDevicePk((tractorDeviceId = Integer.parseInt((String) remoteMessage.get("device_id"))), FirebaseMessagingService.this);
            String tractorArrJson = mPrefs.getString("tractor_arr", "");
            // There are two skip cases: a nonzero device id with no matching tractor, or device id
            // 0 while a tractor list is stored. So a device-0 push is processed only when
            // tractor_arr is empty or absent.
            if ((currentTractor == null && tractorDeviceId != 0) || (!tractorArrJson.equals("") && tractorDeviceId == 0)) {
                return;
            }

            String backendId = (String) remoteMessage.get("id");
            String notificationHash = (String) remoteMessage.get("hash");
            double notificationLat = Double.parseDouble((String) remoteMessage.get("latitude"));
            double notificationLon = Double.parseDouble((String) remoteMessage.get("longitude"));
            // Maps the raw category through ALERT_CATEGORIES. Concatenating with "" turns a null
            // lookup into the text "null", which matches none of the later checks for "3" or "4".
            // The raw value is kept as category_2 for the servicing check in showNotification.
            String category = "" + AppConstants.ALERT_CATEGORIES.get(remoteMessage.get("category"));

            String category_2 = (String) remoteMessage.get("category");
            String message = (String) remoteMessage.get("message");
            String title = (String) remoteMessage.get("title");

            // Notification link or video
            String message_type = "";
            String image_link = "";
            String video_link = "";
            // Only mapped category "4" reads msg_type, img_link and vid_link, and only when
            // msg_type is present. Otherwise all three stay empty strings, which showNotification
            // treats as a plain text message.
            if(category.equals("4")) {
                if (remoteMessage.containsKey("msg_type")) {
                    message_type = (String) remoteMessage.get("msg_type");
                    image_link = (String) remoteMessage.get("img_link");
                    video_link = (String) remoteMessage.get("vid_link");
                    Logger.debug("Link and message found %s, %s %s",message, image_link, video_link);
                }
            }

            String timeStamp = (String) remoteMessage.get("time_stamp");
            String backEndDateFormat = "yyyy-MM-dd HH:mm:ss";


            Logger.debug("Here Category %s", category);
            // Only pushes tied to a tractor are stored; the else branch shows device-0 pushes
            // without creating a row.
            if (tractorDeviceId != 0) {
                // The next local id is the current maximum plus one: a highest notificationId of
                // 41 gives 42. An empty table makes max return null, so numbering starts at 1.
                Number currentIdNum = mRealm.where(NotificationCenter.class).max("notificationId");
                int nextId;

                // return if the same notification is already stored.
                String timeStamp_new_date = DateUtils.toLocalTimeStamp(timeStamp);
                // A stored row matching the backend id, or matching the local time stamp, category
                // and title as this query combines them, means the push was already handled, so it
                // is neither stored nor shown again. The time stamp is first converted with
                // toLocalTimeStamp because rows are saved with that converted form.
                NotificationCenter checkNoti = mRealm.where(NotificationCenter.class)
                        .equalTo("backendId", backendId)
                        .or()
                        .equalTo("timeStamp", timeStamp_new_date)
                        .equalTo("category", category)
                        .equalTo("title", title)
                        .findFirst();
                if (checkNoti != null) {
                    return;
                }

                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }

                // An empty time_stamp stores and shows nothing.
                if (!timeStamp.equals("")) {

                    // backendId is given to createObject as the new row's primary key value.
                    NotificationCenter newNotification = mRealm.createObject(NotificationCenter.class, backendId);
                    newNotification.setNotificationId(nextId);
                    newNotification.setNotiHash(notificationHash);
                    newNotification.setNotifLat(notificationLat);
                    newNotification.setNotifLon(notificationLon);
                    newNotification.setTractorDeviceId(tractorDeviceId);
                    newNotification.setCategory(category);
                    newNotification.setTitle(title);
                    newNotification.setMessage(message);
                    newNotification.setTimeStamp(timeStamp_new_date);
                    newNotification.setTimeInMilis(DateUtils.toMillis(timeStamp_new_date));
                    newNotification.setIsBackend(1);
                    newNotification.setMessageType(message_type);
                    newNotification.setImageLink(image_link);
                    newNotification.setVideoLink(video_link);


                    // currentTractor cannot be null here, because the check near the top returns
                    // for a nonzero device id that has no matching tractor.
                    String device_name = currentTractor.getName();

                        Logger.debug("Send Notification called device id from server %s selected Tractor %s message %s original timestamp %s", tractorDeviceId, AppConstants.SELECTED_DEVICE_PK, message, timeStamp);
                        // The system notification is posted while the write transaction is still
                        // open, before the row commits. The new_notification flag and the
                        // HomeActivity listener then tell the home screen that a new notification
                        // arrived.
                        showNotification(backendId, message, title, device_name, category, category_2, DateUtils.reformatDate(backEndDateFormat, backEndDateFormat, timeStamp), message_type, image_link, video_link);
                        SharedPreferences.Editor editor_1 = mPrefs.edit();
                        editor_1.putBoolean("new_notification", true);
                        editor_1.apply();
                        Logger.debug("COLOR Added true in sharedPrefs");
                        if(HomeActivity.notificationListener!=null) {
                            Logger.info("COLOR change callback sent");
                            HomeActivity.notificationListener.onNewNotification();
                        }


                    if (NotificationActivity.countUpdateListener != null) {
                        Logger.info("Callback Sent %s", newNotification.getMessage());
                        // The listener receives the category read from an unmanaged copy, which is
                        // detached from this transaction's Realm instance.
                        NotificationCenter copy = mRealm.copyFromRealm(newNotification);
                        NotificationActivity.countUpdateListener.onCountUpdate(copy.getCategory());
                    } else {
                        Logger.info("Notification COuntUPdate is null");
                    }
                }

            }
            else {
                // Device-0 pushes pass no device name, which makes showNotification send the tap
                // to PeopleListActivity unless the message is a video.
                timeStamp = DateUtils.reformatDate(backEndDateFormat, backEndDateFormat, timeStamp);
                showNotification(backendId, message, title, null, category, category_2, timeStamp, message_type, image_link, video_link);
            }
        } catch (Exception ex) {
            Logger.logException(ex, " Some exception occoured while saving, here is the message : %s ", ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Builds and posts one notification whose id and PendingIntent request code both come from
     * backendId, so a later push with the same id replaces it. The tap target is chosen in this
     * order: video opens the link in a viewer; device 0 without a name opens PeopleListActivity;
     * category "3" opens SubscriptionDetailsActivity; category "4" whose raw category contains
     * "Servicing" opens ServicingActivity; anything else opens HomeActivity.
     */
    public void showNotification(String backendId, String message, String title, String device_name, String category, String category_2, String timeStamp , String message_type, String image_link, String video_link) {
        Logger.debug(" Sending notiications - details %s %s",message, timeStamp);
        // Prefixes the tractor name, so name "T1" and message "Low fuel" become "T1 - Low fuel".
        if (device_name != null) {
            message = device_name + " - " + message;
        }
        Intent splashActivity = new Intent(getApplicationContext(), SplashActivity.class);
        Intent actualIntent;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), MyApplication.defaultChannelId);
// Creates an explicit intent for an Activity in your app

        if(message_type.equals("video")) {
            actualIntent = new Intent(Intent.ACTION_VIEW);
            actualIntent.setData(Uri.parse(video_link));
        }else if (tractorDeviceId == 0 && device_name == null) {
            actualIntent = new Intent(getApplicationContext(), PeopleListActivity.class);
        } else {
            if (category.equals("3")) {
                actualIntent = new Intent(getApplicationContext(), SubscriptionDetailsActivity.class);
            } else if (category.equals("4") && category_2.contains("Servicing")) {
                actualIntent = new Intent(getApplicationContext(), ServicingActivity.class);

                actualIntent.putExtra("DEVICE_ID", tractorDeviceId);

            } else {
                actualIntent = new Intent(getApplicationContext(), HomeActivity.class);
            }
         }
            // Every target intent, including the video viewer, carries the same set of extras
            // describing the notification.
            actualIntent.putExtra("ACTION", "NOTIFICATION");
            actualIntent.putExtra("MESSAGE", message);
            actualIntent.putExtra("TITLE", title);
            actualIntent.putExtra("TIME", timeStamp);
            actualIntent.putExtra("CATEGORY", category);
            actualIntent.putExtra("MSG_TYPE", message_type);
            actualIntent.putExtra("VIDEO_LINK", video_link);
            imagePath = UiHelper.getImagePath(FirebaseMessagingService.this);
            Logger.debug("Image file path fb %s", imagePath);
            actualIntent.putExtra("LINK", imagePath);



            // The stack places SplashActivity's declared parents, then SplashActivity itself,
            // beneath the target, so leaving the target screen returns through the splash screen.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

// Adds the back stack for the Intent (but not the Intent itself)
            stackBuilder.addParentStack(SplashActivity.class);

// Adds the Intent that starts the Activity to the top of the stack
            stackBuilder.addNextIntent(splashActivity);
            stackBuilder.addNextIntent(actualIntent);
            // backendId is parsed as a long and cast to int, keeping only its low 32 bits
            // (4294967297 becomes 1); a non-numeric id throws and is caught by
            // saveNotificationToRealm. A separate request code per id keeps FLAG_UPDATE_CURRENT
            // from overwriting other notifications' intents. The two flags are distinct bits, so
            // adding them equals or-ing them.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            (int) Long.parseLong(backendId),
                            PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
                    );
            Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(defaultSoundUri);

            // Set large icon round or square

        if(TractorDataHelper.isMainApp(getApplicationContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_push_notification_round);

                if(drawable!=null) {
                    Bitmap bitmap = TractorDataHelper.drawableToBitmap(drawable);
                    mBuilder.setLargeIcon(bitmap);
                } else {
                    Logger.warn("Notification Builder Icon null ");
                }
            } else {
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_push_notification_round));
            }
        }

        // The small icon differs between the main app and other builds.
        if(TractorDataHelper.isMainApp(getApplicationContext())) {
            mBuilder.setSmallIcon(R.drawable.ic_push_notification_round);
        } else {
            mBuilder.setSmallIcon(R.drawable.akshaya_notification_logo);
        }

            String PkgName = this.getPackageName();

            // Resource URI for the bundled notification_sound raw file, addressed by package name
            // and resource id; this is the sound set on the builder below.
            Uri sound=  Uri.parse("android.resource://" + PkgName
                    + "/" + "" + R.raw.notification_sound);

            mBuilder
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                    .setChannelId(MyApplication.defaultChannelId)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentTitle(title)
                    .setSound(sound)
                    .setContentText(message);

        // Image and video messages show the img_link picture in the expanded view, with the large
        // icon hidden there. The picture is also saved as PNG to imagePath for the opened
        // activity. The download runs synchronously within this call, and a write failure is only
        // printed.
        if(message_type.equalsIgnoreCase("image") || message_type.equalsIgnoreCase("video")) {
            // Lets add image
            Bitmap bitmap = UiHelper.downloadBitmap(image_link);
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon((Bitmap) null));
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                if(bitmap!=null) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // PNG is a lossless format, the compression factor (100) is ignored
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
                // All other messages expand to show the message plus its time stamp, parsed as
                // HTML so any markup in the text is rendered.
                mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(Html.fromHtml(message + " " + timeStamp))
                );
            }


            mBuilder.setContentIntent(resultPendingIntent);


            mBuilder.setAutoCancel(true);

            int notificationId = (int) Long.parseLong(backendId);

// Gets an instance of the NotificationManager service
            NotificationManagerCompat mNotifyMgr =  NotificationManagerCompat.from(this);

// Builds the notification and issues it.
            mNotifyMgr.notify(notificationId, mBuilder.build());
    }

}

/*
 * Sets up process-wide services at start: locale, the dependency graph, the Realm database,
 * networking, a notification channel, maps, the push listener, periodic sync work and crash
 * handling. It also runs a forced-update check at most once a day. The server's answer (check
 * time, force flag, version) is stored in the shared user-details preferences, and within a day of
 * a check, or when offline, that stored answer is used instead of a new request. An activity
 * lifecycle callback keeps currentActivity pointing at the resumed activity, and the update dialog
 * and store launch read that field, so they need an activity in the foreground. A static
 * Disposable holds the update request in flight so either of its callbacks can dispose it.
 */
package com.caltalio.lib.traclytics;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.caltalio.android.sdk.cointech.CointechSdk;
import com.caltalio.lib.traclytics.Services.SyncWorker;
import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener;
import com.google.android.gms.maps.MapsInitializer;

import app.di.ActivityModule;
import app.di.SecurityComponent;
import app.media.PreferenceStore;

import api.AppConfig;
import api.AppConstants;
import api.LocaleHelper;
import api.PresenceManager;
import api.TraclyticsApi;
import api.TractorDataHelper;

import di.security.DatabaseModule;
import di.security.SecurityModule;
import di.security.SecurityModule2;

import callbacks.ApiCallback;

import database.AppMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import parser.JsonParserFactory;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getApp casts the application context to this type, so it only works when this class is the
 * process's Application. The class also observes process lifecycle events and receives push
 * notification click payloads.
 */
public class MyApplication extends Application implements LifecycleObserver, CTPushNotificationListener {
    
    /**
     * Shared by every update check: onSubscribe stores the running request here and onError or
     * onComplete disposes it. A second check started meanwhile overwrites the reference.
     */
    private static Disposable subscription;
    /**
     * Id under which createNotificationChannel2 registers the high-importance channel.
     */
    public static String defaultChannelId = "localytics_default";
    
    /**
     * Built and injected in attachBaseContext, before onCreate runs, and returned by
     * getAppComponent.
     */
    protected ActivityModule appComponent;
    /**
     * Set on resume and cleared on pause by registerActivityTracking, so it is null whenever no
     * activity is resumed. The update dialog and the store launch both read it.
     */
    private Activity currentActivity;
    /**
     * The default handler captured in onCreate before this class installs its own, so crashes in
     * library mode can be passed on to it.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Tag of periodic work that onCreate cancels at every start. accountingSyncTag is both the tag
     * and the unique name of the work enqueued in its place.
     */
    private String syncTag = "sync";
    private String accountingSyncTag = "accounting_sync";

    /**
     * Opens the app's store page by package name, trying the web URL first.
     */
    private static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
       } catch (android.content.ActivityNotFoundException e) {
            // Falls back to the market: scheme when nothing handles the web URL. If this also
            // finds no handler, the exception propagates to the caller.
            context.startActivity(new Intent (Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
    
    /**
     * Both times are epoch seconds. The stored time defaults to 0, so before any check the
     * difference equals the current epoch seconds and exceeds the one-day limit.
     */
    private static long secondsSinceLastUpdateCheck(Context context) {
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        long last = userDetails.getLong("LAST_UPDATE_CHECK", 0);
        return now - last;
    }

    /**
     * Writes time, force flag and server version in one editor, so a later read sees all three
     * together. apply saves to disk asynchronously.
     */
    private static void saveUpdateCheck (Context context, final boolean forceUpdateAvaliable, final String fromServer){
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        SharedPreferences.Editor editor = userDetails.edit();
        editor.putLong("LAST_UPDATE_CHECK" , now);
        editor.putBoolean("FORCE_CHECK" , forceUpdateAvaliable);
        editor.putString("NEW_APP_VERSION_FROM_SERVER" , fromServer);
        editor.apply();
    }

    /**
     * Either asks the server whether a forced update is required, or decides from the stored
     * result when offline or when a check ran within the last day.
     */
    public static void checkForUpdate(final Context context) {
        long secondSinceLastCheck = secondsSinceLastUpdateCheck(context);
        // Example: last check at 1,000,000 s and now 1,090,000 s gives 90,000 > 86,400, so the
        // server is asked.
        if (TractorDataHelper.isNetworkConnected(context) &&
                secondSinceLastCheck > 86400) {// 24 hours

            // Single-element arrays let the anonymous callback write results that onComplete reads
            // later. They stay false and empty if onNext never runs or parsing fails before
            // reaching them.
            final boolean[] forceUpdate = {false};
            final String[] assignedVersion = {""};

            JSONObject checkForceUpdate = new JSONObject();
            // Sends -1 as user_id when no user id is stored.
            int currentUserId = MyApplication.getCurrentUserId(context);
            try {
                checkForceUpdate.put("user_id", currentUserId);
                checkForceUpdate.put("version", TractorDataHelper.getAppVersion(context));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.debug("json post %s", checkForceUpdate.toString());

            TraclyticsApi.checkForceUpdate(new ApiCallback() {
                @Override
                public void onNext(Object o) {
                    // A missing force_update or assigned_version key throws JSONException, which
                    // is printed; any value not yet read keeps its default.
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        forceUpdate[0] = jsonObject.getBoolean("force_update");
                        assignedVersion[0] = jsonObject.getString("assigned_version");
                        Logger.debug("json post %s", jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A message is shown only when the resumed activity is a BaseActivity2. No
                    // check time is saved on error, so the next call asks the server again.
                    Activity activity = MyApplication.getCurrentActivity(MyApplication.getApp(context));
                    if (activity instanceof BaseActivity2) {
                        BaseActivity2 activity1 = ((BaseActivity2) activity);

                        activity1.showMessage(R.string.app_update_check_failed);
                    }

                    if (getSubscription() != null && !getSubscription().isDisposed()) {
                        getSubscription().dispose();
                    }

                }

                @Override
                public void onComplete() {
                    // The check is saved before any prompt. A response that failed to parse is
                    // recorded too, with false and an empty version, so the server is not asked
                    // again for a day.
                    recordUpdateCheck(context, forceUpdate[0] , assignedVersion[0] );

                    // On a fresh response the dialog depends on the server flag alone; the version
                    // comparison in isForcedUpdateNeeded applies only on the stored-result path.
                    if (forceUpdate[0] && MyApplication.getCurrentActivity(MyApplication.getApp(context)) != null) {
                        promptForcedUpdate(getCurrentActivity(MyApplication.getApp(context)));
                    }

                    if (getSubscription() != null && !getSubscription().isDisposed()) {
                        getSubscription().dispose();
                    }

                }

                @Override
                public void onSubscribe(Disposable d) {
                    setSubscription(d);
                }
            }, checkForceUpdate, context);

        } else{
            // Stored-result path: the dialog shows only if the stored flag is set, the stored
            // version is newer, and an activity is resumed.
            if (isForcedUpdateNeeded(context) && getApp(context).currentActivity != null ){
                showUpdateDialog(getApp(context).currentActivity);
            }
        }
    }

    /**
     * The context is only used to reach the application, because showUpdateDialog builds the
     * dialog on currentActivity.
     */
    static void promptForcedUpdate(Context context) {
        showUpdateDialog(context);
    }

    /**
     * Does nothing below API 26, where notification channels do not exist. On newer versions the
     * channel has to exist before notifications can be posted to defaultChannelId.
     */
    private void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(defaultChannelId, name, importance);
            channel.setDescription(description);

            channel.enableLights(true);
            channel.setLightColor(getColor(R.color.colorAccent));

            channel.setShowBadge(true);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Throws ClassCastException if the application context is not a MyApplication.
     */
    public static MyApplication getApp (Context context) {
        return ((MyApplication) context.getApplicationContext());
    }

    static Activity getCurrentActivity(MyApplication myApplication) {
        return myApplication.currentActivity;
    }

    /**
     * Returns -1 when no user id has been stored.
     */
    public static int getCurrentUserId(Context context){
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0);
        return userDetails.getInt("curr_usr_id", -1);
    }

    /**
     * Installed as the default handler in onCreate. In library mode with no previous handler,
     * neither branch runs.
     */
    private void handleUncaughtException(Thread thread, Throwable e) {
        // report the crash only when not running as a library
        if (!PreferenceStore.instance.isLib()) {
            reportCrash(thread, e);
        } else if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        }
    }

    /**
     * Used as the RxJava error handler; the throws clause matches the Consumer interface that
     * setErrorHandler takes.
     */
    private static void logError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    static Disposable getSubscription() {
        return subscription;
    }

    /**
     * Opens the store page from the currently resumed activity, not from the context the dialog
     * was built with.
     */
    private static void onUpdateClicked(Context context, DialogInterface dialog, int s) {
        openPlayStore(getApp(context).currentActivity);
    }

    /**
     * Closes the dialog, then finishes the resumed activity and every activity below it that
     * shares its affinity.
     */
    private static void onExitClicked(Context context, DialogInterface dialog, int s) {
        dialog.dismiss();
        Activity currentActivity1 = getApp(context).currentActivity;
        currentActivity1.finishAffinity();
    }

    /**
     * When switching screens, the old activity's pause clears the field before the new activity's
     * resume sets it, so it is briefly null during the switch.
     */
    private void registerActivityTracking() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                setCurrentActivity(MyApplication.this, null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(MyApplication.this, activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });
    }

    static void recordUpdateCheck(Context context, boolean forceUpdate, String update) {
        saveUpdateCheck(context, forceUpdate, update);
    }

    static void setCurrentActivity(MyApplication myApplication, Activity activity) {
        myApplication.currentActivity = activity;
    }

    static void setSubscription(Disposable disposable) {
        subscription = disposable;
    }

    /**
     * True only when the last server answer set FORCE_CHECK and its version is numerically newer
     * than the running one, with ".debug" removed from both. If no version was ever stored, it
     * defaults to the current version, which compares equal.
     */
    private static boolean isForcedUpdateNeeded(Context context){

        boolean showDialog = false;
        SharedPreferences userDetails = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS" , 0);
        String thisAppVer = TractorDataHelper.getAppVersion(context).replace(".debug", "");
        String newAppVer = userDetails.getString("NEW_APP_VERSION_FROM_SERVER", TractorDataHelper.getAppVersion(context));

        // An empty stored version, as saved when assigned_version was missing, means no dialog.
        if ("".equals(newAppVer)){
            return showDialog;
        }

        String newAppCode = newAppVer.replace(".debug","");

        if (userDetails.getBoolean("FORCE_CHECK" , false) && compareVersions(newAppCode, thisAppVer) > 0){
            showDialog = true;
        }
        return showDialog;
    }

    /**
     * Compares dot-separated numeric versions part by part, treating missing parts as 0. "2.10"
     * against "2.9" returns a positive value at the second part, and "1.2" against "1.2.0" returns
     * 0. A non-numeric part throws NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * Builds on the resumed activity, which has to be non-null here. The dialog cannot be
     * cancelled by back or an outside touch, leaving only Update or Exit.
     */
    private static void showUpdateDialog(final Context ctxt) {
        
        AlertDialog.Builder builder =
                new AlertDialog.Builder(MyApplication.getApp(ctxt).currentActivity, R.style.UpdateDialogStyle);
        builder.setTitle(R.string.app_update_available)
                .setMessage(R.string.app_update_dialog_content)
                .setPositiveButton(R.string.update, (dialog, s) -> onUpdateClicked(ctxt, dialog, s))
                .setNegativeButton(R.string.exit_app, (dialog, s) -> onExitClicked(ctxt, dialog, s))
                .setIcon(R.drawable.ic_update_orange_30dp)
                .setCancelable(false);
        Dialog dialog = builder.create();
        // requestWindowFeature has to run before show, because window features cannot change once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    @Override
    public void onNotificationClickedPayloadReceived(HashMap<String, Object> hashMap) {
        // Only demo-package builds handle clicks; they are also the only builds that register this
        // listener in onCreate. A null payload is ignored.
        if (!TractorDataHelper.isDemoPackage(this.getApplicationContext())) {
            return;
        }

        if (hashMap == null) return;

        Intent intent = new Intent(this.getApplicationContext(), SplashActivity.class);
        intent.putExtra(AppConstants.KEY_INTENT_NOTIFICATION_PAYLOAD, hashMap);
        // NEW_TASK is needed because the activity starts from the application context. CLEAR_TOP
        // removes any activities above an existing splash instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the saved language before super, so resources resolve in
        // that locale from the start.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base));
        // MultiDex.install needs the attached base context, so it comes after super.
        MultiDex.install(this);
        // The component is built and applied to this application here, before onCreate runs.
        appComponent = SecurityComponent.builder().setAppModule(new SecurityModule2(this))
                .setDatabaseModule(new DatabaseModule(this)).setRepositoryModule(new SecurityModule())
                .build();
        appComponent.injectApplication(this);

    }

    /**
     * Appends a line break and the trace to a fixed file in an STA folder on external storage,
     * creating both when missing. Any I/O error is swallowed so crash handling carries on. Text is
     * encoded with the platform default charset.
     */
    public void writeCrashLog(String stackTrace) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/", "STA");
            if (!folder.exists()) {
                folder.mkdir();
            }
            File logFile = new File(folder.getPath(), "sta_crash_log.txt");
            if (!logFile.exists() && folder.exists()) {
                logFile.createNewFile();
            }
            FileOutputStream logOutput = new FileOutputStream(logFile, true);
            logOutput.write("\r\n".getBytes());
            logOutput.write(stackTrace.getBytes());
            logOutput.close();
        } catch (Exception e) {
        }
        
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP after the last activity stops and ON_START when the
     * first one starts, so presence follows the whole app rather than single screens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackgrounded() {
        PresenceManager.goOffline();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForegrounded() {
        PresenceManager.goOnline();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applySavedLanguage(this);

        Logger.debug("onConfigurationChanged: %s", newConfig.locale.getLanguage());
    }

    @Override
    public void onCreate() {
        // Registered before super.onCreate, and only for demo-package builds.
        if (TractorDataHelper.isDemoPackage(getApplicationContext())) {
            ActivityLifecycleCallback.register(this);
        }
        super.onCreate();

        // Initialised first; handleUncaughtException later reads PreferenceStore.instance.
        PreferenceStore.instance.init(this);

        Realm.init(this);
        // Changing the stored schema means raising this version number and adding the matching
        // step to AppMigration. UI-thread writes are allowed.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(25)
                .allowWritesOnUiThread(true)
                .migration(new AppMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);

        UserPreferences.initialize(this);
        AndroidNetworking.initialize(getApplicationContext());
        AndroidNetworking.setParserFactory(new JsonParserFactory());
        // Each setParserFactory call replaces the previous one, so the Gson factory, set last, is
        // the one in effect.
        AndroidNetworking.setParserFactory(new GsonParserFactory());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        createNotificationChannel2();
        registerActivityTracking();

        // Google map
        MapsInitializer.initialize(getApplicationContext());

        // CointechSdk init; the base URL is passed without its trailing slash
        CointechSdk.INSTANCE.init(this,
                "https://campaigns-db.example/",
                "https://production.fleet-service.example/".substring(0, 40),
                "https://campaigns-api.example/dev/get_campaigns/production/simha/",
                4000L,
                TraclyticsApi.headers,
                "Simha"
        );

        // StrictMode policy for simha
        if ("simha".equals(AppConfig.flavor))
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Observe app foreground/background transitions
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Cancels any work left under the old sync tag before the accounting sync is scheduled.
        WorkManager.getInstance(this).cancelAllWorkByTag(syncTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // 15 minutes is the shortest period WorkManager accepts for periodic work. The work runs
        // only while a network connection exists.
        PeriodicWorkRequest.Builder periodicReqBuilder = new PeriodicWorkRequest.Builder(SyncWorker.class, 15, TimeUnit.MINUTES);

        PeriodicWorkRequest periodicSync = periodicReqBuilder
                .setConstraints(constraints)
                .addTag(accountingSyncTag)
                .build();

        // KEEP leaves an already scheduled request in place, so restarting the app neither resets
        // its timer nor duplicates it.
        WorkManager.getInstance(this)
                .enqueueUniquePeriodicWork(accountingSyncTag, ExistingPeriodicWorkPolicy.KEEP, periodicSync);

        // Captured before replacement, so library mode can pass crashes on to it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handleUncaughtException(thread, e));


        if (TractorDataHelper.isDemoPackage(getApplicationContext())) {
            CleverTapAPI instance = CleverTapAPI.getDefaultInstance(getApplicationContext());
            // Throws NullPointerException if the push SDK cannot provide a default instance.
            Objects.requireNonNull(instance);
            instance.setCTPushNotificationListener(this);
        }

        // Errors RxJava cannot deliver to a subscriber are printed instead of reaching the
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(e -> logError(e));
    }

    /**
     * Null only if called before attachBaseContext.
     */
    public ActivityModule getAppComponent() {
        return this.appComponent;
    }

    /**
     * Prints the trace, appends it to the crash log, and asks for SplashActivity in a new task. It
     * then ends the process with status 1; System.exit does not return.
     */
    public void reportCrash(Thread thread, Throwable e) {
        e.printStackTrace();

        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        e.printStackTrace(pw);
        String stackTrace = errors.toString();
        pw.close();
        writeCrashLog(stackTrace);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        
        System.exit(1);
    }
}

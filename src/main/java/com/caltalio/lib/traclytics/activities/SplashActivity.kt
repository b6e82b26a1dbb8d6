/*
 * Runs the launch screen: it sets up per-launch state, may wait on the Play install-referrer
 * connection, then trims old Realm rows and seeds demo rows on worker threads before choosing the
 * next screen. onCreate records the version code, the launch counter, remote-config flags and the
 * four embedding extras that decide lib mode; handleReferrer then calls startLoadingTasks, either
 * directly or from ReferrerCallback. When the demo data load ends, control returns to the UI
 * thread through showSplashAndNavigate, navigateByIntentExtras and navigateToNextScreen. From
 * there it forwards notification keys, sends a logged-in user on to the home or permission flow,
 * or in lib mode runs an OTP verification whose onComplete stores the profile and relaunches this
 * activity. Permission checks loop through goToHome, onRequestPermissionsResult and two dialogs,
 * sharing permissionRequested and currentDialog.
 */
package com.caltalio.lib.traclytics.activities

import app.analytics.Analytics
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import callbacks.ApiCallback
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.lib.traclytics.AnimationResIds
import com.caltalio.lib.traclytics.ColorRes
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.RawResourceIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.StyleResourceIds
import com.caltalio.lib.traclytics.UserPreferences
import com.caltalio.lib.traclytics.activities.language.LanguageSelectionV2Activity
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity
import com.caltalio.lib.traclytics.activities.newScreens.LoginActivity
import com.caltalio.lib.traclytics.activities.newScreens.PasscodeVerificationActivity
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity
import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.caltalio.lib.traclytics.models.Tractor
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.uxcam.UXCam
import io.reactivex.disposables.Disposable
import io.realm.Realm
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Calendar
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import app.media.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient as ReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener as ReferrerStateListener
import app.data.NotificationRepository
import app.data.TractorDayRepository
import api.AppConstants
import api.DateUtils
import api.RemoteConfigHelper
import api.TraclyticsApi
import api.TractorDataHelper

/**
 * Fields are filled at different stages: userPrefs by isUserLoggedIn, the profile fields and
 * status by the OTP callback's onNext, and currentDialog by whichever permission dialog is
 * showing. The companion's appVersionCode is shared by every instance.
 */
class SplashActivity : BaseActivity2() {
    /**
     * Passed as the startService extra when the activity relaunches itself after a successful OTP
     * login.
     */
    private val startService = true

    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Created in verifyOtp before the request is sent, so onNext can push the profile and the
     * installation token to it.
     */
    private var clevertapActivityInstance: CleverTapAPI? = null
    private var clevertapContextInstance: CleverTapAPI? = null
    private var interestDialogRedirect = false// if user is coming from interest measure flow
    private var settingsRedirect = false// if user is coming from interest settings flow
    private var accountingRedirect = false // if user is coming from accounting flow
    private lateinit var versionText: TextView
    private lateinit var fadeInAnimation: Animation
    /**
     * Profile values that verifyOtp's onNext parses and onComplete consumes; they keep their
     * defaults (0, null, false) if parsing stops early or status is false.
     */
    private var userId = 0
    private var userName: String? = null
    private var dob: String? = null
    private var userPhone: Long = 0
    private var responseMessage: String? = null
    private var status = false
    /**
     * Only assigned when status is true, which is why every branch in onComplete tests status
     * before reading it; reading a lateinit property before assignment throws.
     */
    private lateinit var tractors: Array<Tractor>
    /**
     * Assigned only in isUserLoggedIn. navigateToNextScreen calls that before any branch,
     * including the one leading to verifyOtp, so the later non-null assertions on it hold.
     * onCreate declares a local of the same name that does not touch this field.
     */
    var userPrefs: SharedPreferences? = null
    /**
     * Holds whichever permission dialog is showing, so goToHome and the dialog buttons can dismiss
     * it.
     */
    private var currentDialog: AlertDialog? = null
    /**
     * Default shared preferences, set in onCreate before incrementAppOpenCount and the demo-user
     * check read them.
     */
    private var defaultPrefs: SharedPreferences? = null
    private var phoneNumber: String? = null
    private var district: String? = null
    private var tehsil: String? = null
    private var village: String? = null
    /**
     * Subscription handed over by the OTP call's onSubscribe; it is disposed in both onError and
     * onComplete.
     */
    private var loadingDisposable: Disposable? = null

    //check if all permissions are granted or not
    private fun hasAllPermissions(): Boolean {
        // Location, contacts and camera are required on every API level. Storage counts as granted
        // on API 30 (R) and above whatever its real state. For example, on API 33 with the first
        // three granted this returns true even without storage.
        return packageManager.checkPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            packageName
        ) == PackageManager.PERMISSION_GRANTED && packageManager.checkPermission(
            Manifest.permission.READ_CONTACTS,
            packageName
        ) == PackageManager.PERMISSION_GRANTED && (packageManager.checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            packageName
        ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && packageManager.checkPermission(
            Manifest.permission.CAMERA,
            packageName
        ) == PackageManager.PERMISSION_GRANTED
    }

    //boolean to check if user is logged in  or not
    private fun isUserLoggedIn(): Boolean {
        // As a side effect this caches the USER_DETAILS preferences in userPrefs; a user counts as
        // logged in whenever any curr_user string is stored.
        userPrefs = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        return userPrefs?.getString("curr_user", null) != null
    }

    //initial flow of splash is to navigate to next screen based on condition
    private fun showSplashAndNavigate() {
        Logger.verbose(TractorDataHelper.getAppVersion(this))
        // Stores the platform ANDROID_ID in the preference store on every launch.
        PreferenceStore.instance.setDeviceId(Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID))
        versionText.text = "v" + TractorDataHelper.getAppVersion(this)
        showSplashView()

        // The Handler is bound to the calling thread's looper. This method is reached through
        // runOnUiThread, so navigation runs on the main thread 16 ms later, after the version text
        // has begun its fade-in.
        Handler().postDelayed(
            {
                navigateByIntentExtras()
            },
            16
        )
    }

    /**
     * Notification routing happens only when isDemoPackage reports true; otherwise control goes
     * straight to navigateToNextScreen. The serialized payload map is checked before plain extras.
     * Within either source the keys are tried in the order video_id, url, accounting, news_tag,
     * and the first match wins, so a payload holding both url and news_tag forwards only url.
     * Values are turned into text with toString before being passed to NewUserHomeActivity.
     */
    private fun navigateByIntentExtras() {
        //notification payload
        val payloadMap =
            intent.getSerializableExtra(AppConstants.KEY_INTENT_NOTIFICATION_PAYLOAD) as HashMap<String, Any>?
        val extras = intent.extras
        val isSimhaPackage = TractorDataHelper.isDemoPackage(applicationContext)
        if (isSimhaPackage) {

            //if payload comes with some notification then redirect according to values
            if (payloadMap != null) {
                if (payloadMap.containsKey("video_id")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("video_id", payloadMap["video_id"].toString())
                    startActivity(notificationIntent)
                    finish()
                } else if (payloadMap.containsKey("url")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("url", payloadMap["url"].toString())
                    startActivity(notificationIntent)
                    finish()
                } else if (payloadMap.containsKey("accounting")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("accounting", payloadMap["accounting"].toString())
                    startActivity(notificationIntent)
                    finish()
                } else if (payloadMap.containsKey("news_tag")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("news_tag", payloadMap["news_tag"]?.toString())
                    finish()
                    startActivity(notificationIntent)
                } else {
                    // A payload map with none of the four keys falls back to the normal flow
                    // without looking at the plain extras.
                    navigateToNextScreen()
                }
            } else if (extras != null) {
                if (extras.containsKey("video_id")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("video_id", extras["video_id"].toString())
                    finish()
                    startActivity(notificationIntent)
                } else if (extras.containsKey("url")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("url", extras["url"].toString())
                    finish()
                    startActivity(notificationIntent)
                } else if (extras.containsKey("accounting")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("accounting", extras["accounting"].toString())
                    finish()
                    startActivity(notificationIntent)
                } else if (extras.containsKey("news_tag")) {
                    val notificationIntent = Intent(this, NewUserHomeActivity::class.java)
                    notificationIntent.putExtra("news_tag", extras["news_tag"].toString())
                    finish()
                    startActivity(notificationIntent)
                } else {
                    // Extras without any of the four keys also take the normal flow, for example a
                    // relaunch that carries only the startService flag.
                    navigateToNextScreen()
                }
            } else {
                navigateToNextScreen()
            }
        } else {
            navigateToNextScreen()
        }
    }

    /**
     * Runs on a new thread with its own Realm instance, which use closes when the block ends. When
     * a tractor is selected, its day summaries and route details older than 60 days are deleted,
     * then notifications older than 10 days. For example, launching on day 100 of a year cuts
     * summaries at day 40 and notifications at day 90.
     */
    private fun startRealmCleanup() {
        Thread {
            Realm.getDefaultInstance().use { realm ->
                Logger.debug("Thread start %s", System.currentTimeMillis())
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -60)
                val cutOffDate = calendar.time
                val tractorPrefs =
                    getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
                // -1 means no tractor is selected; in that case nothing is deleted, notifications
                // included.
                val selection: Int = tractorPrefs.getInt("selected_tractor", -1)
                val daySRepository = TractorDayRepository(realm)
                val messageRepository = NotificationRepository(realm)
                if (selection != -1) {
                    daySRepository.deleteDaySummaries(
                        cutOffDate,
                        selection,
                        true
                    )
                    daySRepository.deleteRouteDetails(
                        cutOffDate,
                        selection,
                        true
                    )
                    //delete notifications from realm based on date
                    calendar.add(Calendar.DATE, 50)
                    // The calendar still holds now minus 60 days, so the 50 days added above leave
                    // now minus 10 days.
                    val notificationCutOffDate = calendar.time
                    messageRepository.deleteOlderThan(notificationCutOffDate)
                }
                Logger.debug("Thread End %s", System.currentTimeMillis())
            }
        }.start()
    }

    /**
     * Worker thread for the demo data load; when it ends, loadDummyDataInBackground hands control
     * back to the UI thread.
     */
    private fun startBackgroundLoad() {
        Thread { loadDummyDataInBackground(this@SplashActivity) }.start()
    }

    //dummy data for entry and exit data
    companion object DummyDataLoader {
        //This is a fallback value
        private var appVersionCode: Long = 7010L

        /**
         * Demo data counts as present only when both a DaySummary and a DayRouteDetails row with
         * device_fk_id 201 exist; if either table lacks one, the data is reloaded.
         */
        private fun hasDummyDataInDb(): Boolean {
            Realm.getDefaultInstance().use { realm ->
                val daySummary = realm.where(DaySummary::class.java)
                    .equalTo("device_fk_id", 201).findFirst()
                val dayRouteDetails = realm.where(
                    DayRouteDetails::class.java
                ).equalTo("device_fk_id", 201).findFirst()
                return dayRouteDetails != null && daySummary != null
            }
        }

        /**
         * Always true, so the skip test in loadDummyData reduces to present and current, and the
         * version stamp is written after every successful load.
         */
        private val isDummyDataEnabled: Boolean
            private get() = true

        /**
         * Current means the running version code is not newer than the one stamped at the last
         * successful load, which is kept in the SURVIVE_LOGOUT file. For example, running 42 with
         * 40 stored returns false and forces a reload, while 40 with 40 stored returns true. A
         * missing stamp reads as 0, so any positive version reloads.
         */
        private fun isDummyDataCurrent(context: Context): Boolean {
            val surviveLogoutDataPrefs =
                context.getSharedPreferences(
                    "com.caltalio.traclytics.SURVIVE_LOGOUT",
                    Context.MODE_PRIVATE
                )
            return appVersionCode <= surviveLogoutDataPrefs.getLong(
                "last_dummy_data_updated_version",
                0
            )
        }

        /**
         * In the shown code this is called only from a worker thread, since it runs Realm queries
         * and reads a raw resource synchronously.
         */
        fun loadDummyData(context: Context) {
            //Section To upload Dummy data in realm
            if (hasDummyDataInDb() && (!isDummyDataEnabled || isDummyDataCurrent(context))) {
                //dummy data already there and either update checks is disabled or the data is current
                Logger.debug("Dummy Data is loaded ")
            } else {
                Logger.debug("Dummy Data is not loaded ")
                val json: String?
                try {
                    // available() is taken as the full resource size and read in one call; the
                    // bytes are decoded as UTF-8 and parsed as one JSON object.
                    val inputStream = context.resources.openRawResource(RawResourceIds.dummy)
                    val size = inputStream.available()
                    val buffer = ByteArray(size)
                    inputStream.read(buffer)
                    inputStream.close()
                    json = String(buffer, StandardCharsets.UTF_8)
                    val mainObject = JSONObject(json)
                    Logger.debug("JSON Object is %s", mainObject)
                    // The _1 objects are stored for AppConstants.startDate and the _0 objects for
                    // AppConstants.minusOneDay. Any missing key throws JSONException, which skips
                    // the remaining saves.
                    TractorDataHelper.saveDaySummaryForDate(
                        mainObject.getJSONObject("summary_1").getJSONObject(
                            "data"
                        ), AppConstants.startDate
                    )
                    TractorDataHelper.saveDayRouteDetailsForDate(
                        mainObject.getJSONObject("details_1").getJSONObject(
                            "data"
                        ), AppConstants.startDate, 1
                    )
                    TractorDataHelper.saveDaySummaryForDate(
                        mainObject.getJSONObject("summary_0").getJSONObject(
                            "data"
                        ), AppConstants.minusOneDay
                    )
                    TractorDataHelper.saveDayRouteDetailsForDate(
                        mainObject.getJSONObject("details_0").getJSONObject(
                            "data"
                        ), AppConstants.minusOneDay, 1
                    )
                    // The stamp is written only after all four saves have returned, so a failed
                    // parse keeps the old stamp and the next launch tries again.
                    if (isDummyDataEnabled) {
                        context.getSharedPreferences(
                            "com.caltalio.traclytics.SURVIVE_LOGOUT",
                            Context.MODE_PRIVATE
                        ).edit()
                            .putLong(
                                "last_dummy_data_updated_version",
                                appVersionCode
                            )
                            .apply()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Both failures are reported and swallowed; the caller still goes on to
                    // navigation.
                    Logger.report(Exception("Some error while reading json file in loadDummyDataInDB(SplashActivity) Function"))
                } catch (e: IOException) {
                    e.printStackTrace()
                    Logger.report(Exception("Some error while reading json file in loadDummyDataInDB(SplashActivity) Function"))
                }
            }
        }
    }

    /**
     * Runs on the worker thread from startBackgroundLoad, then queues navigation on the main
     * thread whether or not the load succeeded, because loadDummyData catches its own JSON and IO
     * errors.
     */
    private fun loadDummyDataInBackground(splashActivity: SplashActivity) {
        DummyDataLoader.loadDummyData(applicationContext)
        runOnUiThread { onDummyDataLoaded(splashActivity) }
    }

    private fun onDummyDataLoaded(splashActivity: SplashActivity) {
        splashActivity.showSplashAndNavigate()
    }

    /**
     * Signs in anonymously only when Firebase has no current user. The listener is bound to this
     * activity, and navigation does not wait for the result.
     */
    fun ensureFirebaseSignIn() {
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    onAnonymousSignInComplete(
                        this,
                        task
                    )
                }
        } else {
            Logger.debug("Already Logged in")
        }
    }

    /**
     * On failure a short toast is shown; nothing else changes and the splash flow continues.
     */
    private fun onAnonymousSignInComplete(splashActivity: SplashActivity, task: Task<AuthResult>) {
        if (task.isSuccessful) {
            Logger.debug("signInAnonymously:success")
            splashActivity.firebaseAuth.currentUser
        } else {
            Logger.debug("signInAnonymously:failure" + task.exception)
            Toast.makeText(splashActivity.baseContext, "Authentication failed.", Toast.LENGTH_SHORT).show()
        }
    }

    // navigation to  screen which user necessatious
    private fun navigateToNextScreen() {
        // Routing order: an accounting-only logged-in user goes to PeopleListActivity, but only
        // when isDemoPackage is true. Any other logged-in user is restored and sent to the
        // new-user home or the permission flow. A logged-out user either verifies by OTP in lib
        // mode or, when isDemoPackage is true, sees language selection the first time and the
        // new-user home afterwards. isUserLoggedIn runs first on every path, which fills userPrefs
        // before the assertions below.
        if (isUserLoggedIn() && userPrefs!!.getBoolean("IS_ONLY_ACCOUNTING", false)) {
            val b = TractorDataHelper.isDemoPackage(applicationContext)
            if (b) {
                // Publishes the stored phone and user id to AppConstants; a missing id becomes -1.
                AppConstants.currentUserPhone = userPrefs!!.getString("curr_user", null)
                AppConstants.CURRENT_USER_ID = userPrefs!!.getInt("curr_usr_id", -1)
                // Assigning intent replaces this activity's own Intent, so any later getIntent
                // read would see the new one. This path never reaches verifyOtp, which reads the
                // launch extras.
                intent = Intent(this, PeopleListActivity::class.java)
                TractorDataHelper.startActivityClearTop(intent, applicationContext)
            }
        } else {  //else flow continues normally
            if (isUserLoggedIn()) {
                AppConstants.currentUserPhone =
                    userPrefs!!.getString("curr_user", null)
                // -1 is the same no-selection value that startRealmCleanup checks.
                AppConstants.SELECTED_DEVICE_PK =
                    userPrefs!!.getInt("selected_tractor", -1)
                AppConstants.CURRENT_USER_ID =
                    userPrefs!!.getInt("curr_usr_id", -1)
                // Rebuilds the tractor list from the saved preferences before any home screen
                // opens.
                LoginV2Activity.restoreTractors(userPrefs)
                if (userPrefs!!.getBoolean(
                        "is_user_new",
                        false
                    )
                ) { //new user start home activity
                    Log.e("simha", "Flow User 2")
                    intent =
                        Intent(this, NewUserHomeActivity::class.java)
                    TractorDataHelper.startActivityClearTop(intent, applicationContext)
                } else {
                    checkPermissionsAndProceed()
                }
            } else {
                // Read from the user-details file, not from the default preferences.
                val show = userPrefs!!.getBoolean("APP_LANGUAGE_SCREEN_SHOWN", false)
                Logger.debug("bool value $show")

                // Lib mode is on only when all four embedding extras arrived in onCreate; the
                // phone stored from those extras is passed to buildOtpJson.
                if (PreferenceStore.instance.isLib()) {
                    val obj =
                        TractorDataHelper.buildOtpJson("0000", PreferenceStore.instance.getPhone(), false)
                    Log.e("simha", "Make OTP CALL")
                    verifyOtp(obj)
                } else {
                    val b = TractorDataHelper.isDemoPackage(applicationContext)
                    if (b) {
                        Log.e("simha", "NO OTP CALL")
                        if (show) {
                            //if app language screen shown once continue directly to new user home screen
                            intent =
                                Intent(this, NewUserHomeActivity::class.java)
                            TractorDataHelper.startActivityClearTop(intent, applicationContext)
                        } else {
                            //Otherwise take to lang screen activity first
                            intent = Intent(this, LanguageSelectionV2Activity::class.java)
                            TractorDataHelper.startActivityClearTop(intent, applicationContext)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the request through TraclyticsApi.sendVerify with an observer-style callback.
     * onSubscribe shows a loading message, onNext parses the response into fields, and onComplete
     * decides where to go, so anything onComplete needs must be set in onNext. The support and
     * sales numbers live in one-element arrays because onNext writes them and onComplete reads
     * them. optLong leaves 0 when a key is missing, and 0 means nothing is stored.
     */
    private fun verifyOtp(obj: JSONObject) {
        //send otp and get back  the response from backend
        clevertapActivityInstance = CleverTapAPI.getDefaultInstance(this)
        val supportNumber = longArrayOf(0)
        val salesNumber = longArrayOf(0)
        TraclyticsApi.sendVerify(object : ApiCallback {
            override fun onSubscribe(d: Disposable) {
                loadingDisposable = d
                showLoading(getString(StringResourceIds.verifying_otp_progress))
            }

            override fun onNext(o: Any) {
                val `object` = o as JSONObject
                Logger.debug("%s is the object from backend", `object`)
                val jsonObject: JSONObject
                val gson = Gson()
                try {
                    // status, message and data are read with get methods, so a missing key throws
                    // JSONException, which the catch below only logs.
                    status = `object`.getBoolean("status")
                    responseMessage = `object`.getString("message")
                    jsonObject = `object`.getJSONObject("data")
                    val jsonArray = jsonObject.optJSONArray("tractors")
                    if (status) {
                        // Gson maps the tractors array straight onto Tractor objects. An empty
                        // array gives a zero-length result, which onComplete treats as a
                        // registered user with no tractors.
                        tractors = gson.fromJson<Array<Tractor>>(
                            jsonArray.toString(),
                            Array<Tractor>::class.java
                        )
                        Logger.debug(" List size for tractors %s", tractors.size)
                        dob = jsonObject.optString("dob")
                        Logger.debug("Dob recieved is %s", dob)
                        userId = jsonObject.getInt("id")
                        // The user id is handed to the SDK as text as soon as it is known.
                        CointechSdk.userID = userId.toString()
                        Logger.debug("USER ID recieved is %s", userId)
                        userPhone = jsonObject.optLong("phone")
                        Logger.debug("Phone number %s", userPhone)
                        userName = jsonObject.optString("name")
                        Logger.debug("User name recieved is %s", userName)
                        district = jsonObject.optString("district")
                        Logger.debug("User district recieved is %s", district)
                        tehsil = jsonObject.optString("tehsil")
                        Logger.debug("User tehsil recieved is %s", tehsil)
                        village = jsonObject.optString("village")
                        Logger.debug("User village recieved is %s", village)
                        supportNumber[0] = jsonObject.optLong("support_no")
                        salesNumber[0] = jsonObject.optLong("sales_no")
                        val profileObj = HashMap<String, Any?>()
                        profileObj["Name"] = userName.toString()
                        profileObj["Identity"] = userId
                        // The phone is sent with a +91 prefix, so a ten-digit value N is pushed as
                        // +91N.
                        profileObj["Phone"] = "+91$userPhone"
                        clevertapActivityInstance?.pushProfile(profileObj)
                        // Fetches the Firebase Installations token without forcing a refresh and
                        // pushes it to CleverTap; a failed task is ignored.
                        FirebaseInstallations.getInstance()
                            .getToken(false)
                            .addOnCompleteListener { task ->
                                if (!task.isSuccessful) return@addOnCompleteListener
                                val mToken = task.result.token
                                if (clevertapActivityInstance != null) {
                                    clevertapActivityInstance!!.pushFcmRegistrationId(mToken, true)
                                }
                            }
                    }
                } catch (e: JSONException) {
                    Logger.error(e, "JSON Exception message %s", e.message)
                    e.printStackTrace()
                }
            }

            // Errors end with the network message on the content view; the user stays on the
            // splash screen and nothing here retries.
            override fun onError(e: Throwable) {
                hideLoading()
                loadingDisposable?.dispose()
                val rootView = findViewById<View>(android.R.id.content)
                TractorDataHelper.showNetworkError(e, rootView)
            }

            override fun onComplete() {
                hideLoading()
                loadingDisposable?.dispose()
                // There are three outcomes. A non-empty tractor list saves the profile and
                // relaunches this activity. An empty list marks the user as new and moves on. A
                // false status shows the server message and stays here.
                if (status && tractors.size > 0) {
                    LoginActivity.saveCurrentUser(userPrefs)
                    val userEditor: SharedPreferences.Editor? = userPrefs!!.edit()

                    //accounting: adding name, dist, tehsil, and village to shared preferences
                    if (TractorDataHelper.encryptTractorKeys(tractors, applicationContext)) {
                        this@SplashActivity.tractors = tractors
                    } else {
                        Logger.info("Encryption Failed")
                        userEditor!!.putBoolean("use_encryption", false)
                    }
                    // HTML escaping is turned off, so characters such as < or = in tractor fields
                    // go into tractor_arr literally rather than as unicode escapes.
                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    userEditor!!.putString("tractor_arr", gson.toJson(tractors))
                    userEditor.putInt("curr_usr_id", userId)
                    userEditor.putString("user_name", userName)
                    // Both a real null and the literal text null are stored as an empty string;
                    // for example, a data object whose district is JSON null yields an empty
                    // user_district.
                    userEditor.putString("user_district", if (district != "null" && district != null) district else "")
                    userEditor.putString("user_tehsil", if (tehsil != "null" && tehsil != null) tehsil else "")
                    userEditor.putString("user_village", if (village != "null" && village != null) village else "")
                    // optString never returns null, so the assertion holds once status is true.
                    // The value is rewritten from the yyyy-MM-dd pattern to MMMM dd, yyyy, so
                    // 2001-03-05 becomes March 05, 2001.
                    userEditor.putString("user_birthday", DateUtils.convertDateFormat(dob!!, "yyyy-MM-dd", "MMMM dd, yyyy"))
                    userEditor.apply()
                    // Support and sales numbers are written only when the response carried a
                    // non-zero value, so a missing key keeps whatever number was stored before.
                    if (supportNumber[0] != 0L) {
                        val sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        val editor = sharedPreferences.edit()
                        editor.putString("support_number", supportNumber[0].toString())
                        editor.apply()
                    }
                    if (salesNumber[0] != 0L) {
                        val sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(activityContext)
                        val editor = sharedPreferences.edit()
                        editor.putString("sales_number", salesNumber[0].toString())
                        editor.apply()
                    }
                    LoginActivity.loadTractorsFromPreferences(userPrefs)
                    //sends FCM id to server after login
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        onSendFcmTokenByLoginComplete(
                            this@SplashActivity,
                            task
                        )
                    }
                    Logger.debug("User Id stored in Shared prefs %s", userPrefs!!
                        .getInt("curr_usr_id", -1))
                    // After loadTractorsFromPreferences, the device key of the first name in
                    // tractorNames becomes the selected tractor; the assertion throws if the map
                    // has no entry for that name.
                    val calculations =
                        AppConstants.tractorDevicePks[AppConstants.tractorNames[0]]!!
                    AppConstants.SELECTED_DEVICE_PK = calculations
                    TractorDataHelper.saveSelectedTractor(applicationContext)
                    // The activity restarts itself in a new task. In lib mode the four launch
                    // extras are copied, so the next onCreate sees all of them and keeps lib mode
                    // on; if any one were missing, lib mode would be switched off.
                    val intent =
                        Intent(applicationContext, SplashActivity::class.java) //Restart the app
                    intent.putExtra("startService", startService)
                    if (PreferenceStore.instance.isLib()) {
                        PreferenceStore.instance.setCurrentUser(PreferenceStore.instance.getPhone())
                        intent.putExtra("app-source", getIntent().getStringExtra("app-source"))
                        intent.putExtra("package-name", getIntent().getStringExtra("package-name"))
                        intent.putExtra("apikey", getIntent().getStringExtra("apikey"))
                        intent.putExtra("phone", getIntent().getStringExtra("phone"))
                    }
                    AppConstants.CURRENT_USER_ID = userId
                    TractorDataHelper.startActivityNewTask(intent, applicationContext)
                    finish()
                } else if (status && tractors.size == 0) { //user who does  not have any tractors Register him
                    Logger.debug("TAKE USER to ADD A TRACTOR")
                    LoginActivity.saveCurrentUser(userPrefs)
                    // Only the user id and is_user_new are stored here; is_user_new is the flag
                    // the logged-in branch of navigateToNextScreen checks to choose
                    // NewUserHomeActivity.
                    val userEditor: SharedPreferences.Editor? = userPrefs!!.edit()
                    //user who has no tractors is still continued for login flow
                    userEditor!!.putInt("curr_usr_id", userId)
                    userEditor.putBoolean("is_user_new", true)
                    userEditor.apply()
                    if (supportNumber[0] != 0L) {
                        val sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        val editor = sharedPreferences.edit()
                        editor.putString("support_number", supportNumber[0].toString())
                        editor.apply()
                    }
                    if (salesNumber[0] != 0L) {
                        val sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(activityContext)
                        val editor = sharedPreferences.edit()
                        editor.putString("sales_number", salesNumber[0].toString())
                        editor.apply()
                    }
                    //sends FCM id to server after login
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        onSaveFcmTokenComplete(
                            this@SplashActivity,
                            task
                        )
                    }
                    // Outside lib mode the user goes to NewUserHomeActivity with any redirect
                    // flags. In lib mode the user goes to PasscodeVerificationActivity with
                    // onlyAccounting and the four forwarded launch extras.
                    if (!PreferenceStore.instance.isLib()) {
                        //New User directly go to new user home screen
                        val intent =
                            Intent(applicationContext, NewUserHomeActivity::class.java)
                        intent.putExtra("phoneNumber", phoneNumber)
                        if (interestDialogRedirect) { // if uese is coming  from interest measure flow
                            intent.putExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", true)
                        }
                        if (settingsRedirect) { // if user is coming  from interest settings flow
                            intent.putExtra("SETTINGS_REDIRECT_TO_LOGIN", true)
                        }
                        if (accountingRedirect) { // if user is coming from accounting flow
                            intent.putExtra("ACCOUNTING_REDIRECT_TO_LOGIN", true)
                        }
                        AppConstants.CURRENT_USER_ID = userId

                        if (PreferenceStore.instance.isLib()) {
                            PreferenceStore.instance.setCurrentUser(PreferenceStore.instance.getPhone())
                        }
                        TractorDataHelper.startActivityClearTop(
                            intent,
                            applicationContext
                        )
                    } else {
                        val intent = Intent(this@SplashActivity, PasscodeVerificationActivity::class.java)
                        intent.putExtra("phoneNumber", phoneNumber)
                        intent.putExtra("onlyAccounting", true)
                        intent.putExtra("app-source", getIntent().getStringExtra("app-source"))
                        intent.putExtra("package-name", getIntent().getStringExtra("package-name"))
                        intent.putExtra("apikey", getIntent().getStringExtra("apikey"))
                        intent.putExtra("phone", getIntent().getStringExtra("phone"))
                        TractorDataHelper.startActivityNewTask(intent, applicationContext)
                        finish()
                    }
                } else if (!status) { //If status is false
                    // A false status keeps the user here and shows the server's message text.
                    Toast.makeText(applicationContext, responseMessage, Toast.LENGTH_LONG).show()
                }
                Logger.debug("TAKE USER to ADD A TRACTOR - nO condition mAtched")
            }
        }, obj, this)
    }

    /**
     * Registers the token once for the user (device key 0 with the user id) and once per tractor
     * name with its device key and no user id, so two tractors mean three registrations. Each
     * lookup asserts that the name has a device key.
     */
    private fun onSendFcmTokenByLoginComplete(splashActivity: SplashActivity, task: Task<String>) {
        if (task.isSuccessful) {
            val result = task.result
            UserPreferences.setFcmToken(splashActivity, result)
            TractorDataHelper.registerFcmToken(result, 0, splashActivity.userId)
            for (item in AppConstants.tractorNames) {
                Logger.debug("Sending registration token to server %s", result)
                val count = AppConstants.tractorDevicePks[item]!!
                TractorDataHelper.registerFcmToken(result, count, null)
            }
        }
    }

    /**
     * Used for users without tractors, so only the user-level registration is made.
     */
    private fun onSaveFcmTokenComplete(splashActivity: SplashActivity, task: Task<String>) {
        if (task.isSuccessful) {
            val result = task.result
            UserPreferences.setFcmToken(splashActivity, result)
            TractorDataHelper.registerFcmToken(result, 0, splashActivity.userId)
        }
    }

    /**
     * Each job starts its own thread and they run in parallel. Only the demo data load leads on to
     * navigation, so navigation does not wait for the cleanup.
     */
    fun startLoadingTasks() {
        startRealmCleanup()
        startBackgroundLoad()
    }

    /**
     * Order matters here. appVersionCode is set before handleReferrer can start the demo data
     * check that reads it, and defaultPrefs is set before incrementAppOpenCount. The lib-mode
     * extras are read after handleReferrer yet still in time, because navigation is reached only
     * through runOnUiThread from a worker thread, which queues it behind this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_splash)
        firebaseAuth = FirebaseAuth.getInstance()
        versionText = findViewById(IdResources.app_version_tv)
        fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, AnimationResIds.fade_in)
        ensureFirebaseSignIn()
        clevertapContextInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        Analytics.trackEvent("splash", this, null)

        // Increments the campaign count
        CointechSdk.sdkPreferenceUtil.incrementCampaignCount()
        TractorDataHelper.setStatusBarColor(
            this,
            ColorRes.color_login_signup_status
        )
        try {
            // If the package lookup fails, the companion keeps its fallback version code.
            val packageInfo = packageManager.getPackageInfo(packageName, 1)
            appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Logger.report(Exception("PackageManager Name not found Exception in SplashActivity. Line 94."))
        }
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        //counter for app to track number of time users has opened the app
        incrementAppOpenCount()

        //Demo User Logic
        val userPrefs =
            getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // A stored demo-user flag clears the whole default preferences file and logs out before
        // the user details are read below.
        if (defaultPrefs!!.getBoolean("com.caltalio.traclytics.DEMO_USER", false)) { //Log out user
            defaultPrefs!!.edit().clear().apply()
            SettingsActivity.logout(
                userPrefs,
                applicationContext,
                true,
                1
            )
        }
        // Read after the demo logout, so these values reflect its result.
        AppConstants.currentUserPhone = userPrefs.getString("curr_user", null)
        AppConstants.SELECTED_DEVICE_PK = userPrefs.getInt("selected_tractor", -1)

        //Demo User Logic Ends
        RemoteConfigHelper.setRemoteConfigDefaults() //Set Remote Flags
        RemoteConfigHelper.fetchRemoteConfig(this)
        // UXCam starts only when feature 8 is enabled, and a stored non-empty phone becomes its
        // user identity.
        if (UserPreferences.hasFeatureEnabled(this, 8)) {
            Logger.info("Starting UXCam")
            UXCam.startWithKey("YOUR_UXCAM_APP_KEY")
            if (AppConstants.currentUserPhone != null && AppConstants.currentUserPhone != "") {
                UXCam.setUserIdentity(AppConstants.currentUserPhone)
            }
        }
        handleReferrer()
        // The apikey value itself is never logged, only [set] or null.
        Log.e("simha",
            "app_source" +
                    intent.getStringExtra("app-source") +
                    "\n package_name" +
                    intent.getStringExtra("package-name") +
                    "\n apikey" +
                    (if (intent.getStringExtra("apikey") != null) "[set]" else "null") +
                    "\n phone" +
                    intent.getStringExtra("phone")
        )
        // Each embedding extra that is present is stored and switches lib mode on, but the check
        // below switches it off again unless all four are present. For example, with only phone
        // supplied, setLib(true) is followed by setLib(false). Values from partial extras stay
        // stored.
        val appSource = intent.getStringExtra("app-source")
        if (appSource != null) {
            PreferenceStore.instance.setAppSource(appSource)
            PreferenceStore.instance.setLib(true)
        }
        val libPackageName = intent.getStringExtra("package-name")
        if (libPackageName != null) {
            PreferenceStore.instance.setPackageName(libPackageName)
            PreferenceStore.instance.setLib(true)
        }
        val apiKey = intent.getStringExtra("apikey")
        if (apiKey != null) {
            PreferenceStore.instance.setApiKey(apiKey)
            PreferenceStore.instance.setLib(true)
        }
        val phone = intent.getStringExtra("phone")
        if (phone != null) {
            PreferenceStore.instance.setPhone(phone)
            PreferenceStore.instance.setLib(true)
        }
        if (intent.getStringExtra("app-source") == null ||
            intent.getStringExtra("package-name") == null ||
            intent.getStringExtra("apikey") == null ||
            intent.getStringExtra("phone") == null
        ) {
            Log.e("simha", "Set preference")
            PreferenceStore.instance.setLib(false)
        }
        Log.e("simha", "Preference Value " + PreferenceStore.instance.isLib())
    }

    /**
     * Runtime permissions apply from API 23; below that the home screen opens directly. Otherwise
     * a non-cancelable custom dialog lets the user go on to the permission request or leave.
     */
    private fun checkPermissionsAndProceed() {
        //Device greater than  6.o then
        if (Build.VERSION.SDK_INT > 22) {
            if (hasAllPermissions()) {
                goToHome()
            } else {
                //Open Custom Dialog to show permission using Layout file dialog_all_permissions
                val alertDialog =
                    AlertDialog.Builder(this, StyleResourceIds.PermissionDialogStyle)
                alertDialog.setCancelable(false)
                alertDialog.setTitle("")
                val li = layoutInflater
                val layout = li.inflate(LayoutIds.dialog_all_permissions, null)
                alertDialog.setView(layout)
                val button = layout.findViewById<Button>(IdResources.btn_dialog)
                // goToHome dismisses the showing dialog itself before requesting, so the dismiss
                // that follows finds it already closed.
                button?.setOnClickListener { // to request permissions
                    goToHome()
                    currentDialog?.dismiss()
                }
                val denyButton = layout.findViewById<Button>(IdResources.btn_deny)
                // Deny finishes only this activity, not the whole task.
                denyButton?.setOnClickListener {
                    finish()
                    currentDialog?.dismiss()
                }
                currentDialog = alertDialog.show()
            }
        } else {
            goToHome()
        }
    }

    /**
     * Set when the runtime request is made and cleared on success or when the settings dialog
     * appears; it tells the second failed check apart from the first.
     */
    private var permissionRequested = false

    /**
     * Permission loop: the first call with permissions missing sets permissionRequested and asks
     * for all four. onRequestPermissionsResult comes back here, and if anything is still missing
     * the flag is cleared and showPermissionDialog appears instead of asking again. Once all are
     * granted, HomeActivity opens in a new task and this activity finishes.
     */
    private fun goToHome() {
        Log.e("simha", "Start Home")
        if (currentDialog != null && currentDialog!!.isShowing) { //dismiss permission dailog if open
            currentDialog!!.dismiss()
        }
        if (Build.VERSION.SDK_INT > 22) { //Android  version greater than 6.0 (marashmallow)
            if (hasAllPermissions()) {
                permissionRequested = false //permissio true go to home screen
                intent = Intent(this@SplashActivity, HomeActivity::class.java)
                TractorDataHelper.startActivityNewTask(intent, applicationContext)
                finish()
            } else {
                if (permissionRequested) {
                    permissionRequested = false // permission requested twice then go to phone setting to allow permission
                    showPermissionDialog()
                } else { // first time askin permission again
                    permissionRequested = true
                    // Request code 1 is what onRequestPermissionsResult matches to return here.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_CONTACTS
                        ), 1
                    )
                }
            }
        } else { // if android verison lower then go ti home
            Log.e("simha", "Start Home")
            intent = Intent(this, HomeActivity::class.java)
            TractorDataHelper.startActivityClearTop(intent, applicationContext)
        }
    }

    private fun showSplashView() {
        versionText.visibility = View.VISIBLE
        versionText.startAnimation(fadeInAnimation)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result re-runs the check instead of reading grantResults, so the decision rests on
        // the current permission state.
        if (requestCode == 1) { //goes to home
            goToHome()
        }
    }

    //when permisson does not requested twice will show permission dialog
    fun showPermissionDialog() {
        // Non-cancelable, so the user must pick grant or exit; the dialog is kept in currentDialog
        // so goToHome can close it.
        val builder =
            AlertDialog.Builder(this, StyleResourceIds.PermissionDialogStyle)
                .setTitle(getString(StringResourceIds.grant_permissions_splash))
                .setMessage(getString(StringResourceIds.permission_denied_snackbar))
                .setPositiveButton(StringResourceIds.grant) { dialog, which ->
                    onPermissionRationaleConfirm(
                        this,
                        dialog,
                        which
                    )
                }
                .setNegativeButton(StringResourceIds.exit_app) { dialog, which ->
                    onPermissionExitConfirm(
                        this,
                        dialog,
                        which
                    )
                }
                .setIcon(android.R.drawable.ic_dialog_alert)
        builder.setCancelable(false)
        currentDialog = builder.show()
    }

    /**
     * When a rationale can be shown for all four permissions, goToHome asks again. If any one
     * returns false, as happens once the user has chosen not to be asked again, the app's settings
     * screen opens instead. Below API 23 the dialog only closes.
     */
    private fun onPermissionRationaleConfirm(splashActivity: SplashActivity, dialog: DialogInterface, which: Int) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (splashActivity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                && splashActivity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
                && splashActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && splashActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            ) {
                dialog.dismiss()
                splashActivity.goToHome()
            } else {
                dialog.dismiss()
                splashActivity.openPhoneSettings()
            }
        }
        dialog.dismiss()
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task that shares its
     * affinity.
     */
    private fun onPermissionExitConfirm(splashActivity: SplashActivity, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        splashActivity.finishAffinity()
    }

    //ask for permission if user has not accepted previous time
    private fun openPhoneSettings() {
        // Opens this app's details page in system Settings as a new task, kept out of history and
        // the recents list.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    //listens for the install referrer connection and continues loading once the referrer is saved
    class ReferrerCallback internal constructor(
        private val referrerClient: ReferrerClient,
        context: SplashActivity
    ) :
        ReferrerStateListener {
        /**
         * Holds the activity, assigned in init, so startLoadingTasks can be called whatever
         * outcome the connection reports.
         */
        private val context: SplashActivity
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Code 0 is the library's OK response; every other code still continues loading, so a
            // missing referrer never blocks the splash.
            when (responseCode) {
                0 -> onSuccess()
                else -> context.startLoadingTasks() //1 setup not complete, 2 not supported by Play Store: load without it
            }
        }

        private fun onSuccess() {
            try {
                // The referrer string is only logged. What gets saved is the flag, which lets
                // handleReferrer skip this connection on later launches.
                val response = referrerClient.installReferrer
                val referrer = response.installReferrer
                Logger.debug("Referrer is $referrer")
                val referrerPrefs = context.getSharedPreferences("com_caltalio_traclytics_referrel_pref", Context.MODE_PRIVATE)
                referrerPrefs.edit().putBoolean("is_referral_saved", true).apply()
                context.startLoadingTasks()
            } catch (e: RemoteException) {
                e.printStackTrace()
                Logger.error(e, "RemoteException on Retrieving Referrer")
                context.startLoadingTasks()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
            // Only logs; loading is started from onInstallReferrerSetupFinished.
            Logger.debug("Service Disconnected from install referrer")
        }

        init {
            this.context = context
        }
    }

    private fun incrementAppOpenCount() {
        //counter for app to track number of time users has opened the app
        if (defaultPrefs!!.getBoolean(
                "show_rating",
                true
            )
        ) { //Increase counter
            // Launches are counted only while show_rating is true, which is the default when it is
            // unset. For example, a stored 4 becomes 5; once show_rating is false the count stays
            // fixed.
            val appOpenCount =
                defaultPrefs!!.getInt("app_open_count", 0)
            val editor = defaultPrefs!!.edit()
            editor.putInt("app_open_count", appOpenCount + 1)
            editor.apply()
        }
    }

    fun handleReferrer() {
        // Once is_referral_saved is true, loading starts at once. Otherwise it waits for the
        // install referrer connection, whose setup callback starts loading for every response
        // code.
        val referelSharedPrefs = getSharedPreferences("com_caltalio_traclytics_referrel_pref", Context.MODE_PRIVATE)
        val savedReferrer = referelSharedPrefs.getBoolean("is_referral_saved", false)
        if (savedReferrer) {
            startLoadingTasks()
        } else {
            val referrerClient: ReferrerClient = ReferrerClient.newBuilder(this@SplashActivity).build()
            fetchReferrerDetails(referrerClient)
        }
    }

    fun fetchReferrerDetails(referrerClient: ReferrerClient) {
        // Each connection gets its own ReferrerCallback, which holds both the client and this
        // activity.
        referrerClient.startConnection(ReferrerCallback(referrerClient, this))
    }
}

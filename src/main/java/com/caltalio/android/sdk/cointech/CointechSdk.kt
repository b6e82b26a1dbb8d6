/*
 * Provides one process-wide entry point that sets up Firebase, backend URLs and auth headers, then
 * builds the SDK's dialogs, video tiles and in-app update flow for the host app. init must run
 * before most other calls, because it fills baseDb, the preference helper, the analytics instance
 * and the network URLs that the rest read. Firebase Realtime Database reads start from baseDb,
 * either through a persistent reward-wallet listener or a generic typed fetch with a delayed
 * one-shot retry. State lives in object fields, so every caller shares one user ID, one database
 * root and one active reward listener.
 */
package com.caltalio.android.sdk.cointech

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.features.ui.LayoutVideoTiles
import com.caltalio.android.sdk.cointech.features.ui.customdialog.AudioPlaybackDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.FabDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.InAppDialog
import com.caltalio.android.sdk.cointech.features.ui.customdialog.ShowExitDialog
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.android.sdk.cointech.model.AppUpdate
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.InAppUpdate
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CointechSdk {

    @SuppressLint("StaticFieldLeak")
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var inAppUpdate: InAppUpdate
    /**
     * The setter also writes each new ID to preferences, so an ID assigned here is read back by
     * the next init.
     */
    var userID = ""
        set(value) {
            field = value
            SdkPreferenceUtil.setUserId(value)
        }
    var applicationName = ""
    /**
     * Milliseconds that getFirebaseDbReference waits before its one-shot fallback read; init
     * overwrites it, 3000 by default.
     */
    internal var delayFBSync = 3000L
    val isWalletAvailable = MutableLiveData<Boolean?>(false)

    var isCleverTapInitialized = false
        set

    fun audioPlaybackDialog(
        title: String, programId: Int, mediaUrl: String, fileExists: Boolean = false,
    ): AudioPlaybackDialog = AudioPlaybackDialog(title, programId, mediaUrl, fileExists)


    /**
     * Fetches the remote config JSON named by remoteConfig and decides inside the async success
     * callback whether to start an update flow, so inAppUpdate may stay unset when this returns.
     */
    fun checkAppUpdate(
        context: Context,
        activity: Activity,
        langCode: String = "en",
        remoteConfig: String = "app_update",
    ) {
        try {
            val appId = context.packageName
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Debug package names skip the cache (0 seconds); others reuse a fetched config for up
            // to 3600 seconds.
            val cacheExpired: Long = if (appId.contains("debug", true)) 0L else 60 * 60
            lateinit var appUpdate: AppUpdate
            firebaseRemoteConfig.fetch(cacheExpired).addOnSuccessListener {
                val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

                val config = FirebaseRemoteConfig.getInstance().getString(remoteConfig)

                val gson = Gson()
                appUpdate = gson.fromJson(config, AppUpdate::class.java)

                // Example: installed 10, min 8, latest 12 gives an optional update, shown only
                // when the stored counter is 1 or a multiple of checkForUpdateCount, such as 6
                // with a count of 3; latest at or below 10 resets the counter to 0 instead.
                val isMandatory = appUpdate.minVersionCode!! > versionCode
                if (appUpdate.latestVersionCode!! > versionCode) {
                    if (isMandatory)
                        // Mode 1 for a mandatory update, mode 0 for the optional one below.
                        inAppUpdate = InAppUpdate(activity, 1)
                    else if (SdkPreferenceUtil.getInAppUpdateCounter() == 1 || SdkPreferenceUtil.getInAppUpdateCounter() % appUpdate.checkForUpdateCount == 0) {
                        inAppUpdate = InAppUpdate(activity, 0)
                    }
                } else SdkPreferenceUtil.setInAppUpdateCounter(0)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * These three lifecycle hooks forward to inAppUpdate only once checkAppUpdate has created it,
     * so hosts can call them unconditionally.
     */
    fun inAppUpdateOnResume() {
        if (this::inAppUpdate.isInitialized)
            inAppUpdate.onResume()
    }

    fun inAppUpdateOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (this::inAppUpdate.isInitialized)
            inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    fun inAppUpdateOnDestroy() {
        if (this::inAppUpdate.isInitialized)
            inAppUpdate.onDestroy()
    }


    fun showVideoTiles(
        context: Context,
        parentLayout: LinearLayout,
        dialogChannelList: List<BaseCampaignChannel>,
        deepLinkingListener: DeepLinkingListener? = null,
        filterImage: Boolean = true,
    ): LayoutVideoTiles = LayoutVideoTiles(
        context,
        parentLayout,
        dialogChannelList,
        deepLinkingListener,
        filterImage
    )

    fun inAppDialog(
        context: Context,
        parentLayout: RelativeLayout,
        cardInAppDialog: ConstraintLayout,
        dialogChannelList: List<BaseCampaignChannel>,
        deepLinkingListener: DeepLinkingListener? = null
    ): InAppDialog = InAppDialog(
        context,
        parentLayout,
        cardInAppDialog,
        dialogChannelList,
        deepLinkingListener,
    )

    fun exitDialog(
        activity: Activity,
        dialogChannelList: List<BaseCampaignChannel>
    ): ShowExitDialog = ShowExitDialog(activity, dialogChannelList)

    fun fabDialog(
        context: Context, parentLayout: RelativeLayout,
        dialogChannelList: List<BaseCampaignChannel>,
        deepLinkingListener: DeepLinkingListener? = null
    ) = FabDialog(context, parentLayout, dialogChannelList, deepLinkingListener)

    /**
     * Root reference for all database reads; while null, showRewardDialog does nothing.
     */
    var baseDb: DatabaseReference? = null
    lateinit var sdkPreferenceUtil: SdkPreferenceUtil
    lateinit var headerPair: HashMap<String, Any>

    /**
     * Keeps an existing baseDb, so calling init again with another db URL has no effect until
     * resetInit clears it.
     */
    fun init(
        context: Context,
        db: String,
        baseUrl: String,
        firebaseBESyncUrl: String,
        delayFBSync: Long = 3000,
        valuePair: HashMap<String, Any>,
        appName: String
    ) {
        firebaseAnalytics = Firebase.analytics

        applicationName = appName
        // Initialize firebase first
        if (baseDb == null) baseDb = FirebaseDatabase.getInstance(db).reference
        sdkPreferenceUtil = SdkPreferenceUtil
        // Preferences must be ready before getUserId is read on the next line.
        sdkPreferenceUtil.initPreference(context)
        // Assigning through the setter writes the loaded ID straight back to preferences.
        userID = SdkPreferenceUtil.getUserId()


        this.delayFBSync = delayFBSync
        NetworkURL.BASE_URL = local(baseUrl)
        NetworkURL.FIREBASE_BE_SYNC_URL = local(firebaseBESyncUrl)
        headerPair = valuePair
        // Chooses the Authorization header value by package-name suffix, checked in this order,
        // with a fallback for any other package.
        if (context.packageName.endsWith("operatorapp"))
            gameAuthHeader["Authorization"] = "Bearer <OPERATOR_APP_TOKEN>"
        else if (context.packageName.endsWith("traclytics"))
            gameAuthHeader["Authorization"] = "Bearer <TRACLYTICS_TOKEN>"
        else if (context.packageName.endsWith("kisaandiary"))
            gameAuthHeader["Authorization"] = "Bearer <KISAANDIARY_TOKEN>"
        else if (context.packageName.endsWith("krishefield"))
            gameAuthHeader["Authorization"] = "Bearer <KRISHEFIELD_TOKEN>"
        else gameAuthHeader["Authorization"] = "Bearer <DEFAULT_TOKEN>"

        // Any package name containing "debug", ignoring case, uses the staging reward URL; all
        // others use production, and both pass through local.
        NetworkURL.REWARD_Final_URL = local(if (context.packageName.contains("debug", true)) NetworkURL.REWARD_STAGING_URL else NetworkURL.REWARD_PROD_URL)

    }

    // -Dtraclytics.base.url=http://host:port points the backend URLs at that host (runs and tests)
    private fun local(url: String): String {
        val base = System.getProperty("traclytics.base.url") ?: return url
        // Only the scheme and host prefix is replaced, with trailing slashes trimmed from the
        // property, so the path and query of the original URL are kept.
        return url.replaceFirst(Regex("^https?://[^/]+"), base.trimEnd('/'))
    }

    /**
     * A public getter is needed because the public inline getFirebaseDbReference cannot read the
     * internal delayFBSync directly.
     */
    val delayValue: Long
        get() {
            return delayFBSync
        }


    internal var gameAuthHeader = HashMap<String, Any>()

    /**
     * Clearing baseDb lets the next init build a fresh database root.
     */
    fun resetInit() {
        baseDb = null
    }

    /**
     * The node and listener are kept together so a later showRewardDialog can detach the earlier
     * listener from the exact node it was added to.
     */
    private var rewardRef: DatabaseReference? = null
    private var rewardValueListener: ValueEventListener? = null

    // Listens to the user's entry in the Firebase reward wallet
    fun showRewardDialog(
        activity: FragmentActivity,
        listener: RewardDialogFragment.RewardDialogListener? = null
    ) {
        baseDb?.run {
            child("game_reward_wallet")?.let { dbchild ->
                dbchild.child(userID)?.run {
                    // Removing the previous listener first keeps one reward listener active at a
                    // time, even across calls for different users.
                    rewardValueListener?.let { rewardRef?.removeEventListener(it) }
                    val newListener = rewardsListener(activity, listener)
                    rewardValueListener = newListener
                    rewardRef = this
                    addValueEventListener(newListener)
                }
            }

        }
    }


    private fun rewardsListener(
        activity: FragmentActivity,
        listener: RewardDialogFragment.RewardDialogListener?
    ): ValueEventListener = RewardsListener(activity, listener)


    /**
     * Adds the current userID to the caller's bundle before logging; needs init first, since
     * firebaseAnalytics is lateinit.
     */
    fun tagEvent(bundle: Bundle, event: String) {
        bundle.putString("userId", userID)

        firebaseAnalytics.logEvent(event, bundle)
    }

    val walletBalanceSdk = MutableLiveData<Int?>(0)
    /**
     * Inline with reified T so T::class.java can deserialize each child node of path/userId into
     * the caller's model type.
     */
    inline fun <reified T> getFirebaseDbReference(
        listener: DataListener<T>,
        path: String,
        userId: String
    ) {
        baseDb?.child(path)?.child(userId)!!.let { itChild ->
            var isDataReceived: Boolean = false
            itChild.addValueListener { dataSnapshot, databaseError ->
                isDataReceived = true
                // Each child that deserializes to null is skipped; a missing node reports the
                // database error message, or the text "null" when there is none.
                if (dataSnapshot?.value != null) {
                    val myModelArray = arrayListOf<T>()
                    for (n in dataSnapshot.children) {
                        val myModel = n.getValue(T::class.java)
                        myModel?.let { myModelArray.add(myModel) }
                    }
                    listener.onSuccess(myModelArray)
                } else listener.onError(databaseError?.message.toString())
            }

            // Re-fetch once if no data arrived within the sync delay
            CoroutineScope(Dispatchers.IO).launch {
                delay(delayValue)
                // Runs only if the live listener has not fired within delayValue milliseconds; the
                // callback reports only when the task succeeds, and an empty node passes the
                // task's exception message to onError.
                if (!isDataReceived) itChild.get().addOnCompleteListener { task ->
                    isDataReceived = true
                    if (task.isSuccessful) {
                        val document = task.result
                        if (document.value != null) {
                            val myModelArray = arrayListOf<T>()
                            for (n in document.children) {
                                val myModel = n.getValue(T::class.java)
                                myModel?.let { myModelArray.add(myModel) }
                            }
                            listener.onSuccess(myModelArray)
                        } else listener.onError(task.exception?.message.toString())
                    }
                }
            }
        }
    }

}

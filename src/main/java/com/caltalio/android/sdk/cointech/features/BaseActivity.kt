/*
 * Base for SDK screens. It applies the locale from LocaleManager to the base context and shows
 * MvpView loading text and messages as snackbars on the content view. It tracks connectivity
 * through a broadcast receiver registered in onResume and unregistered in onPause. Subclasses
 * override networkStateChanged to react, and the other MvpView callbacks are empty defaults.
 */
package com.caltalio.android.sdk.cointech.features

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatActivity
import com.caltalio.android.sdk.cointech.utils.LocaleManager
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.android.sdk.cointech.utils.ViewUtilities

abstract class BaseActivity : AppCompatActivity(), MvpView {
    private val TAG = "BaseActivity"

    /**
     * Only CONNECTIVITY_CHANGE broadcasts are acted on, so WIFI_STATE_CHANGED deliveries fall
     * through. A connected interface is confirmed by the asynchronous isInternetAvailable check
     * and reported only when that check passes; when it returns false nothing is reported. No
     * connected interface reports false at once.
     */
    var networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // check if internet is on and report the network state
            val isConnected = NetworkUtils.getNetworkType(context)
            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent.action) {
                if (isConnected) {
                    NetworkUtils.isInternetAvailable { if (it) networkStateChanged(true) }
                } else networkStateChanged(false)
            }
        }
    }

    fun _getApplicationContext(): Context {
        return applicationContext
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    val activityContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    protected open fun networkStateChanged(connected: Boolean) {

    }

    override fun onError(resId: Int) {

    }

    override fun onError(e: Throwable) {

    }

    override fun hideLoading() {

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it keeps onPause from crashing.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }

    /**
     * Registering on each resume pairs with the unregister in onPause, so broadcasts are handled
     * only between resume and pause.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Bolds the whole title by spanning 0 to title.length, then passes the SpannableStringBuilder
     * to the CharSequence overload of setTitle.
     */
    fun setTitle(title: String) {
        val ss1 = SpannableStringBuilder(title)
        ss1.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setTitle(ss1)
    }

    override fun showLoading(message: String) {
        ViewUtilities.showSnackbar(findViewById(android.R.id.content), message, false)
    }

    override fun showMessage(resId: Int) {
        val message = getString(resId)
        showMessage(message)
    }

    override fun showLoading(resId: Int) {
        val message = getString(resId)
        showLoading(message)
    }

    override fun showMessage(message: String) {
        ViewUtilities.showSnackbar(findViewById(android.R.id.content), message, false)
    }
}

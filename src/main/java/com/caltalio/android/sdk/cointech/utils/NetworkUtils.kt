package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.caltalio.android.sdk.cointech.network.NetworkURL
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

object NetworkUtils {

    /**
     * Tells [callback], on the main thread, whether the campaigns backend can be reached:
     * a connection to its host is tried on a background thread.
     */
    fun isInternetAvailable(callback: (Boolean) -> Unit) {
        Thread {
            val available = try {
                val url = URL(NetworkURL.BASE_URL)
                Socket().use { it.connect(InetSocketAddress(url.host, if (url.port != -1) url.port else url.defaultPort), 3000) }
                true
            } catch (e: Exception) {
                false
            }
            Handler(Looper.getMainLooper()).post { callback(available) }
        }.start()
    }

    /** Whether the device has a connected network. */
    @JvmStatic
    fun isNetworkAvailable(context: Context) = getNetworkType(context)

    /** Whether the device has a connected network. */
    fun getNetworkType(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}

package com.caltalio.android.sdk.cointech

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.utils.InAppUpdate
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app update prompt from Remote Config: mandatory at once, flexible on its turn. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    private fun typeOf(update: InAppUpdate) =
        InAppUpdate::class.java.getDeclaredField("currentType").apply { isAccessible = true }.get(update)

    @Test
    fun aMandatoryUpdatePromptsAtOnceAndAFlexibleOneOnItsTurn() {
        startSdk("66")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val config = FirebaseRemoteConfig.getInstance()
        config.setFetchedValue("app_update", """{"latestVersionCode":99,"minVersionCode":99,"checkForUpdateCount":3}""")
        CointechSdk.checkAppUpdate(host, host)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, typeOf(CointechSdk.inAppUpdate))

        config.setFetchedValue("app_update", """{"latestVersionCode":99,"minVersionCode":0,"checkForUpdateCount":3}""")
        SdkPreferenceUtil.setInAppUpdateCounter(2)
        val mandatory = CointechSdk.inAppUpdate
        CointechSdk.checkAppUpdate(host, host)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(mandatory, CointechSdk.inAppUpdate)

        SdkPreferenceUtil.setInAppUpdateCounter(3)
        CointechSdk.checkAppUpdate(host, host)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, typeOf(CointechSdk.inAppUpdate))
    }
}

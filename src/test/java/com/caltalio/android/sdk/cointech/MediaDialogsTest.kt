package com.caltalio.android.sdk.cointech

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaDialogsTest {

    @Test
    fun audioDialogShowsItsTitleAndSharesWhenAsked() {
        startSdk("42")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CointechSdk.audioPlaybackDialog("Tractor care tips", R.drawable.ic_baseline_headset_24, "https://media.example/care.mp3", true)
        dialog.show(host.supportFragmentManager, "audioTag")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("Tractor care tips", root.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btn_share).visibility)
        root.findViewById<View>(R.id.btn_share).performClick()
        val share = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Tractor care tips (audio)\nhttps://media.example/care.mp3", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun audioDialogComesBackWithItsTitleWhenTheScreenTurnsAndStillShares() {
        startSdk("43")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CointechSdk.audioPlaybackDialog("Tractor care tips", R.drawable.ic_baseline_headset_24, "https://media.example/care.mp3", true)
            .show(screen.get().supportFragmentManager, "audioTag")
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        val root = (screen.get().supportFragmentManager.findFragmentByTag("audioTag") as DialogFragment).requireView()
        assertEquals("Tractor care tips", root.findViewById<TextView>(R.id.tv_title).text.toString())
        root.findViewById<View>(R.id.btn_share).performClick()
        val share = shadowOf(screen.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Tractor care tips (audio)\nhttps://media.example/care.mp3", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}

package com.caltalio.android.sdk.cointech

import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralContact
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.features.rewards.network.RewardsRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

const val CAMPAIGNS_DB = "https://campaigns-db.example/"

/** Starts the SDK for [user] as the app does at start, and returns the campaigns database. */
fun startSdk(user: String): DatabaseReference {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    CointechSdk.resetInit()
    CointechSdk.init(app, CAMPAIGNS_DB, "https://production.fleet-service.example",
        "https://campaigns-api.example/dev/get_campaigns/production/simha/", 4000L, hashMapOf("lan" to "en"), "Simha")
    CointechSdk.userID = user
    return FirebaseDatabase.getInstance(CAMPAIGNS_DB).reference
}

/** Runs the main looper until [done] holds: the SDK answers from background threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    org.junit.Assert.assertTrue("timed out", done())
}

/** [user] refers [friends] people and scratches the reward they win, through the SDK's own client. */
fun earnCoins(user: Int, friends: Int) = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    val contacts = ArrayList(List(friends) { ReferralContact("Friend $it", "98765432${10 + it}", null) })
    val game = GamingApiManager.getGamingApiInterface(app)!!.getSubmitReferrals(ReferralSubmitRequest(user, 1, contacts)).body()!!.gameId
    RewardsRepository(app).getRevealReward(game, app)
}

/*
 * Gson-mapped body of the referral submit reply: a success flag and message, plus an is_game flag
 * and a game id.
 */
package com.caltalio.android.sdk.cointech.features.referral.data.remote.response

import com.google.gson.annotations.SerializedName

data class ReferralSubmitResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("is_game")
    val isGame: Boolean,
    @SerializedName("game_id")
    val gameId: Long,
)

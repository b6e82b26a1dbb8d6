package com.caltalio.android.sdk.cointech.features.data.vo

import com.google.firebase.database.PropertyName

// The user's entry at game_reward_wallet/<user>
class RewardDataFirebase {
    @get:PropertyName("is_wallet_available")
    @set:PropertyName("is_wallet_available")
    var isWalletAvailable: Boolean? = false

    @get:PropertyName("wallet_balance")
    @set:PropertyName("wallet_balance")
    var walletBalance: Int? = 0

    @get:PropertyName("game_id")
    @set:PropertyName("game_id")
    var gameId: Long = -1
}

package com.caltalio.android.sdk.cointech

// The listener on game_reward_wallet/<user> that showRewardDialog registers
typealias RewardsListener = CointechSdkRewardsListenerRewardsListener1Closure

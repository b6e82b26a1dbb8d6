package com.caltalio.android.sdk.cointech.features.data.vo

private const val TAG = "Campaign"

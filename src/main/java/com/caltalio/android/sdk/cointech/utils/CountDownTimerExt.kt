package com.caltalio.android.sdk.cointech.utils

import android.os.CountDownTimer

// A count-down that can be paused and started again from where it stopped
abstract class CountDownTimerExt(private val millisInFuture: Long, private val countDownInterval: Long) {

    private var millisLeft = millisInFuture
    private var timer: CountDownTimer? = null

    abstract fun onTimerTick(millisUntilFinished: Long)

    abstract fun onTimerFinish()

    fun start() {
        if (timer != null || millisLeft <= 0) return
        timer = object : CountDownTimer(millisLeft, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                millisLeft = millisUntilFinished
                onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                timer = null
                millisLeft = 0
                onTimerFinish()
            }
        }.start()
    }

    fun pause() {
        timer?.cancel()
        timer = null
    }

    fun cancel() {
        pause()
        millisLeft = millisInFuture
    }
}

/*
 * Drives the activity's countdown display: every tick calls updateCountdown, and on finishing the
 * timer restarts itself with the same duration, so it runs until cancelled.
 */
package com.module.common.view.freechargingstation

import android.os.CountDownTimer

class RepeatingCountdownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: FreeChargingStationActivity
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        activity.updateCountdown()
    }

    override fun onFinish() {
        // Restart so the countdown keeps repeating
        this.start()
    }
}

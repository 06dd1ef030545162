/*
 * Counts down 90 seconds in one-second ticks, logging the seconds left, then has the home fragment
 * set up its affiliate ad and cancels and clears the fragment's timer field.
 */
package com.fenravex.utrackme.ui.fragments

import android.os.CountDownTimer
import android.util.Log

class AffiliateAdTimer(
    private val fragment: HomeFragment
) : CountDownTimer(90000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d(fragment.TAG, "TimerAffiliate : ${millisUntilFinished / 1000}")
    }

    override fun onFinish() {
        fragment.setupAffiliateAd()
        fragment.myAdTimer?.cancel()
        fragment.myAdTimer = null
    }
}

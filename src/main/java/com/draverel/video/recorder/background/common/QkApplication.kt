/*
 * Keeps a process-wide reference to the Application and gives WorkManager a default configuration,
 * built anew each time it is read.
 */
package com.draverel.video.recorder.background.common

import android.app.Activity
import android.app.Application
import androidx.work.Configuration

/**
 * The app's Application. WorkManager is initialised from here (Configuration.Provider), since no library
 * manifest is merged. Ads are a service that is not rebuilt: the ad members below are a plain stand-in with no
 * ad (loading does nothing, no ad is ever shown, and the format, placement and priority never equal "1").
 */
class QkApplication : Application(), Configuration.Provider {

    val adFormat: String = "0"
    val adPlacement: String = "0"
    val adPriority: String = "0"

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading QkApplication.instance before this line has run throws.
        instance = this
    }

    fun loadRewardedAd() {}

    fun showRewardedAd(activity: Activity, onRewarded: Function0<Unit>) {}

    companion object {
        lateinit var instance: QkApplication
        /**
         * This class only declares currentActivity, starting as null, and never assigns it.
         */
        var currentActivity: Activity? = null
    }
}

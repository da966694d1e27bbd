package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

/**
 * Stand-in for Google Mobile Ads' AppOpenAd (ads are a service that is not rebuilt): a load always fails with no
 * ad, so no instance is ever handed out.
 */
abstract class AppOpenAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback)
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
            // The failure arrives synchronously inside load, unlike Google Mobile Ads, which calls
            // back later.
            callback.onAdFailedToLoad(LoadAdError())
        }
    }
}

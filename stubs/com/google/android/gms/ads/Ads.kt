package com.google.android.gms.ads

/*
 * Stand-in for Google Mobile Ads (ads are a service that is not rebuilt): there is never an ad. AdError,
 * AdRequest (built with its Builder), FullScreenContentCallback and LoadAdError, with the members the app calls.
 */

open class AdError

class AdRequest {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class LoadAdError : AdError()

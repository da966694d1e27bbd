@file:Suppress("ClassName")

package com.google.android.gms.ads.x

import android.app.Activity
import android.content.Context

/**
 * Stand-in for Google Mobile Ads' AppOpenAd, under the obfuscated name the callers use (ads are a service that
 * is not rebuilt): a load always fails with no ad, so no instance is ever handed out. The static a is load,
 * the nested a its load callback (b loaded, a failed), b sets the full-screen callback, c shows.
 */
abstract class a {
    abstract fun b(callback: com.google.android.gms.ads.l)
    abstract fun c(activity: Activity)

    abstract class a {
        open fun b(ad: com.google.android.gms.ads.x.a) {}
        open fun a(error: com.google.android.gms.ads.m) {}
    }

    companion object {
        @JvmStatic
        fun a(context: Context, adUnitId: String, request: com.google.android.gms.ads.f, orientation: Int, callback: com.google.android.gms.ads.x.a.a) {
            callback.a(com.google.android.gms.ads.m())
        }
    }
}

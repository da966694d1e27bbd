@file:Suppress("ClassName")

package com.google.android.gms.ads

/*
 * Stand-in for Google Mobile Ads, under the obfuscated names the callers use (ads are a service that is not
 * rebuilt): there is never an ad. a is AdError, f AdRequest (f.a its Builder, c() build), l
 * FullScreenContentCallback (b dismissed, c failed to show), m LoadAdError.
 */

open class a

class f {
    class a {
        fun c(): f = f()
    }
}

abstract class l {
    open fun b() {}
    open fun c(adError: com.google.android.gms.ads.a) {}
}

class m : com.google.android.gms.ads.a()

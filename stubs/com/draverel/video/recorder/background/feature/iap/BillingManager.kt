package com.draverel.video.recorder.background.feature.iap

import android.app.Activity
import app.billing.core.listener.BillingListener
import app.billing.core.model.BillingResponse
import app.billing.core.model.ResponseStatus
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.g

/**
 * Stand-in for the billing library's manager (billing is a service that is not rebuilt). It connects at once,
 * has no store to sell from (the subscription products come back as a failure, so no price shows) and answers
 * every purchase unpaid (a failure result and no purchase). Only a test's own call of deliverPurchaseForTest
 * delivers a purchase; no app code calls it.
 */
class BillingManager(activity: Activity, productIds: List<String>, private val listener: BillingListener) {

    init {
        listener.onConnected()
        listener.onSubscriptionProducts(BillingResponse(ResponseStatus.FAILED))
    }

    fun purchase(activity: Activity, productId: String, type: String) {
        listener.onPurchasesUpdated(g(BILLING_UNAVAILABLE, "Billing is not available"), null)
    }

    fun resume() {}

    fun release() {}

    /** For tests only: delivers [purchase] as the billing library would after a paid purchase. */
    fun deliverPurchaseForTest(purchase: Purchase) {
        listener.onPurchasesUpdated(g(0, ""), listOf(purchase))
    }

    private companion object {
        const val BILLING_UNAVAILABLE = 3
    }
}

package com.android.billingclient.api

/** Stand-in for Google Play Billing's Purchase (billing is not rebuilt): the products and the purchase state. */
class Purchase(val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

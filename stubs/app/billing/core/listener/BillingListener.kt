package app.billing.core.listener

import app.billing.core.model.BillingResponse
import app.billing.core.model.ProductInfo
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.g

/**
 * Stand-in for the billing library's listener (billing is a service that is not rebuilt): the members
 * IapActivity overrides. Its only caller is the BillingManager stand-in.
 */
interface BillingListener {
    fun onConnected()
    fun onDisconnected()
    fun onFailed()
    fun onNonConsumableProducts(response: BillingResponse<out List<Pair<String, ProductInfo>>>)
    fun onConsumableProducts(response: BillingResponse<out List<Pair<String, ProductInfo>>>)
    fun onSubscriptionProducts(response: BillingResponse<out List<Pair<String, ProductInfo>>>)
    fun onPurchased(purchase: Purchase)
    fun onPurchasesUpdated(billingResult: g, list: List<Purchase>?)
}

package com.android.billingclient.api

/**
 * Stand-in for Google Play Billing's BillingResult, under the obfuscated name the callers use (billing is not
 * rebuilt): b() is the response code (0 OK), a() the debug message.
 */
class g(private val responseCode: Int, private val debugMessage: String) {
    fun b(): Int = responseCode
    fun a(): String = debugMessage
}

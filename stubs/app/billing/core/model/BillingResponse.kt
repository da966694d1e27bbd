package app.billing.core.model

/** Stand-in for the billing library's response model (billing is not rebuilt): a status and its data. */
class BillingResponse<T>(val status: ResponseStatus, val data: T? = null)

package app.billing.core.model

/** Stand-in for the billing library's product details (billing is not rebuilt): the display price. */
class ProductInfo(val price: String)

package app.billing.core.model

/** Stand-in for the billing library's response status (billing is not rebuilt). */
enum class ResponseStatus { SUCCESS, FAILED }

/*
 * Credits list entry pairing a package type with its price text.
 */
package app.credits2

import app.config.PackageType

data class BillingItem(
    val type: PackageType,
    val price: String
) : CreditsListItem()

package app.config

/**
 * The credit packs that the store sells. productId is the store's product id; purchaseType is the
 * number of credits that the pack buys. Remote config lists packs by productId (coins_pack_ids_set,
 * quick_offer_package). isPopular marks the pack that the second, "popular" slot of the default
 * coins_pack_ids_set holds.
 */
enum class PackageType(val productId: String, val purchaseType: Int, val isPopular: Boolean = false) {
    Package100("credits_100", 100),
    Package1000("credits_1000", 1000, true),
    PackageDiscount1000("credits_1000_discount", 1000);

    companion object {
        val all: List<PackageType> get() = entries
    }
}

package app.config

/**
 * The credit packs that the store sells. productId is the store's product id; purchaseType is the
 * number of credits that the pack buys.
 */
enum class PackageType(val productId: String, val purchaseType: Int) {
    Package100("credits_100", 100),
    Package1000("credits_1000", 1000),
    PackageDiscount1000("credits_1000_discount", 1000);

    companion object {
        val all: List<PackageType> get() = entries
    }
}

package userproperties

/**
 * Keeps the analytics user properties and the one-time milestone events up to date with what the
 * user does: purchases, profile views, messages, interstitials and registration.
 */
interface UserPropertiesManager {
    /** Sends the install, counter and profile properties in one pass and starts tracking. */
    suspend fun setUpProperties()

    /** Reports a purchase of [purchaseType] credits that cost [price] in [currency]. */
    fun trackRevenue(purchaseType: Int, currency: String, price: Double)

    /** Adds [purchaseType] bought credits to the stored total. */
    fun incrementCreditsBoughtCounter(purchaseType: Int)

    /** Sends the profile fields as user properties. */
    fun trackProfileAttributes()

    /** Counts the profile [id] as seen. */
    fun onProfileSeen(id: String?)

    /** Counts one sent message. */
    fun onMessageSent()

    /** Counts one interstitial that was shown. */
    fun markInterstitialShown()

    /** Counts one interstitial that was missed. */
    fun fetchProfile()

    /** Logs the first chat opening. */
    fun onChatOpened()

    /** Logs the first finished registration. */
    fun registrationSuccess()

    /** Runs [block] in the background, one block at a time. */
    fun launchCoroutine(block: suspend () -> Unit)
}

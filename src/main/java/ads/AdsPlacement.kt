package ads

/**
 * Where earned credits come from; id is what the server's bonus call receives.
 */
enum class AdsPlacement {
    /** Credits for watching a rewarded ad. */
    AdsReward;

    val id: String get() = name
}

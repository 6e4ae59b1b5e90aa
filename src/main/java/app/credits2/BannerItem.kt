package app.credits2

/**
 * The all-offers list's entry that earns credits by watching a rewarded ad.
 */
data object BannerItem : CreditsListItem()

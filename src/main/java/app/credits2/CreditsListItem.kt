package app.credits2

/**
 * One row of the all-offers list: a store pack ([BillingItem]) or the rewarded-ad entry
 * ([BannerItem]).
 */
sealed class CreditsListItem

package app.offers2

/**
 * One reading of the user's credits balance, as the add-credits screens show it.
 */
data class GettingCredits(val credits: Int)

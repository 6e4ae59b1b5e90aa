package addcredits2

import app.credits2.CreditsListItem

/**
 * What a tap on a row of the all-offers list does with the row's item.
 */
typealias ClickAction = (CreditsListItem) -> Unit

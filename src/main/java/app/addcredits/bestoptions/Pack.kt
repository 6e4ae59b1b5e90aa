/*
 * Holds the three offered packs; a null entry hides that card.
 */
package app.addcredits.bestoptions

import app.credits2.BestCreditsPackageItem

internal data class Pack(
    val starter : BestCreditsPackageItem?,
    val popular : BestCreditsPackageItem?,
    val mostBeneficial : BestCreditsPackageItem?
)

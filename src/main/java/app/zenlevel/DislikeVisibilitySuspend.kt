/*
 * Shows or hides the card stack's pass (dislike) button.
 */
package app.zenlevel

import androidx.core.view.isVisible
import app.cardstack.CardStackBinding

internal inline fun CardStackBinding.setDislikeVisibility(visible: Boolean) {
    passButton.isVisible = visible
}

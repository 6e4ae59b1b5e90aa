/*
 * Shows or hides the card stack's like button.
 */
package app.zenlevel

import androidx.core.view.isVisible
import app.cardstack.CardStackBinding

internal inline fun CardStackBinding.setLikeVisibility(visible: Boolean) {
    likeButton.isVisible = visible
}

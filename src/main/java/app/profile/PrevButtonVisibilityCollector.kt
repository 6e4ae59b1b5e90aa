/*
 * Collects Booleans into the previous button's visibility; false gives INVISIBLE, so the button
 * keeps its layout space.
 */
package app.profile

import android.view.View
import app.databinding.ButtonBinding

class PrevButtonVisibilityCollector(val binding: ButtonBinding) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        binding.btnPrev.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
    }
}

package app.helpcenter.request

import databinding.SendRequestBinding

class AttachButtonVisibilityUpdater(
    private val binding: SendRequestBinding
) {
    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    public suspend fun update(visible: Boolean) {
        // 8 is View.GONE, 0 is View.VISIBLE
        val attachButton = binding.btnAttachImages
        val attachButtonVisibility = if (!visible) 8 else 0
        attachButton.setVisibility(attachButtonVisibility)
    }
}

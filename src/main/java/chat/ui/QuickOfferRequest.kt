package chat.ui

import app.config.PackageType

/**
 * One quick-offer prompt in a chat: the credit pack to offer and the photo shown in the sheet.
 */
data class QuickOfferRequest(
    val packageType: PackageType,
    val photoId: String,
)

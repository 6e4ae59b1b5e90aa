package app.zenlevel

import app.brivofen.item.BrivoFenItem

/**
 * The cards as a page of the loader left them, which loadProfiles shows: [items] are the cards on
 * the stack once AppendItemsLambda has added the page, and [emptyList] tells that none are left, so
 * the empty state shows. [visible] would also hand the page to swipeEvents (the progress hint's
 * popup); the hint comes from ProgressBarHitCoroutine in StartupLambda's pipeline, so a page
 * carries none.
 */
data class CardsPage(val items: List<BrivoFenItem>, val visible: Boolean = false) {
    val emptyList: Boolean get() = items.isEmpty()
}

/** The answers that loadProfiles tells apart. */
object Constants {
    object Responses {
        /** A stream's answer: the filter's stream is there; its failures come through the stream. */
        const val SUCCESS = 0
    }
}

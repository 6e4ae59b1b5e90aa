/*
 * Wraps a raw message event as a text interaction; toString prints Text(raw=…).
 */
package app.interactions

import eventmodels.MessageEvent as RawEvent

data class TextEvent(
    override val raw: RawEvent
) : InteractionEvent() {
    override fun toString() = "Text(raw=$raw)"
}

/*
 * Wraps a raw message event as a media interaction; toString prints Media(raw=…).
 */
package app.interactions

import eventmodels.MessageEvent as RawEvent

data class MediaEvent(
    override val raw: RawEvent
) : InteractionEvent() {
    override fun toString() = "Media(raw=$raw)"
}

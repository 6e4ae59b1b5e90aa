/*
 * Wraps a raw message event as a gift interaction; toString prints Gift(raw=…).
 */
package app.interactions

import eventmodels.MessageEvent as RawEvent

data class GiftEvent(
    override val raw: RawEvent
) : InteractionEvent() {
    override fun toString() = "Gift(raw=$raw)"
}

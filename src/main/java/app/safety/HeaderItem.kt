/*
 * A list item wrapping a Header; toString prints Header(safety=…).
 */
package app.safety

import app.search.model.Header

/**
 * Элемент списка, представляющий заголовок.
 */
data class HeaderItem(override val safety: Header) : ListItem() {
    override fun toString() = "Header(safety=$safety)"
}

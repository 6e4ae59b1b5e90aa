package app.safety

import app.search.model.Data2

/**
 * Элемент списка, представляющий данные и статус их раскрытия.
 */
data class DataItem(override val safety: Data2, val isExpanded: Boolean) : ListItem() {
    /**
     * Drops the "Item" suffix from the generated toString, keeping both fields.
     */
    override fun toString() = "Data(safety=$safety, isExpanded=$isExpanded)"
}

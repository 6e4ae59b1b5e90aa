package app.safety

/**
 * A row of the safety center list: [HeaderItem] or [DataItem], each showing one content entry
 * ([safety]), whose id identifies the row.
 */
sealed class ListItem {
    abstract val safety: app.search.model.ListItem
}

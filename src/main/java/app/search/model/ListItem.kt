package app.search.model

/**
 * An entry of the safety center's content: a section [Header] or a topic ([Data2]); [id] tells
 * entries apart.
 */
sealed class ListItem {
    abstract val id: String
}

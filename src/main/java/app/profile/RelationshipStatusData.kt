package app.profile

/**
 * Holds an id, which may be null, alongside the selectable relationship statuses.
 */
internal data class RelationshipStatusData(
    val id: Int?,
    val relationshipStatuses: List<SelectItem>
)

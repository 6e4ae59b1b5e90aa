package app.profile

/**
 * Holds an id, which may be null, alongside the selectable sexualities.
 */
internal data class SexualityData(
    val id: Int?,
    val sexualities: List<SelectItem>
)

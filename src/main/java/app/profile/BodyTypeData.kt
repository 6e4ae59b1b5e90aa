/*
 * Pairs an optional selected id with the list of body type choices.
 */
package app.profile

internal data class BodyTypeData(
    val id: Int?,
    val bodyTypes: List<SelectItem>
)

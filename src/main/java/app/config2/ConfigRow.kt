/*
 * An internal pair holding one configuration entry as key and value strings.
 */
package app.config2

internal data class ConfigRow(
    val key: String,
    val value: String
)

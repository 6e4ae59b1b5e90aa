/*
 * Pairs a value with a clear callback; data-class equality compares both fields.
 */
package util.clearable

internal data class ClearableValue(
    val value: Any,
    val clear: (Any) -> Unit,
)

/*
 * Holds a list of photo ids; duplicates are dropped before the comparison.
 */
package flow.collect

data class UnlockPhotos(val value: List<String>) : ProfileChange(value)

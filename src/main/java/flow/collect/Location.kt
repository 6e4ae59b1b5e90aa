/*
 * Holds a nullable text value as a profile change, compared with the profile's location.
 */
package flow.collect

data class Location(val value: String?) : ProfileChange(value)

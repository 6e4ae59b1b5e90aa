/*
 * Holds a non-null text value as a profile change, compared with the profile's name.
 */
package flow.collect

data class Name(val value: String) : ProfileChange(value)

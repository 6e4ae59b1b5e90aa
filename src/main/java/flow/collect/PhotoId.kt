/*
 * Holds a text value as a profile change, compared with the profile's photoId.
 */
package flow.collect

data class PhotoId(val value: String) : ProfileChange(value)

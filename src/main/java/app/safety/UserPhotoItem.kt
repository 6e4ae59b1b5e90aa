/*
 * Holds a single user photo URL, which may be null.
 */
package app.safety

data class UserPhotoItem(val url: String?)

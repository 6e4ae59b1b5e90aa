/*
 * Pairs a user id string with a boolean isHot flag.
 */
package app.brivofen

data class BrivoFenParams(val userId: String, val isHot: Boolean)

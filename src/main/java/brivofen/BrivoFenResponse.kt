/*
 * Carries a success flag, plus an optional error text, for one result.
 */
package brivofen

data class BrivoFenResponse(val errorText: String?, val success: Boolean)

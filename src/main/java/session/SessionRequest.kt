package session

/** Asks to start the session; placement names where it starts, for the interstitial shown then. */
data class SessionRequest(val placement: String)

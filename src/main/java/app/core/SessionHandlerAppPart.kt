package app.core

// Roles that were library internals merged in are dropped: OMID's view tree walk and view state,
// Tink's cipher engine, Material's bottom sheet insets and collapsing title typeface, Play Install
// Referrer, Crashlytics settings, Play Billing's proxy activity and product list, Gson's constructor,
// Firebase Messaging's app-id prefs, Firebase Sessions' metadata settings, reCAPTCHA's token call,
// Kotlin reflect's declaration visitor, the analytics SDK's event queue and the ad SDK's load cache.
// The app roles no caller builds (session over AuthApi, credits, discover cards, profile repository,
// lock) are done elsewhere or wait for their callers.
/**
 * Shared callback holder; [tag] selects the role and [value] holds what that role works on. The
 * logout credentials dialog gets one tagged 0 that carries the my-profile fragment it answers to.
 */
open class SessionHandler {

    /** Fixed at construction. */
    @JvmField
    val tag: Int

    @JvmField
    var value: Any? = null

    /**
     * Caller supplies both role and payload; nothing checks that they match.
     */
    constructor(fd: Any?, bd: Int) {
        tag = bd
        value = fd
    }
}

package app.core

// Roles that were library internals merged in are dropped: Kotlin reflect's annotation argument visitor and
// Java resolver context, Firebase components' restricted container, Firebase Auth's registrar and reCAPTCHA
// task cache, and Firebase Messaging's topic operation queue.
/**
 * Holds five untyped slots whose meaning depends on the constructor or factory that created the instance.
 */
class DependencyContainer {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor()
}

/*
 * Carries a push click id, which may be null or empty. SendPushClickAction only logs both of those
 * cases.
 */
package app.home.tasks

data class Params(val clickId: String?)

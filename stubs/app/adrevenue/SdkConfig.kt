/*
 * Stand-in for the revenue attribution SDK's start settings, which are not available: only the
 * settings the app gives it when ads are ready.
 */
package app.adrevenue

import android.net.Uri

class SdkConfig {
    /** The user the SDK attributes events to. */
    var userId: String? = null

    /** Called with the SDK's resolved link when the app was opened through one. */
    var linkHandler: Any? = null

    /** How long, in seconds, the SDK waits to resolve the opening link. */
    var timeout: Long = 0L

    /** The link the app was opened with, if any. */
    var deepLinkUri: Uri? = null

    /** Whether the app was opened by a VIEW intent carrying deepLinkUri. */
    var isDeepLink: Boolean = false
}

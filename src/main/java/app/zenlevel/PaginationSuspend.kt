/*
 * Passes enabled straight to the pagination's isLoading flag.
 */
package app.zenlevel

internal inline fun BrivoFenFragment.setPaginationEnabled(enabled: Boolean) {
    pagination.isLoading = enabled
}

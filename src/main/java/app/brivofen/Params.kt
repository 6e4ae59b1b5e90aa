/*
 * Input for BrivoFenItemsLoader: the search filter and the page offset.
 */
package app.brivofen

import app.filter3.Filter

data class Params(
    val filter: Filter,
    val offset: Int
)

/*
 * A plain value holding an id with title and content string resources.
 */
package app.search.model

import androidx.annotation.StringRes

data class Question(
    val id: String,
    @StringRes val titleResId: Int,
    @StringRes val contentResId: Int,
)

package app.terms.usecase

import androidx.core.content.edit
import app.prefs.StatsStore
import app.usecase.NoParams
import app.usecase.UseCase

/** Key of the flag that the terms of use screen sets on Continue; RemoteStore reads it. */
internal const val TERMS_OF_USE_ACCEPTED = "terms_of_use_accepted"

/**
 * Stores that the user accepted the terms of use on this device, so the screen is not shown to
 * them again. Written synchronously, before the screen navigates on.
 */
class MediaLoader(private val statsStore: StatsStore) : UseCase<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        statsStore.preferences.edit(commit = true) { putBoolean(TERMS_OF_USE_ACCEPTED, true) }
    }
}

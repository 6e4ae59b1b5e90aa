package chat.ui

import app.rating.AppRatingFlow

/**
 * Needs an attached fragment, since requireActivity throws when there is none.
 */
suspend fun ShowRatingPromptCoroutine(fragment: ChatFragment) {
        // Show rating prompt: the rating flow over the activity, its dialogs in the activity's fragments
        val activity = fragment.requireActivity()
        AppRatingFlow(fragment.appRatingManager, activity, activity.supportFragmentManager)()
    }

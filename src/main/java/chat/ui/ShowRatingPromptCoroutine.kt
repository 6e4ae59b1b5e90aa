package chat.ui

import androidx.lifecycle.lifecycleScope
import app.dialogs.InputDialogs
import app.rating.AppRatingFlow
import kotlinx.coroutines.launch

/**
 * Needs an attached fragment, since requireActivity throws when there is none.
 */
suspend fun ShowRatingPromptCoroutine(fragment: ChatFragment) {
        // Show rating prompt: the rating flow over the activity, its dialogs in the activity's fragments
        val activity = fragment.requireActivity()
        // One prompt at a time: none while a dialog of one shows. The flow runs with the activity, so
        // the chat stopping (the add-credits screen over it) doesn't leave its dialog answering no one.
        if (activity.supportFragmentManager.findFragmentByTag(InputDialogs.TAG) != null) return
        activity.lifecycleScope.launch { AppRatingFlow(fragment.appRatingManager, activity, activity.supportFragmentManager)() }.join()
    }

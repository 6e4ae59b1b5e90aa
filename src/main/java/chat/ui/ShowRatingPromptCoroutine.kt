package chat.ui

/**
 * Needs an attached fragment, since requireActivity throws when there is none.
 */
suspend fun ShowRatingPromptCoroutine(fragment: ChatFragment) {
        // Show rating prompt
        fragment.appRatingManager.requestAppReview(
            fragment.requireActivity()
        )
    }

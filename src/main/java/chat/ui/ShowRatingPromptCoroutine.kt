package chat.ui

/**
 * Needs an attached fragment, since requireActivity throws when there is none.
 */
fun ShowRatingPromptCoroutine(fragment: ChatFragment) {
        // Show rating prompt
        com.bumptech.glide.e.J(
            fragment.appRatingManager,
            fragment.requireActivity()
        )
    }

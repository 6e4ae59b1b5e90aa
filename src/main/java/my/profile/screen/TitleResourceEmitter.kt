/*
 * Maps a level to a title string resource by thresholds and emits it to creditsState for the
 * fragment's count view.
 */
package my.profile.screen

class TitleResourceEmitter(
    private val viewModel: MyProfileViewModel
) : suspend (Int) -> Unit {

    override suspend fun invoke(level: Int) {
        // Title string resource chosen by the level thresholds
        val stringRes = when {
            // For example, level 3 takes the second branch, 4 the third and 11 the last.
            level <= 1 -> 2132017900
            level <= 3 -> 2132017484
            level <= 10 -> 2132017557
            else -> 2132017452
        }
        viewModel.creditsState.emit(stringRes)
    }
}

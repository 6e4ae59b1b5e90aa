/*
 * Handles the splash unit signal: restarts the App's async loading when the application is App,
 * then always recreates the activity.
 */
package app.splash

import androidx.fragment.app.Fragment
import com.evrevel.love.dating.meet.friends.App

class ApplyLanguageAndRestart(private val fragment: Fragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        val app = fragment.requireActivity().application
        if (app is App) {
            app.restartAsyncLoading()
        }
        fragment.requireActivity().recreate()
    }
}

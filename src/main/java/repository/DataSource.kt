package repository

import androidx.fragment.app.Fragment
import app.gallery3.PhotoGalleryTask
import app.myprofile.quickaction.MyProfileScreensProvider
import app.navigation2.Screen
import app.offers2.CoinPacksProvider
import app.sdk.SdkInitCallback
import router.parcel.NavigationRequest

/**
 * The screens that a chat opens: the interlocutor's profile (where the user can be blocked; the
 * result comes back under "user_blocked"), the add-credits screen and the photo viewer.
 */
class DataSource(
    private val coinPacksProvider: CoinPacksProvider,
) {

    /** The profile of the user with [id], without its chat button, since the chat is open. */
    fun blockUserScreen(id: String): Screen =
        NavigationRequest(null, false, SdkInitCallback(false, id, "user_blocked"))

    /** The add-credits screen variant that [screenId] selects, as the profile opens it. */
    suspend fun addCreditsScreen(screenId: Long): Screen =
        MyProfileScreensProvider(coinPacksProvider).addCreditsScreen(screenId)

    /** The photo viewer over [photos], starting at the first. */
    fun create(photos: ArrayList<*>): Screen =
        NavigationRequest(null, false) { PhotoGalleryTask(0, "chat", photos).createFragment(it) as Fragment }
}

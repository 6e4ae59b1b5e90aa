package app.navigation

import app.state.AppStateHolder
import router.parcel.NavigationRequest

/** Screens that a flow names by the holder that makes them. */
object NavigationRequests {
    fun create(key: String? = null, clearContainer: Boolean = true, stateHolder: AppStateHolder) =
        NavigationRequest(key, clearContainer, stateHolder)
}

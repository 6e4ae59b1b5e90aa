/*
 * Holds the page's action type and turns a button tap into the matching result. For AddCredits it
 * looks up a screen id and navigates through the router itself. The other three types only emit
 * Unit on a shared flow, which the fragment collects and answers. Each flow holds one extra slot
 * and drops the oldest value, so emit never suspends.
 */
package app.myprofile.quickaction

import androidx.lifecycle.viewModelScope
import app.data.flow.CoinsBuyScreenConfigUseCase
import app.usecase.NoParams
import app.flow.BaseViewModel
import either.getOrThrow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import router.parcel.Router
import router.parcel.navigateTo

class MyProfileViewModel(router: Router, type: ProfileQuickActionType, private val myProfileScreensProvider: MyProfileScreensProvider, private val getAddCreditsScreenIdUseCase: CoinsBuyScreenConfigUseCase) : BaseViewModel(router) {

    /**
     * Seeded from the constructor argument; the fragment renders the button label from it, and
     * onActionClick reads its value at tap time.
     */
    val typeState = MutableStateFlow(type)

    /**
     * With extraBufferCapacity 1 and DROP_OLDEST, a slow collector that misses two quick taps
     * receives only the newer one.
     */
    val creditsEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val screenEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val navigationEvents2 = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // The action button either opens the credits screen or signals the fragment, depending on the tab type
    fun onActionClick() {
        // Each tap runs in its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            when (typeState.value) {
                ProfileQuickActionType.AddCredits -> {
                    // A failed lookup is caught here, and no navigation happens.
                    val screenId: Long = try {
                        // The use case result is unwrapped here, so a failed result ends up in the
                        // catch below.
                        getAddCreditsScreenIdUseCase(NoParams).getOrThrow()
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling the scope still cancels the coroutine
                        // instead of being swallowed by the general catch that follows.
                        throw e
                    } catch (e: Exception) {
                        return@launch
                    }
                    // The screens provider builds the credits screen from the looked-up id.
                    router.navigateTo(myProfileScreensProvider.addCreditsScreen(screenId))
                }

                ProfileQuickActionType.ADD_CARD_REQUEST -> {
                    navigationEvents2.emit(Unit)
                }

                ProfileQuickActionType.PAY -> {
                    screenEvents.emit(Unit)
                }

                ProfileQuickActionType.SEND -> {
                    creditsEvents.emit(Unit)
                }
            }
        }
    }
}

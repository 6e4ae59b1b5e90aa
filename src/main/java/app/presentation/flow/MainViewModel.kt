/*
 * Holds the services that the flow collectors reach into, plus the streams they share:
 * configEvents for ads configuration, commands for queued events and loadingState4 for the wait
 * around an interstitial. It adds a process lifecycle observer on creation and removes it when
 * cleared.
 */
package app.presentation.flow

import ads.AdsInterstitialManager
import ads2.InterstitialWaitUseCase
import ads2.IsWaitTimeEnabledUseCase
import androidx.lifecycle.ProcessLifecycleOwner
import app.flow.BaseViewModel
import app.sync.sender.MessageSender
import install.InstallInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import observers.ProcessObserver
import userproperties.UserPropertiesManager
import config.ConfigManager
import router.parcel.Router

class MainViewModel(
    router: Router,
    val tracker: InstallInfo,
    val configManager: ConfigManager,
    val creditsManager: MessageSender,
    val userPropertiesManager: UserPropertiesManager,
    val adsInterstitialManager: AdsInterstitialManager,
    val waitLoadingInterForShowingLaterUseCase: InterstitialWaitUseCase,
    val isNeedWaitingInterForShowingLaterUseCase: IsWaitTimeEnabledUseCase,
): BaseViewModel(router) {

    /**
     * Keeps one extra value and drops the oldest when full, so emit never suspends and a newer
     * config replaces an unread one.
     */
    val configEvents: MutableSharedFlow<AdsConfig> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * A capacity of Int.MAX_VALUE makes the channel unlimited, so send does not suspend.
     */
    val commands: Channel<Any> = Channel(Int.MAX_VALUE)
    val loadingState4: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var adsState = InstallJob.Unknown
    private val processObserver = ProcessObserver(this, 2)

    init {
        // The observer follows the whole process lifecycle until this view model is cleared.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
    }

    override fun onCleared() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        super.onCleared()
    }
}

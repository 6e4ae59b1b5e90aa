package app.tracker.debug

import app.core.AppDataRepository
import app.tracker.TrackerGlobals
import app.tracker.alive.AliveManager
import app.tracker2.GooglePlayDataRepository
import app.tracker2.InstallTracker

// The install tracker's state under the names that the debugger's view model reads; the tracker
// keeps its times in its preferences ("sdkFirstInitTime", "aliveSentTime").

internal val InstallTracker.sdkFirstInitTime: Long get() = appDataRepo.getPrefs().getLong("sdkFirstInitTime", -1)
internal val InstallTracker.appDataSource: AppDataRepository get() = appDataRepo
internal val InstallTracker.deviceInfo get() = deviceDataCollector
internal val InstallTracker.googlePlayData: GooglePlayDataRepository get() = googlePlayCollector

/** The app data at install (the first) and now. */
internal val AppDataRepository.firstAppData get() = installAppData.value
internal val AppDataRepository.currentAppData get() = appData.value

/** The Google Play data (its referrer) that the tracker uses. */
internal val GooglePlayDataRepository.usedReferrer: GooglePlayDataRepository get() = this
internal val GooglePlayDataRepository.state get() = googlePlayState

internal val AliveManager?.lastAliveSentTime: Long
    get() = TrackerGlobals.installManager.appDataRepo.getPrefs().getLong("aliveSentTime", -1)

internal val TrackerGlobals.installData get() = installDataFlow

/** The text of a binding's view that the layout makes a TextView (StateViewBinding types them View). */
internal var android.view.View.text: CharSequence?
    get() = (this as android.widget.TextView).text
    set(value) {
        (this as android.widget.TextView).text = value
    }

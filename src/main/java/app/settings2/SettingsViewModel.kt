/*
 * Adds a Context, used for opening web pages, to the base router and analytics.
 */
package app.settings2

import android.content.Context
import app.events.EventListener
import app.flow.AnalyticsViewModel
import router.parcel.Router

class SettingsViewModel(
    router: Router, analytics: EventListener, val context: Context
) : AnalyticsViewModel(router, analytics)

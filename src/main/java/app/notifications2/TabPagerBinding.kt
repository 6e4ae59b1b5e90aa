package app.notifications2

import android.content.Context
import app.data.flow.OptionsProvider
import app.data.flow.PhotoUploader
import app.events.EventListener
import app.talvivia.TalviViaViewModel
import profile.MyProfileManager
import router.parcel.Router
import userproperties.UserPropertiesManager

/**
 * Builds, by kind, from the providers' values in order: 0 the safety screen's view model (router,
 * events, context; its safety list is fixed), 1 the photo uploader (context, events, profile
 * manager, user properties). A new object on every get().
 */
class TabPagerBinding(
    private val first: javax.inject.Provider<*>,
    private val second: javax.inject.Provider<*>,
    private val third: javax.inject.Provider<*>,
    private val fourth: javax.inject.Provider<*>?,
    private val kind: Int,
) : dagger.internal.Factory<Any> {

    constructor(
        first: javax.inject.Provider<*>,
        second: javax.inject.Provider<*>,
        third: javax.inject.Provider<*>,
    ) : this(first, second, third, null, 0)

    override fun get(): Any = when (kind) {
        0 -> TalviViaViewModel(
            first.get() as Router,
            second.get() as EventListener,
            third.get() as Context,
            OptionsProvider(2),
        )
        1 -> PhotoUploader(
            first.get() as Context,
            second.get() as EventListener,
            third.get() as MyProfileManager,
            fourth!!.get() as UserPropertiesManager,
        )
        else -> throw IllegalArgumentException("No object of kind $kind")
    }
}

/*
 * A tab fragment for the user's own profile. In onAttach it pulls its router, flow tag, analytics
 * listener and view model factory from the app component. The view model is created lazily from
 * that factory, so it must not be read before onAttach runs. Each time the fragment is shown
 * again, it logs a profile-opened event.
 */
package app.profile.flow

import android.content.Context
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import initializer.InitializerFactory
import app.injection.CreatorsModule
import di.AppComponent
import di.AppComponent2
import app.flow.FlowFragment
import router.parcel.NavigationRequest
import app.navigation.NavigationRequests
import router.parcel.Router
import app.analytics.AnalyticsEvents
import app.events.EventListener
import di.LazyFactory
import dagger.internal.Preconditions as Checks
import app.view.TabScreen
import app.state.AppStateHolder
import app.flow.BaseViewModel

class MyProfileFragment : FlowFragment<MyProfileViewModel>(), TabScreen {

    private val fragmentProvider: () -> ViewModelStoreOwner = { this }
    /**
     * The owner is this fragment itself and is resolved without synchronization, which relies on
     * main-thread access.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(fragmentProvider, 0))
    /**
     * Created on first read using viewModelFactory, which is lateinit, so a read before onAttach
     * throws.
     */
    override val viewModel: MyProfileViewModel by ViewModelLazy(
        viewModelClass = MyProfileViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        factoryProducer = { viewModelFactory },
        extrasProducer = DefaultCreationExtrasProvider(ownerLazy)
    )

    lateinit var appRouter: Router

    override val flowConfig: Router
        get() = appRouter

    override lateinit var flowTag: FlowTag
    lateinit var analytics: EventListener

    override val flowTag2: FlowTag
        get() = flowTag

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = LazyFactory.entryPoint(this, AppComponent::class.java)
        viewModelFactory = CreatorsModule(
            InitializerFactory(25),
            appComponent
        ).creators
        // This cast throws ClassCastException if the entry point does not also implement
        // AppComponent2.
        val appComponent2 = appComponent as AppComponent2
        val router = appComponent2.router()
        // Dagger's checkNotNull throws NullPointerException here instead of storing a null router.
        Checks.checkNotNull(router)
        appRouter = router
        flowTag = FlowTag("my-profile")
        val eventListener = appComponent2.analytics()
        Checks.checkNotNull(eventListener)
        analytics = eventListener
    }

    /**
     * Each read builds a new navigation request with a fresh state holder.
     */
    override val rootScreen: NavigationRequest get() {
        return NavigationRequests.create(
            stateHolder = AppStateHolder(0)
        )
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible logs the event, with no parameters, so hiding the tab
        // records nothing.
        if (!hidden) {
            analytics.logEventWithParams(
                AnalyticsEvents.PROFILE_SCREEN_OPENED,
                null
            )
        }
    }
}

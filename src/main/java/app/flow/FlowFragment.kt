/*
 * Hosts a nested navigation flow in its child container, with its own CommandRouter and back
 * handling. On first creation it clears the child stack and installs rootScreen. While resumed it
 * hands its router to the navigator holder and removes it on pause, so commands reach only the
 * flow that is resumed. backCallback is enabled only while the fragment is shown and holds more
 * than one child, a rule kept by onResume, onHiddenChanged and the back stack listener.
 */
package app.flow

import android.os.Bundle
import android.view.View
import app.navigation2.BackTo
import app.navigation2.Command
import app.navigation2.NavigatorHolder
import app.navigation2.Replace
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import router.parcel.NavigationRequest
import router.parcel.Router

/**
 * Base fragment for flow fragments
 * @param VM - type of ViewModel
 */
abstract class FlowFragment<VM : BaseViewModel> : BaseScreenFragment(layoutId = R.layout.fragment_content_holder) {
    abstract val flowTag: FlowTag
    /**
     * Lazy, so requireActivity is called only once the fragment is attached and the router is
     * first used.
     */
    val navigatorLazy = lazy { CommandRouter(this, requireActivity(),childFragmentManager) }
    val pendingCallbackLazy: Lazy<NavigatorHolder> = lazy { LazyFragmentProvider(this, 1).invoke() as NavigatorHolder }
    val backCallback = BackPressCallback(this)
    private val backStackListener = BackStackListener(this, 0)

    /** Back pops the flow's top screen; the callback is only enabled above the flow's root. */
    val backHandler = BackHandler { flowConfig.pop(flowTag) }
    abstract val rootScreen: NavigationRequest
    abstract val flowConfig: Router

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty child manager means a fresh start; after a restore the restored children are
        // kept and the root is not installed again.
        if (childFragmentManager.fragments.isEmpty()) {
            navigatorLazy.value.runCommands(arrayOf<Command>(BackTo(), Replace(rootScreen)))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden flow, such as an unselected tab, must not take back presses even if it holds
        // pushed screens.
        backCallback.isEnabled = !hidden && childFragmentManager.fragments.size > 1
    }

    final override fun onPause() {
        // Disabled on pause so a paused flow does not take back presses meant for the screen on
        // top.
        backCallback.isEnabled = false
        pendingCallbackLazy.value.removeNavigator()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        backCallback.isEnabled = childFragmentManager.fragments.size > 1
        // The router is set after super.onResume, so commands queued in the holder can reach a
        // flow whose callback state is already current.
        pendingCallbackLazy.value.setNavigator(navigatorLazy.value)
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is dropped with the view and added again
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
        // Removing first keeps the listener from being registered twice when the view is created
        // again.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.
        addOnBackStackChangedListener(
            backStackListener
        )
    }
}

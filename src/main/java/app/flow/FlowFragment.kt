package app.flow

import android.os.Bundle
import android.view.View
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.router.api.FlowTag

/**
 * Base fragment for flow fragments
 * @param VM - type of ViewModel
 */
internal abstract class FlowFragment<VM : BaseViewModel> : BaseScreenFragment(layoutId = R.layout.fragment_content_holder) {
    abstract val flowTag: FlowTag
    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    val navigatorLazy = lazy { CommandRouter(this, requireActivity(),childFragmentManager) }
    val pendingCallbackLazy: Lazy<m8.e> = lazy { FlowNavigatorHolder.navigator }
    val backCallback = BackCallback(this)
    abstract val rootScreen: N4.c_2
    abstract val flowConfig: N4.b_2

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored children are kept, so the root is only seeded into an
        // empty manager.
        if (childFragmentManager.fragments.isEmpty()) {
            // Popping everything first leaves the mirror empty, so the root is added without a
            // back stack entry.
            navigatorLazy.value.runCommands(arrayOf<m8.d>(m8.b_2(), m8.g(rootScreen)))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        backCallback.isEnabled = !hidden && childFragmentManager.fragments.size > 1
    }

    final override fun onPause() {
        backCallback.isEnabled = false
        // Cleared on pause and set again on resume, so only a resumed flow receives this router.
        pendingCallbackLazy.value.a = null
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        backCallback.isEnabled = childFragmentManager.fragments.size > 1
        pendingCallbackLazy.value.a(navigatorLazy.value)
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
        childFragmentManager.
        addOnBackStackChangedListener(
            BackStackListener(this, 0)
        )
    }
}

package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.config.HomeTab
import app.flow.FlowFragment
import app.notifications2.NotificationsFragment
import app.search.ui.SearchFragment
import app.zenlevel.BrivoFenFragment
import chats.ChatsFragment
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import di.AppComponentImpl
import di.LazyFactory
import router.parcel.NavigationRequest
import router.parcel.Router

/**
 * One tab of the home screen: a flow of its own, keyed by the tab, whose root is the tab's screen.
 * The tab is read from the "tab" argument.
 */
class TabFlowFragment : FlowFragment<TabFlowViewModel>() {

    private val tab: HomeTab get() = HomeTab.fromKey(requireArguments().getString(ARG_TAB))!!

    override val flowTag: FlowTag get() = FlowTag(tab.key)

    override val flowConfig: Router
        get() = LazyFactory.findComponent(this, AppComponentImpl::class.java).router()

    override val rootScreen: NavigationRequest
        get() {
            val tab = tab
            return NavigationRequest(tab.key) {
                when (tab) {
                    HomeTab.Search -> SearchFragment()
                    HomeTab.Chats -> ChatsFragment()
                    HomeTab.BrivoFen -> BrivoFenFragment()
                    HomeTab.Notifications -> NotificationsFragment()
                    HomeTab.Profile -> error("The profile tab's flow is app.profile.flow.MyProfileFragment")
                }
            }
        }

    override val viewModel: TabFlowViewModel by viewModels {
        viewModelFactory { initializer { TabFlowViewModel(flowConfig, flowTag) } }
    }

    /** The flow's view is the bare container of its screens. */
    override fun createViewBinding(): ViewBinding = ViewBinding { requireView() }

    companion object {
        private const val ARG_TAB = "tab"

        fun newInstance(tab: HomeTab) = TabFlowFragment().apply { arguments = bundleOf(ARG_TAB to tab.key) }
    }
}

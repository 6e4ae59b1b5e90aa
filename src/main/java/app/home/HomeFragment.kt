package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.audience.FragmentProvider
import app.config.HomeTab
import app.sync.SyncOwner
import androidx.lifecycle.lifecycleScope
import com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget.FenveLorFragment
import app.deeplink.DeepLinkHandler
import app.profile.flow.MyProfileFragment as MyProfileFlowFragment
import app.counter.Counter
import app.flow.BaseStatusBarFragment
import app.home.viewmodel.HomeViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.R
import common.TabHostFragment
import di.AppComponentImpl
import di.LazyFactory
import R.LifecycleFlowCollector
import ui.nav.BottomNavBinding

/**
 * The screen shown with a stored session: one flow per tab above the bottom navigation. The
 * selected tab's flow is shown and the others stay hidden, each keeping its own stack.
 */
class HomeFragment : BaseStatusBarFragment(R.layout.fragment_home), TabHostFragment {

    lateinit var viewModelFactory: HomeViewModelFactory

    /** Made with the saved state and the push click id that FragmentProvider reads for home. */
    override val viewModel: HomeViewModel by viewModels {
        FragmentProvider(this, 24).invoke() as ViewModelProvider.Factory
    }

    private val viewBinding by viewBinding(BottomNavBinding::bind)

    override fun createViewBinding(): ViewBinding = viewBinding

    fun getHomeViewModel(): HomeViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = HomeViewModelFactory(LazyFactory.findComponent(this, AppComponentImpl::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tabSearch -> viewModel.selectSearchTab()
                R.id.tabChats -> viewModel.selectChatsTab()
                R.id.tabBrivoFen -> viewModel.selectBrivoFenTab()
                R.id.tabNotifications -> viewModel.selectedTab.value = HomeTab.Notifications
                else -> viewModel.selectedTab.value = HomeTab.Profile
            }
            true
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.selectedTab) { showTab(it) }
        // A deep link selects the tab its host names; its action then reloads or refreshes home.
        val deepLinks = LazyFactory.findComponent(this, AppComponentImpl::class.java).deepLinkDispatcher()
        LifecycleFlowCollector(viewLifecycleOwner, deepLinks.links) { link ->
            HomeTab.fromKey(link.data?.host)?.let { viewModel.selectedTab.value = it }
            DeepLinkHandler(deepLinks, requireActivity()).handle(link)
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.refreshEvent) { reloadHome() }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.searchTab) { showBadge(R.id.tabSearch, it) }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.chatsTab) { showBadge(R.id.tabChats, it) }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.brivoFenTab) { showBadge(R.id.tabBrivoFen, it) }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.notificationsTab) { showBadge(R.id.tabNotifications, it) }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.profileTab) { showBadge(R.id.tabProfile, it) }
        // The user's events and their counts, the chats and the credits are synced while Home is up; the events pop-up shows
        // them over the app's screens (its view lets touches through).
        val component = LazyFactory.findComponent(this, AppComponentImpl::class.java)
        SyncOwner(component.eventStatsManager(), component.chatRepository(), component.messageSender())
            .start(viewLifecycleOwner.lifecycleScope)
        if (parentFragmentManager.findFragmentByTag(EVENTS_POP_UP) == null) {
            parentFragmentManager.beginTransaction().add(android.R.id.content, FenveLorFragment(), EVENTS_POP_UP).commit()
        }
    }

    /** Drops every tab's flow, with its stack, and shows the selected tab anew. */
    fun reloadHome() {
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNow()
        showTab(viewModel.selectedTab.value)
    }

    /**
     * Shows the tab's flow, made on first use, and hides the others; the tab is then saved as the
     * selected one and marked as shown.
     */
    private fun showTab(tab: HomeTab) {
        viewBinding.bottomNavigation.selectedItemId = menuItemId(tab)
        val shown = childFragmentManager.findFragmentByTag(tab.key)
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.filter { it !== shown }.forEach { transaction.hide(it) }
        if (shown == null) {
            // The profile tab's flow is the my-profile feature's own; the other tabs share TabFlowFragment.
            val flow = if (tab == HomeTab.Profile) MyProfileFlowFragment() else TabFlowFragment.newInstance(tab)
            transaction.add(R.id.fragmentHost, flow, tab.key)
        } else {
            transaction.show(shown)
        }
        transaction.commitNow()
        viewModel.launchScoped { viewModel.tabSelectionCoroutine(tab) }
    }

    /** A count shows as a number and true as a dot; any other state removes the badge. */
    private fun showBadge(itemId: Int, state: Any) {
        val navigation = viewBinding.bottomNavigation
        when (state) {
            is Counter -> navigation.getOrCreateBadge(itemId).number = state.value
            true -> navigation.getOrCreateBadge(itemId).clearNumber()
            else -> navigation.removeBadge(itemId)
        }
    }

    private fun menuItemId(tab: HomeTab): Int = when (tab) {
        HomeTab.Search -> R.id.tabSearch
        HomeTab.Chats -> R.id.tabChats
        HomeTab.BrivoFen -> R.id.tabBrivoFen
        HomeTab.Notifications -> R.id.tabNotifications
        HomeTab.Profile -> R.id.tabProfile
    }

    private companion object {
        /** The tag of the events pop-up among the activity's fragments. */
        const val EVENTS_POP_UP = "events_pop_up"
    }
}

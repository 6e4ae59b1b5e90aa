/*
 * Shows the notifications screen as tabs bound to a view pager, with count badges fed by the view
 * model. onAttach sets viewModelFactory from the app component, and the lazy viewModel reads that
 * field when it is first created. observeEffects connects tab selection to the view model and
 * attaches the mediator that builds the tabs. onViewCreated collects three count flows and turns
 * each into a tab badge.
 */
package app.notifications2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.flow.BaseScreenFragment
import app.flow.BaseViewModel
import app.notifications2.databinding.FragmentNotificationsBinding
import user.UserKind
import app.pager.ViewPagerAdapter
import app.lifecycle.FlowObserver
import app.notifications3.NotificationsViewModelFactory
import app.profile.flow.DefaultCreationExtrasProvider
import app.tabs.TabConfigurator
import com.evrevel.love.dating.meet.friends.R
import di.AppComponentImpl
import di.LazyFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator

class NotificationsFragment : BaseScreenFragment(R.layout.fragment_notifications) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The owner lazy just returns this fragment. The factory lambda reads the lateinit field when
     * the view model is first created, so touching viewModel before onAttach throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: NotificationsViewModel by lazy(LazyThreadSafetyMode.NONE) { this }.let { owner ->
        ViewModelLazy(
            NotificationsViewModel::class,
            { owner.value.viewModelStore },
            { viewModelFactory },
            DefaultCreationExtrasProvider(owner),
        )
    }
    private val viewBinding by viewBinding(FragmentNotificationsBinding::bind)

    override fun createViewBinding(): ViewBinding = viewBinding

    override fun observeEffects() {
        val binding = viewBinding
        // The mode 0 listener stores the selected position in the view model, logs the matching
        // event and resets that tab's counts.
        binding.tabs.addOnTabSelectedListener(TabSelectionListener(this, 0))

        val viewPager = binding.viewPager
        viewPager.adapter = ViewPagerAdapter(this, 1)

        // The mediator creates the tabs from the adapter's pages; updateBadge finds no tab at an
        // index the mediator has not created.
        TabLayoutMediator(binding.tabs, viewPager, TabConfigurator(28)).attach()
    }

    fun provideViewModel(): BaseViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new factory is built on each attach. It only matters until the view model exists in
        // the store, after which the stored instance is returned.
        viewModelFactory = NotificationsViewModelFactory(LazyFactory.findComponent(this, AppComponentImpl::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only three of the tabs get badges here; each collector updates the badge for its
        // UserKind.
        FlowObserver(viewLifecycleOwner, viewModel.visitorsCount) {
            updateBadge(UserKind.VISITORS, count = it)
        }

        FlowObserver(viewLifecycleOwner, viewModel.likedMeCount) {
            updateBadge(UserKind.LIKED, count = it)
        }

        FlowObserver(viewLifecycleOwner, viewModel.mutualCount) {
            updateBadge(UserKind.MUTUAL_LOVE, count = it)
        }
    }

    private fun updateBadge(tab: UserKind, count: Int) {
        // Looks tabs up by UserKind ordinal. A null tab, for example before the mediator creates
        // it, skips the update.
        val tabElement = viewBinding.tabs.getTabAt(tab.ordinal)

        tabElement?.apply {
            val badge = orCreateBadge

            // The colour is resolved on every update, so a single badge update needs a context and
            // must run while the fragment is attached.
            val basicColor = ContextCompat.getColor(requireContext(), R.color.accent)

            badge.backgroundColor = basicColor

            badge.number = count

            // A count of zero or below hides the badge, but the number is still set so it shows
            // correctly once it becomes visible.
            val isVisible = count > 0

            badge.isVisible = isVisible

            // Three characters include the overflow sign, so a count of 150 shows as "99+".
            badge.maxCharacterCount = 3
        }
    }
}

/*
 * Profile screen fragment that gets its view model from a factory built in onAttach. It wires its
 * buttons to ProfileClickListener kinds 0 to 4, sets up a side-padded pager and renders the view
 * model's profile and title flows. The view model is lazy, so onAttach must run before any
 * viewModel access or the lateinit factory throws.
 */
package my.profile.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import di.LazyFactory
import app.flow.BaseScreenFragment
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import databinding.FragmentMyProfileViewBinding
import di.AppComponent
import app.injection.CreatorsModule
import initializer.InitializerFactory as ConfigHandle
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.ViewModelStoreOwner
import app.pager.ViewPagerAdapter
import transform.PagerPageTransformer
import R.ForwardingAction
import R.RapidTapListener
import app.lifecycle.FlowObserver
import R.LifecycleFlowCollector
import ui.setClickAction
import imageviewer.ViewBindingFactory

class MyProfileFragment : BaseScreenFragment(2131558509) {

    val viewBinding: FragmentMyProfileViewBinding by viewBinding(FragmentMyProfileViewBinding::bind)

    /**
     * The fragment is its own store owner. The factory producer returns viewModelFactory, and the
     * extras come from DefaultCreationExtrasGetter over the same owner.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { storeOwner ->
        ViewModelLazy(
            MyProfileViewModel::class,
            { storeOwner.value.viewModelStore },
            ProfileInitAction(this, 0) as () -> ViewModelProvider.Factory,
            DefaultCreationExtrasGetter(storeOwner)
        )
    }

    /**
     * Assigned in onAttach and read through the lazy's factory producer.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: MyProfileViewModel
        get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = LazyFactory.findComponent(this, AppComponent::class.java)
        viewModelFactory = CreatorsModule(ConfigHandle(25), appComponent).createCreators()
    }

    override fun onViewCreatedHook() {
        val binding = viewBinding
        // Kinds 0 to 3 open settings, open edit, log the avatar tap and start the credits flow.
        binding.btnSettings.setClickAction(true, ProfileClickListener(this, 0))
        binding.btnEdit.setClickAction(true, ProfileClickListener(this, 1))
        binding.ivAvatar.setClickAction(true, ProfileClickListener(this, 2))
        val pagerAdapter = ViewPagerAdapter(this, 0)
        binding.viewPager.adapter = pagerAdapter
        // Keeps three pages alive on each side of the visible one.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setPageTransformer(PagerPageTransformer(18))
        (binding.viewPager.getChildAt(0) as RecyclerView).addItemDecoration(SidePaddingItemDecoration())
        binding.btnAddCredits.setClickAction(true, ProfileClickListener(this, 3))
        // The name view reaches kind 4, the gated debug screen, through RapidTapListener and
        // ForwardingAction rather than directly.
        binding.tvName.setOnClickListener(RapidTapListener(ForwardingAction(1, ProfileClickListener(this, 4))))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Both flows replay one value, so a recreated view is drawn from the latest profile and
        // title once collection starts.
        FlowObserver(viewLifecycleOwner, viewModel.profileState.asSharedFlow(), ProfileImageBinder(this))
        // ProfileCountBinder's body: the value is a string resource id for the title.
        FlowObserver(viewLifecycleOwner, viewModel.creditsState.asSharedFlow()) { binding.countView.setText(it) }
    }
}

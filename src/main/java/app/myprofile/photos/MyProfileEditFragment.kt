/*
 * Profile edit screen: each option row opens an edit mode on the shared view model, profile state
 * fills the rows, and the age slider saves when released. The view model is created lazily from
 * the fragment's own store, using a factory built in onAttach, so viewModel must not be read
 * before attachment. The binding is bound from the fragment's view, so it can only be used while
 * that view exists.
 */
package app.myprofile.photos

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.flow.BaseStatusBarFragment
import R.LifecycleFlowCollector
import ui.setClickAction
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditBinding
import di.AppComponent
import app.injection.CreatorsModule
import animation.AnimatorConfig
import app.home.tasks.IndexedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import app.audience.ClickHandler
import menu.MenuItemClickHandler
import initializer.InitializerFactory as CoreModule
import app.core2.Dispatcher
import di.LazyFactory
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory

class MyProfileEditFragment : BaseStatusBarFragment(R.layout.fragment_my_profile_edit) {
    /**
     * Set in onAttach and read only when the view model lazy first resolves, so resolving it
     * before attachment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: MyProfilePhotosViewModel
        get() = viewModelLazy.value

    val viewModelLazy: ViewModelLazy<MyProfilePhotosViewModel>

    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // NONE skips synchronization, so this owner lazy must only be read from one thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModelLazy = ViewModelLazy(
            MyProfilePhotosViewModel::class,
            { ownerLazy.value.viewModelStore },
            { viewModelFactory },
            DefaultExtrasProvider(ownerLazy)
        )
    }

    val viewBinding: FragmentMyProfileEditBinding by FragmentBinder.create(
        this,
        { fragment: MyProfileEditFragment -> FragmentMyProfileEditBinding.bind(fragment.requireView()) },
        DefaultBindingFactory
    )

    /**
     * Each option row passes its own index to OptionClickListener, which maps it to an edit mode;
     * for example, 7 opens Name and 0 opens Age.
     */
    override fun onViewCreatedHook() {
        val binding = viewBinding
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 4))
        binding.toolbar.setOnMenuItemClickListener(MenuItemClickHandler(this, 16))
        binding.soName.setClickAction(true) { OptionClickListener(this, 7)(it) }
        binding.soAboutMe.setClickAction(true) { OptionClickListener(this, 8)(it) }
        binding.soLocation.setClickAction(true) { OptionClickListener(this, 9)(it) }
        binding.soGender.setClickAction(true) { OptionClickListener(this, 10)(it) }
        binding.soAge.setClickAction(true) { OptionClickListener(this, 0)(it) }
        binding.soStatus.setClickAction(true) { OptionClickListener(this, 1)(it) }
        binding.soBodyType.setClickAction(true) { OptionClickListener(this, 2)(it) }
        binding.soSexuality.setClickAction(true) { OptionClickListener(this, 3)(it) }
        binding.soLookingForGenders.setClickAction(true) { OptionClickListener(this, 5)(it) }
        binding.soLookingForAge.setClickAction(true) { OptionClickListener(this, 6)(it) }
        // Index 0 makes the slider listener save through this fragment's view model rather than
        // through a step view model.
        binding.ageSlider.addOnSliderTouchListener(RangeSliderListener(this, 0))
    }

    override fun createAnimatorConfig(): AnimatorConfig {
        return Dispatcher(requireContext(), 16)
    }

    override val overlayView: View
        get() = viewBinding.shimmer.root

    /**
     * Runs the base loading setup first, then shows or hides the loading view as isLoading emits,
     * tied to the view lifecycle.
     */
    override fun observeLoading() {
        val binding = viewBinding
        super.observeLoading()
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.isLoading.asSharedFlow(), VisibilityUpdater(binding))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LazyFactory.findComponent(this, AppComponent::class.java)
        // Builds the view model factory from the app component found for this fragment; this must
        // happen before viewModel is first read.
        viewModelFactory = CreatorsModule(CoreModule(25), component).createCreators()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Touches the binding so it is bound before the base class runs
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Only non-null profile states reach ProfileUiUpdater, which fills the rows and the
        // slider.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.profileState.filterNotNull(),
            ProfileUiUpdater(this)
        )
    }

    companion object
}

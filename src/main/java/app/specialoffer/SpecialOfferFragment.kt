package app.specialoffer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.flow.BaseStatusBarFragment
import app.lifecycle.FlowObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.R
import di.LazyFactory
import kotlinx.coroutines.flow.asSharedFlow
import screens.ProfileCompactBinding

/**
 * The special offer screen: the buyers title, the credits of the discounted pack with the regular
 * price struck through above the discounted one, a countdown, the buy button and the skip row.
 * Back keeps the screen (the view model's openFlow does nothing); a purchase or a skip leaves it.
 * Its bars get light icons (see BaseStatusBarFragment.isLightStatusBar).
 */
class SpecialOfferFragment : BaseStatusBarFragment(R.layout.fragment_special_offer) {

    /** Set in onAttach; reading viewModel before that throws. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: SpecialOfferViewModel by viewModels { viewModelFactory }

    private val binding: ProfileCompactBinding by viewBinding(ProfileCompactBinding.Companion::bind)

    override fun createViewBinding(): ProfileCompactBinding = binding

    /** The screen is dark, under the bars' light icons. */
    override val backgroundColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.special_offer_background)

    /** The shimmer covers the screen while a purchase is under way. */
    override val overlayView: View?
        get() = binding.shimmer.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dependencies = LazyFactory.findComponent(this, SpecialOfferDependencies::class.java)
        viewModelFactory = viewModelFactory {
            initializer {
                SpecialOfferViewModel(
                    dependencies.router(),
                    dependencies.eventListener(),
                    dependencies.context,
                    dependencies.messageSender(),
                    dependencies.purchaseManager(),
                    dependencies.chatsCountUseCase(),
                    dependencies.specialOfferMarker(),
                    dependencies.fakeSpecialOfferBuyersCountUseCase()
                )
            }
        }
    }

    override fun onViewCreatedHook() {
        binding.buyButton.setOnClickListener { viewModel.buy(requireActivity()) }
        binding.skipView.setOnClickListener { viewModel.skip() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FlowObserver(
            viewLifecycleOwner,
            viewModel.offerEvents.asSharedFlow(),
            PromotionHeaderUpdater(binding, this, null) as suspend (OfferPriceState) -> Unit
        )
        FlowObserver(
            viewLifecycleOwner,
            viewModel.timerEvents.asSharedFlow(),
            TimeLeftViewUpdater(binding, null) as suspend (PromotionLeftTime) -> Unit
        )
        // A failed purchase opens the purchase error dialog.
        FlowObserver(
            viewLifecycleOwner,
            viewModel.refreshTrigger.asSharedFlow(),
            PromotionDialogLauncher(this, null) as suspend (Unit) -> Unit
        )
    }
}

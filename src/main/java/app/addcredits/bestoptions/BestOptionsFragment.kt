/*
 * Shows the best-options credits screen (three pack cards, the balance and a subtitle), driven by
 * a PurchaseViewModel whose factory is built in onAttach, so onAttach must run before viewModel is
 * read. Observers tied to the view lifecycle send pack data through PackSectionBinder, which calls
 * bindPackSection for each card, and send the balance through CreditsBalanceUpdater. Clicks are
 * forwarded to the view model; its effects become toasts and its events become back presses.
 */
package app.addcredits.bestoptions

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.flow.BaseStatusBarFragment
import chatmedia.ChatMediaOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.addcredits.databinding.ItemBestOptionsPackBinding
import com.evrevel.love.dating.meet.friends.addcredits.databinding.FragmentAddCreditsBestOptionsBinding
import component.AddCreditsComponentFactory
import di.LazyFactory
import deps.AddCreditsDependencies
import di.ViewModelCreators
import di.ViewModelFactory
import animation.AnimatorConfig
import app.ui.widget.ErrorViewWrapper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.credits2.BestCreditsPackageItem
import app.lifecycle.FlowObserver
import ui.setClickAction as setOnDebouncedClickListener
import app.usecase.NoParams

internal class BestOptionsFragment : BaseStatusBarFragment(2131558464) {

    /**
     * Set in onAttach. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException, which is why viewModelLazy only reaches it through a
     * lambda.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModelLazy: ViewModelLazy<PurchaseViewModel> = run {
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this@BestOptionsFragment }
        // The view model is created or fetched from this fragment's store on first access, using
        // the factory and the extras supplied here.
        ViewModelLazy(
            PurchaseViewModel::class,
            { ownerLazy.value.viewModelStore },
            { viewModelFactory },
            ViewModelCreationExtras(ownerLazy)
        )
    }

    private val viewBinding: FragmentAddCreditsBestOptionsBinding by viewBinding(FragmentAddCreditsBestOptionsBinding::bind)

    override val viewModel: PurchaseViewModel
        get() = viewModelLazy.value

    override fun onViewCreatedHook() {
        with(viewBinding) {
            toolbar.setNavigationOnClickListener {
                viewModel.onBackClick()
            }
            vgError.setOnActionClickListener {
                viewModel.onRetryClick()
            }
            tvOtherOptions.setOnDebouncedClickListener(true) {
                viewModel.onOtherOptionsClick()
            }
        }
    }

    /**
     * Builds the component from the dependencies found for this fragment and wraps its view model
     * creators in the factory that viewModelLazy needs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = AddCreditsComponentFactory.create(
            LazyFactory.findComponent(this, AddCreditsDependencies::class.java)
        )
        viewModelFactory = ViewModelFactory(component.viewModelCreatorsProvider.instance as ViewModelCreators)
    }

    override fun createAnimatorConfig(): AnimatorConfig {
        return viewBinding.vgError.let { view ->
            ErrorViewWrapper(view, 15)
        }
    }

    override val overlayView: View get() {
        return viewBinding.shimmer.root
    }

    override fun observeEffects() {
        FlowObserver(viewLifecycleOwner, viewModel.effects.asSharedFlow()) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Any event, whatever its value, triggers a back press through the activity's dispatcher.
        FlowObserver(viewLifecycleOwner, viewModel.events.asSharedFlow()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun observeLoading() {
        with(viewBinding) {
            super.observeLoading()
            // Keeps the base loading handling, and also disables the other-options link while
            // isProcessing is true.
            FlowObserver(viewLifecycleOwner, viewModel.isProcessing.asStateFlow()) { isShown ->
                tvOtherOptions.isEnabled = !isShown
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            // Maps each balance result to its credit count. stateIn starts at 0, so the toolbar
            // subtitle shows "0" until the first result arrives, and WhileSubscribed stops the
            // upstream once the observer stops collecting.
            FlowObserver(
                viewLifecycleOwner,
                viewModel.balanceUseCase.observe(NoParams)
                    .map { result -> result.credits }
                    .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.WhileSubscribed(), 0)
            ) { credits ->
                toolbar.subtitle = credits.toString()
            }
            // A null balance still reaches the updater, which then hides the balance text.
            FlowObserver(viewLifecycleOwner, viewModel.balance) { balance ->
                CreditsBalanceUpdater(balance, this, this@BestOptionsFragment).update()
            }
            FlowObserver(viewLifecycleOwner, viewModel.packData.asSharedFlow()) { data ->
                PackSectionBinder(data, this@BestOptionsFragment, this).bind()
            }
            // Messages are emitted by PaymentErrorHandler's case 0. Nothing is displayed here; the
            // observer only calls onPaymentErrorShown.
            FlowObserver(viewLifecycleOwner, viewModel.messages.asSharedFlow()) {
                viewModel.onPaymentErrorShown()
            }
        }
    }

    internal fun ItemBestOptionsPackBinding.bindPackSection(
        item: BestCreditsPackageItem?
    ) {
        // A null item hides the whole card and skips the rest of the binding.
        root.isVisible = item != null
        item?.let {
            // Filled cards tint the header. Other cards tint the photo instead and make it
            // visible.
            if (it.isFilledBackground) {
                headerView.backgroundTintList = it.backgroundColor
            } else {
                photoView.let { imageView ->
                    imageView.backgroundTintList = it.backgroundColor
                    imageView.isVisible = true
                }
            }
            nameView.let { textView ->
                textView.text = it.adviceTitle
                textView.backgroundTintList = it.adviceBackgroundColor
                textView.setTextColor(it.adviceTextColor)
            }
            ageView.let { textView ->
                textView.text = it.price
                textView.setTextColor(it.textColor)
            }
            badgeView.let { textView ->
                textView.text = it.strikethroughPrice
                // ORs in the strike-through flag so that the existing paint flags stay intact.
                textView.paintFlags = badgeView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // The badge is gone when there is no old price, and its colour falls back to white
                // when none is given.
                textView.isVisible = it.strikethroughPrice != null
                textView.setTextColor(
                    it.strikethroughPriceColor ?: Color.WHITE
                )
            }
            footerView.let { textView ->
                textView.text = it.discount
                textView.backgroundTintList = it.discountBackgroundColor
                // isInvisible keeps the discount's space in the layout when there is no discount,
                // unlike the badge above, which is removed.
                textView.isInvisible = it.discount == null
                textView.setTextColor(
                    it.discountTextColor ?: Color.WHITE
                )
            }
            distanceView.let { textView ->
                textView.text = it.type.purchaseType.toString()
                textView.setTextColor(it.textColor)
            }
            // Only the text colour is set here. The bioView text of the most-beneficial card is
            // written by CreditsBalanceUpdater.
            bioView.let { textView ->
                textView.setTextColor(it.textColor)
            }
            val packageItem = it
            // The click passes this card's item together with the activity to onPackageClick.
            root.setOnDebouncedClickListener(true) {
                viewModel.onPackageClick(packageItem, requireActivity())
            }
        }
    }

    /** The screen variant that the remote config chose: the view model's screenId. */
    val screenVariant: ChatMediaOptions
        get() = ChatMediaOptions.valueOf(requireArguments().getString("screen_id").orEmpty())

    companion object {
        fun newInstance(screenId: ChatMediaOptions) = BestOptionsFragment().apply {
            // Stores the enum name so that screenVariant can rebuild the value with valueOf. A
            // fragment created without these arguments cannot read screenVariant.
            arguments = bundleOf("screen_id" to screenId.name)
        }
    }
}

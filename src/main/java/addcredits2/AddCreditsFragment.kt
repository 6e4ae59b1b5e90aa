/*
 * Shows a list of credit packs plus a rewarded-ad banner, starts a purchase or an ad when an item
 * is tapped, and displays the balance, loading and errors. onAttach builds the view model factory,
 * and onViewCreatedHook wires the toolbar, the error retry and the list adapter. onViewCreated,
 * observeEffects and observeLoading collect presenter flows into the views. The tap handlers and
 * the collectors share presenter state: rewardVisible drives the progress overlay, refreshEvents
 * triggers refresh(true), and navigationEvents carries errors that become dialogs.
 */
package addcredits2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvents
import app.config.PackageType
import app.credits2.BillingItem
import app.credits2.BannerItem
import app.credits2.CreditsListItem
import app.error.Result as AppError
import app.error.HttpError
import app.error.ExceptionResult as NetworkError
import app.error.UnexpectedError
import app.flow.BaseStatusBarFragment
import app.ui.list.ItemAdapter
import billing.ext.isAlreadyPurchased
import billing.result.BillingError
import com.evrevel.love.dating.meet.friends.addcredits.R
import com.evrevel.love.dating.meet.friends.addcredits.databinding.FragmentAddCreditsBinding
import common.InfoErrorDisplay
import components.createAddCreditsComponent
import core.entryPoint
import di.OffersPresenterFactory
import di.OffersViewModelFactory
import di.AppComponent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import R.LifecycleFlowCollector
import app.usecase.EmptyParams
import state.ErrorDisplay
import timber.log.Timber
import ui.decoration.BottomSpacingDecoration
import ui.dialog.ErrorDialogHelper
import utils.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding

class AddCreditsFragment : BaseStatusBarFragment(R.layout.fragment_add_credits) {

    companion object {
        /** The all-offers screen for these packs. */
        fun newInstance(offers: List<PackageType>) = AddCreditsFragment().apply {
            // Packs are stored by enum name and turned back with PackageType::valueOf in offers. A
            // name that is not a PackageType constant throws IllegalArgumentException when offers
            // is read. An empty list gives an empty array, and a missing array gives an empty list
            // through orEmpty.
            arguments = bundleOf("offers" to offers.map { it.name }.toTypedArray())
        }
    }

    /** The packs this screen lists: the view model's offers. */
    val offers: List<PackageType>
        get() = requireArguments().getStringArray("offers").orEmpty().map(PackageType::valueOf)

    /**
     * Assigned in onAttach. The viewModels lambda reads it on the first access to viewModel, so
     * touching viewModel before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: OffersViewModelFactory

    override val viewModel: OffersPresenter by viewModels { viewModelFactory }
    private lateinit var adapter: ItemAdapter
    private val viewBinding: FragmentAddCreditsBinding by viewBinding(FragmentAddCreditsBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts are unchecked, so an entry point or presenter factory of another type fails
        // here with ClassCastException.
        val component = createAddCreditsComponent(entryPoint(this, AppComponent::class.java) as AppComponent)
        viewModelFactory = OffersViewModelFactory(component.presenterFactory.instance as OffersPresenterFactory)
    }

    override fun onViewCreatedHook() {
        val binding = viewBinding
        // Routes the toolbar arrow through the back dispatcher, so it gets the same handling as
        // the system back gesture.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.vgError.setOnActionClickListener { viewModel.refresh(true) }
        // adapter is lateinit, so the rewardsState collector's submitList would throw if it ran
        // before this assignment.
        adapter = ItemAdapter(::onItemClick)
        binding.offers.apply {
            addItemDecoration(BottomSpacingDecoration(4.dpToPx))
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // fragment's field is qualified explicitly.
            adapter = this@AddCreditsFragment.adapter
        }
    }

    private fun onItemClick(item: CreditsListItem) {
        val presenter = viewModel
        val activity = requireActivity()
        when (item) {
            is BillingItem -> {
                // Shows the progress overlay for the whole purchase attempt. The no-product path,
                // the already-purchased path and onError clear it. The successful launch path
                // leaves it unchanged.
                presenter.rewardVisible.value = true
                val product = item.type
                // Example: a popular product with purchaseType "100" logs coins_amount_choice=100
                // and is_popular=yes.
                val params = mapOf(
                    "coins_amount_choice" to product.purchaseType,
                    "is_popular" to if (product.isPopular) "yes" else "no",
                )
                presenter.analytics.logEventWithParams(AnalyticsEvents.COINS_AMOUNT_CHOSEN, params)
                // onError runs outside the coroutine body, so it uses non-suspending tryEmit to
                // request a refresh. A BillingError reports its numeric code and debugMessage; any
                // other error reports "unexpected" and its message.
                presenter.launchScoped(
                    onError = { error ->
                        presenter.rewardVisible.value = false
                        presenter.refreshEvents.tryEmit(Unit)
                        val errorCode = if (error is BillingError) error.code.toString() else "unexpected"
                        val errorMessage = if (error is BillingError) error.debugMessage else error.message
                        presenter.analytics.logEventWithParams(
                            AnalyticsEvents.COINS_PAYMENT_SCREEN_ERROR,
                            mapOf(
                                "payment_screen_error_code" to errorCode,
                                "payment_screen_error_message" to errorMessage,
                            ),
                        )
                    },
                ) {
                    delay(2000L)
                    // Looks the product up only as an in-app product; a null result means the
                    // store returned no details for it.
                    val details = presenter.billingManager.queryProductDetail(item.type.productId, "inapp")
                    // The product is not available in the "inapp" type, so the overlay is hidden
                    // and a "no_product" error is logged.
                    if (details == null) {
                        presenter.rewardVisible.value = false
                        presenter.analytics.logEventWithParams(
                            AnalyticsEvents.COINS_PAYMENT_SCREEN_ERROR,
                            mapOf("payment_screen_error_code" to "no_product"),
                        )
                        return@launchScoped
                    }
                    // A product that is already owned is not bought again. The overlay is hidden
                    // and a refresh is emitted so the list and balance reload.
                    if (presenter.billingManager.isAlreadyPurchased(details)) {
                        presenter.rewardVisible.value = false
                        presenter.refreshEvents.emit(Unit)
                        return@launchScoped
                    }
                    presenter.billingManager.launchBillingFlow2(activity, details)
                    presenter.analytics.logEventWithParams(AnalyticsEvents.COINS_PAYMENT_SCREEN_OPENED, null)
                }
            }
            // BannerItem is matched by equality, not by type, so it is a single object.
            BannerItem -> {
                presenter.rewardVisible.value = true
                // Errors go to navigationEvents, which observeEffects turns into dialogs, and
                // onError clears the overlay.
                presenter.launchScoped(
                    errorFlow = presenter.navigationEvents,
                    onError = { presenter.rewardVisible.value = false },
                ) {
                    val rewardedAds = presenter.rewardedAds
                    // The remote Long is narrowed with toInt, so values outside the Int range
                    // wrap.
                    val rewardCoins = presenter.remoteConfig.getLong("all_offers_reward_coins").toInt()
                    // Bridges the ad callback API into the coroutine. Each branch must resume the
                    // continuation exactly once. The ready branch does not resume it here: it
                    // leaves the continuation in pendingCallbacks for the ad's callback.
                    val shown = suspendCoroutine<Boolean> { continuation ->
                        val ad = rewardedAds.rewardedAd
                        val analytics = rewardedAds.analytics
                        if (ad == null) {
                            Timber.d("Rewarded. Show. Rewarded is null")
                            analytics.logEventWithParams(
                                AnalyticsEvents.REWARD_MISSED,
                                mapOf(
                                    "rewarded_miss_reason" to "not_initialized",
                                    "rewarded_miss_placement" to "all_offers",
                                ),
                            )
                            continuation.resume(false)
                        } else if (ad.isReady) {
                            Timber.d("Rewarded. Show. Rewarded Inter is showing with placement(all_offers)")
                            try {
                                // Throws IllegalStateException when hostRef is null, has been
                                // cleared, or does not hold an Activity. The catch below turns
                                // that into a missed reward.
                                val activityForAd = checkNotNull(rewardedAds.hostRef?.get() as? android.app.Activity)
                                // The continuation and the coin amount are registered under the
                                // placement key before showAd, so the ad's callback can find them.
                                rewardedAds.pendingCallbacks["all_offers"] = continuation
                                rewardedAds.rewardPlacements["all_offers"] = rewardCoins
                                rewardedAds.rewardedAd?.showAd("all_offers", rewardedAds.tracker.buildPayload(), activityForAd)
                            } catch (e: Exception) {
                                analytics.logEventWithParams(
                                    AnalyticsEvents.REWARD_MISSED,
                                    mapOf(
                                        "rewarded_miss_reason" to "internal_error",
                                        "rewarded_miss_placement" to "all_offers",
                                    ),
                                )
                                // The entry is removed only if it is still this exact continuation
                                // (identity check), so a registration made by another call is
                                // kept.
                                if (rewardedAds.pendingCallbacks["all_offers"] === continuation) rewardedAds.pendingCallbacks.remove("all_offers")
                                continuation.resume(false)
                            }
                        } else {
                            Timber.d("Rewarded. Show. Rewarded is not ready yet")
                            analytics.logEventWithParams(
                                AnalyticsEvents.REWARD_MISSED,
                                mapOf(
                                    "rewarded_miss_reason" to "not_ready",
                                    "rewarded_miss_placement" to "all_offers",
                                ),
                            )
                            continuation.resume(false)
                        }
                    }
                    // Turns a missed or unavailable ad into an UnexpectedError. That error hides
                    // the overlay through onError and reaches the dialog collector through
                    // navigationEvents.
                    if (!shown) {
                        throw UnexpectedError()
                    }
                }
            }
        }
    }

    override fun createAnimatorConfig(): ErrorDisplay = InfoErrorDisplay(viewBinding.vgError)

    override val overlayView: View get() = viewBinding.loaderView.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        val presenter = viewModel
        // stateIn starts at 0, so the balance shows 0 until the use case emits. WhileSubscribed
        // stops the upstream when the view's collectors stop.
        val balance = presenter.balanceUseCase.observe(EmptyParams)
            .map { it.credits }
            .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.WhileSubscribed(), 0)
        LifecycleFlowCollector(viewLifecycleOwner, balance) { credits ->
            binding.balance.text = credits.toString()
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.rewardsState.asStateFlow()) { items ->
            adapter.submitList(items)
        }
        // Every refreshEvents emission forces refresh(true), whether it comes from a failed
        // purchase or an owned product.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.refreshEvents.asSharedFlow()) {
            viewModel.refresh(true)
        }
    }

    override fun observeEffects() {
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.currentState.asSharedFlow()) { state ->
            renderState(state)
        }
        // A new dialog helper is built per event, and null events are ignored.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.navigationEvents.asSharedFlow()) { throwable ->
            val errorDialogs = ErrorDialogHelper(requireContext())
            if (throwable != null) {
                // HttpError is checked before NetworkError and AppError, so if a value matches
                // several branches the first matching branch wins.
                when (throwable) {
                    is HttpError -> if (throwable.code == 401) {
                        errorDialogs.showUnauthorized(throwable)
                    } else {
                        errorDialogs.showHttpError(throwable)
                    }
                    is NetworkError -> errorDialogs.showNetworkError(throwable)
                    is AppError -> errorDialogs.showError(throwable)
                    else -> errorDialogs.showError(UnexpectedError(cause = throwable as? Throwable))
                }
            }
        }
    }

    /** Shows the current error on the error view (see observe). */
    private fun renderState(state: Any?) = observe(state)

    override fun observeLoading() {
        val binding = viewBinding
        super.observeLoading()
        // This progress overlay follows rewardVisible and is separate from overlayView, which is
        // the loader view.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.rewardVisible.asStateFlow()) { flag ->
            binding.progressOverlay.root.isVisible = flag
        }
    }
}

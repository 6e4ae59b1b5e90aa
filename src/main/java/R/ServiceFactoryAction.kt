/*
 * Runs one of several deferred operations picked by kind, with arg and payload as its inputs, and
 * returns either a newly built view model or presenter, or Unit for operations done only for their
 * side effects. Each branch casts arg and payload to the exact types it needs, so a caller must
 * pair each kind with matching objects or invoke fails with a ClassCastException. Dependencies are
 * read from providers on each call, so every call of a constructing kind builds a new object from
 * what those providers return then.
 */
package R

import addcredits.AddCreditsDialogFragment
import addcredits.AddCreditsViewModel
import app.ads.RewardedAdController
import app.events.EventListener
import app.addcredits.bestoptions.PurchaseViewModel
import app.billing2.PurchaseManager
import chat.ui.ChatFactoryHandler
import chat.ui.ChatFragment
import chat.ui.QuickOfferRequest
import chatmedia.ChatMediaOptions
import app.data.flow.CoinsBuyScreenConfigUseCase
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import complaint.ComplaintDialogFragment
import config.ConfigManager
import factories.FactoryHolderG
import factories.OffersFactoryHolder
import factories.PurchaseFactoryHolder
import app.gallery2.ImageViewerBinding
import imageviewer.ImageViewerFragment
import ads.AdsInterstitialManager
import javax.inject.Provider
import app.terms.screen.TermsViewModel
import app.terms.usecase.MediaLoader
import app.sync.sender.MessageSender
import app.myprofile.quickaction.MyProfileViewModel
import router.parcel.Router
import addcredits2.OffersPresenter
import app.offers2.BeneficialProductCacheWriter
import app.offers2.CoinPacksProvider
import app.offers2.CoinsBuyScreenConfig
import app.offers2.DisableAdsOnPurchaseUseCase
import app.offers2.MostBeneficialProductUsersCountUseCase
import app.offers2.ObserveCreditsUseCase
import app.offers2.PurchaseDisablesAdsUseCase
import app.signup3.SignUpViewModel
import app.config.PackageType
import app.injection.HandlerFactoryHolder
import app.injection.SessionFactoryHolder
import app.profile.preview.ProfilePreviewViewModel
import app.signup2.SignUpTracker
import app.signup2.SignUpUseCase
import app.signup2.SocialSignUp
import app.myprofile.quickaction.ProfileQuickActionType
import app.interactions.AdsRewardEvent
import app.flow.FragmentType
import app.myprofile.quickaction.MyProfileScreensProvider
import app.session.SessionHandle
import callbacks.DialogCallback
import app.signup.di.ScreenComponentHolder
import app.offers.SpecialOfferChecker
import app.prefs.StatsStore
import app.terms.di.ComponentProvider
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * Deferred action selected by [kind]: a lifecycle-guarded callback, a dialog launch,
 * a view-model construction from its dependency providers, or a small UI update.
 */
class ServiceFactoryAction(
    private val kind: Int,
    private val arg: Any?,
    private val payload: Any?,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Kinds 0 through 11 are matched exactly; any other value, negatives included, falls
        // through to the gallery update at the end.
        when (kind) {
            0 -> {
                val fragment = arg as Fragment
                // Lifecycle states compare by order, so STARTED and RESUMED both pass; when
                // CREATED or earlier, or destroyed, the callback is dropped rather than deferred.
                if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    (payload as () -> Unit).invoke()
                }
                // Side-effect kinds return Unit because invoke must return a non-null Any.
                return Unit
            }
            1 -> {
                // The locator's three providers are read by position: first the router, second the
                // event listener, third the flow tag; payload supplies the profile data, passed
                // third to the constructor.
                val service = (arg as HandlerFactoryHolder).factory.serviceLocator
                return ProfilePreviewViewModel(
                    service.first.get() as Router,
                    service.second.get() as EventListener,
                    payload as ProfileData,
                    service.third.get() as FlowTag,
                )
            }
            2 -> {
                // Same positional layout: second is the screens provider and third the coins-buy use
                // case. payload supplies the quick action type.
                val service = (arg as SessionFactoryHolder).factory.serviceLocator
                return MyProfileViewModel(
                    service.first.get() as Router,
                    payload as ProfileQuickActionType,
                    service.second.get() as MyProfileScreensProvider,
                    service.third.get() as CoinsBuyScreenConfigUseCase,
                )
            }
            3 -> {
                // The five dependency slots are typed loosely, so each needs a cast to Provider
                // before get; payload may be null and fills the nullable String argument.
                val dependencies = (arg as ComponentProvider).component.dependencies
                return TermsViewModel(
                    (dependencies.first as Provider<*>).get() as Router,
                    (dependencies.second as Provider<*>).get() as EventListener,
                    (dependencies.third as Provider<*>).get() as Context,
                    payload as String?,
                    (dependencies.fourth as Provider<*>).get() as AdsInterstitialManager,
                    (dependencies.fifth as Provider<*>).get() as MediaLoader,
                )
            }
            4 -> {
                // arg is a two-argument function, called with the reward event from payload and
                // true; its return value is ignored.
                val handler = arg as (AdsRewardEvent, Boolean) -> Any?
                handler.invoke(payload as AdsRewardEvent, true)
                return Unit
            }
            5 -> {
                val fragment = arg as ChatFragment
                fragment.viewModel.chatScreensProvider
                val request = payload as QuickOfferRequest
                val pkg = request.packageType
                // The dismiss callback is built from a handler bound to this chat fragment.
                val factory = ChatFactoryHandler(fragment, 3)
                val photoId = request.photoId
                val self = AddCreditsDialogFragment()
                self.dismissListener = DialogCallback(factory, 28)
                // The package type travels as its name string alongside the photo id, since
                // fragment arguments are stored in a Bundle.
                self.arguments = bundleOf(
                    "package_type" to pkg.name,
                    "photo_id" to photoId,
                )
                // showNow commits synchronously, so the dialog sits in the child fragment manager
                // under this tag when invoke returns; it throws if that manager has already saved
                // its state.
                self.showNow(fragment.childFragmentManager, "quick_offer_package")
                return Unit
            }
            6 -> {
                val fragment = arg as ChatFragment
                fragment.viewModel.chatScreensProvider
                val publicId = payload as String
                val self = ComplaintDialogFragment()
                // The request key is a plain string argument; any result listener for this dialog
                // has to use the same string.
                self.arguments = Bundle().apply {
                    putString("public_id", publicId)
                    putString("source", "msg")
                    putString("request_key", "COMPLAINT_REQUEST_KEY")
                }
                // Shown synchronously under the complaint tag, as in kind 5.
                self.showNow(fragment.childFragmentManager, "complaint")
                return Unit
            }
            7 -> {
                // Each named argument reads its own provider on deps; the messageSender,
                // statsStore and beneficialProductCacheWriter providers feed creditsManager,
                // settingsManager and balanceStorage, and the chat media options in payload become
                // screenId.
                val deps = (arg as PurchaseFactoryHolder).factory.deps
                return PurchaseViewModel(
                    router = deps.router.get() as Router,
                    analytics = deps.events.get() as EventListener,
                    mostBeneficialProductUsersCountUseCase =
                        deps.mostBeneficialProductUsersCountUseCase.get() as MostBeneficialProductUsersCountUseCase,
                    screenId = payload as ChatMediaOptions,
                    context = deps.context.get() as Context,
                    creditsManager = deps.messageSender.get() as MessageSender,
                    billingManager = deps.purchaseManager.get() as PurchaseManager,
                    settingsManager = deps.statsStore.get() as StatsStore,
                    setAdsOffUseCase = deps.disableAdsOnPurchaseUseCase.get() as DisableAdsOnPurchaseUseCase,
                    balanceUseCase = deps.observeCreditsUseCase.get() as ObserveCreditsUseCase,
                    getCoinsPackSetUseCase = deps.coinPacksProvider.get() as CoinPacksProvider,
                    specialOffers = deps.specialOfferChecker.get() as SpecialOfferChecker,
                    isPurchaseDisableAdsUseCase = deps.purchaseDisablesAdsUseCase.get() as PurchaseDisablesAdsUseCase,
                    balanceStorage = deps.beneficialProductCacheWriter.get() as BeneficialProductCacheWriter,
                )
            }
            8 -> {
                val module = (arg as FactoryHolderG).factory
                // payload must be a PackageType; it goes second, between the router and the event
                // listener.
                return AddCreditsViewModel(
                    module.router.get() as Router,
                    payload as PackageType,
                    module.events.get() as EventListener,
                    module.purchaseManager.get() as PurchaseManager,
                    module.coinsBuyScreenConfig.get() as CoinsBuyScreenConfig,
                )
            }
            9 -> {
                val deps = (arg as OffersFactoryHolder).factory.deps
                // The list cast is unchecked: only the List itself is verified here, and a wrong
                // element type surfaces later where an element is read as a PackageType.
                return OffersPresenter(
                    router = (deps.router as Provider<*>).get() as Router,
                    analytics = (deps.events as Provider<*>).get() as EventListener,
                    offers = payload as List<PackageType>,
                    context = (deps.context as Provider<*>).get() as Context,
                    remoteConfig = (deps.configManager as Provider<*>).get() as ConfigManager,
                    creditsManager = (deps.messageSender as Provider<*>).get() as MessageSender,
                    billingManager = (deps.purchaseManager as Provider<*>).get() as PurchaseManager,
                    rewardedAds = (deps.rewardedAdController as Provider<*>).get() as RewardedAdController,
                    balanceUseCase = (deps.observeCreditsUseCase as Provider<*>).get() as ObserveCreditsUseCase,
                    specialOffers = (deps.specialOfferChecker as Provider<*>).get() as SpecialOfferChecker,
                )
            }
            10 -> {
                // The fragment type comes from payload. The session and sign-up collaborators come
                // from the module, whose slots are shared with the sign-in factory and read by position.
                val module = (arg as ScreenComponentHolder).component.module
                return SignUpViewModel(
                    module.routerProvider.get() as Router,
                    module.eventsProvider.get() as EventListener,
                    payload as FragmentType,
                    module.contextProvider.get() as SessionHandle,
                    module.signInUseCaseProvider.get() as SignUpUseCase,
                    module.configRepositoryProvider.get() as SocialSignUp,
                    module.signInScreensProvider.get() as SignUpTracker,
                )
            }
            11 -> {
                // Every element of the activity's reward events must be an OffersPresenter; a
                // different element throws partway, leaving earlier presenters already hidden. An
                // empty collection changes nothing.
                for (event in (arg as AppActivity).adsRewardManager.events) {
                    (event as OffersPresenter).rewardVisible.value = false
                }
                return Unit
            }
            else -> {
                val gallery = (arg as ImageViewerBinding).gallery
                // Reading positionLazy.value computes the position now if it has not been yet, and
                // the gallery jumps to it.
                gallery.setCurrentItem((payload as ImageViewerFragment).positionLazy.value)
                return Unit
            }
        }
    }
}

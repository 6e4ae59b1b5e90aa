package com.evrevel.love.dating.meet.friends.presentation

import ads.AdsInterstitialManager
import adsbanner.AdsBannerManager
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.RewardedAdController
import app.binding.ActivityAppBinding
import app.config.RewardCredits
import app.events.EventListener
import app.flow.CommandRouter
import app.navigation2.NavigatorHolder
import app.presentation.flow.ActivityValueProvider
import app.presentation.flow.CreditsAddedCollector
import app.presentation.flow.ImeAnimationCallback
import app.presentation.flow.InterLoadingVisibilityUpdater
import app.presentation.flow.MainViewModel
import app.presentation.flow.RewardCreditsCollector
import app.sdk.SdkInitCallback
import app.splash.SplashFragment
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.App
import di.AppComponentImpl
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import R.LifecycleFlowCollector
import router.parcel.NavigationRequest
import router.parcel.Router
import ui.ChatType
import ui.PinHost

/**
 * The launcher activity. Its container shows the app flow: the router's app-flow commands reach it
 * through a CommandRouter that is attached while the activity is resumed. It also holds the banner
 * slot, the interstitial loading overlay and the ad managers.
 */
class AppActivity : AppCompatActivity(), PinHost, ChatType {

    lateinit var binding: ActivityAppBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appRouter: Router
    lateinit var adsInterstitialManager: AdsInterstitialManager
    lateinit var adsRewardManager: RewardedAdController
    lateinit var adsBannerManager: AdsBannerManager
    lateinit var analytics: EventListener

    /** The banner view, made once the ad SDK is initialized. */
    lateinit var adView: MaxAdView

    /** The PIN dialog that is showing, dismissed before another one is shown. */
    var currentDialog: Dialog? = null

    /** Set once the PIN was entered, so it is asked only once. */
    var isInitialized = false

    val viewModel: MainViewModel by viewModels { viewModelFactory }

    /** The app flow's holder; its commands are applied while the navigator is attached. */
    private val navigatorHolder by lazy { ActivityValueProvider(this, 1).invoke() as NavigatorHolder }

    private val navigator by lazy { CommandRouter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dependencies are needed before the fragments are restored in super.onCreate.
        val component = (application as App).component as AppComponentImpl
        appRouter = component.router()
        viewModelFactory = component.viewModelFactory()
        adsInterstitialManager = component.adsInterstitialManager()
        adsRewardManager = component.adsRewardManager()
        adsBannerManager = component.adsBannerManager()
        analytics = component.eventListener()
        super.onCreate(savedInstanceState)

        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the screens above the keyboard while it slides, and runs the callbacks that wait
        // for it to hide.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, ImeAnimationCallback(binding.root))

        val updater = InterLoadingVisibilityUpdater(this)
        LifecycleFlowCollector(this, viewModel.loadingState4) { updater(it as Boolean) }
        val creditsAdded = CreditsAddedCollector(this)
        LifecycleFlowCollector(this, viewModel.commands.receiveAsFlow()) {
            if (it is RewardCredits) creditsAdded(it)
        }
        // The start-up's ads configuration starts the ad SDK; its callback builds the ad units.
        LifecycleFlowCollector(this, viewModel.configEvents) { config ->
            val sdk = AppLovinSdk.getInstance(this)
            sdk.settings.termsAndPrivacyPolicyFlowSettings.setEnabled(config.isConsentFlowEnabled)
            sdk.initialize(
                AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk_key), this)
                    .setMediationProvider(AppLovinMediationProvider.MAX).build(),
                SdkInitCallback(this, adsBannerManager.enabled, config.userId.orEmpty()),
            )
        }
        // A deep link that started the activity waits for the home screen, which performs it.
        component.deepLinkDispatcher().handleIntent(intent)
        // A new start shows the splash; a restored activity keeps the screens it had.
        if (savedInstanceState == null) {
            appRouter.newRootScreen(NavigationRequest("splash") { SplashFragment() })
        }
    }

    /** A deep link that reaches the running activity. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ((application as App).component as AppComponentImpl).deepLinkDispatcher().handleIntent(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * A rewarded ad paid out: the credits are added and the "credits added" dialog follows.
     */
    fun onAddReward(credits: RewardCredits) {
        lifecycleScope.launch { RewardCreditsCollector(viewModel, credits).collect() }
    }
}

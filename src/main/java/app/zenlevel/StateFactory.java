/*
 * Provider that builds a new BrivoFenViewModel on each get call. It keeps twelve injected
 * providers, asks each one for its dependency once per call, casts the result to the type the view
 * model needs, and passes them to the constructor in a fixed order.
 */
package app.zenlevel;

import app.di.DependencyProvider;
import app.di4.ProviderFactory;
import app.events.EventListener;
import app.brivofen.HintShownMarker;
import app.brivofen.BrivoFenItemsLoader;
import app.brivofen.BrivoFenProgressAction;
import app.brivofen.ProfileSettingsUseCase;
import app.brivofen.ProgressBarConfig;
import app.brivofen.ProgressHintChecker;
import app.brivofen.ProgressResetter;
import app.brivofen.SettingsUseCase;
import app.interstitial.InterstitialCounter;
import javax.inject.Provider;
import router.parcel.Router;
import screens.HotOrNotScreensProvider;

public final class StateFactory implements Provider<Object> {
    /**
     * The field names do not describe what each provider yields; the casts in get decide that. For
     * example, sessionProvider yields the Router, userProvider the EventListener and
     * networkProvider the HotOrNotScreensProvider.
     */
    public final Provider accountProvider;
    public final Provider cacheProvider;
    public final Provider clockProvider;
    public final Provider dataStoreProvider;
    public final Provider dispatcherProvider;
    public final Provider loggerProvider;
    public final Provider networkProvider;
    public final Provider profileProvider;
    public final Provider progressProvider;
    public final Provider sessionProvider;
    public final Provider settingsProvider;
    public final Provider userProvider;

    /**
     * The parameters are typed as Provider, DependencyProvider or ProviderFactory, and all are
     * stored as Provider, so the latter two must be Provider types for this to compile.
     */
    public StateFactory(Provider sessionProvider, Provider userProvider,
                        DependencyProvider settingsProvider, DependencyProvider profileProvider, Provider progressProvider, Provider dataStoreProvider,
                        Provider networkProvider, ProviderFactory accountProvider, ProviderFactory cacheProvider,
                        DependencyProvider clockProvider, DependencyProvider loggerProvider,
                        DependencyProvider dispatcherProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.progressProvider = progressProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.networkProvider = networkProvider;
        this.accountProvider = accountProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // Every get call calls all twelve providers again, so whether a dependency is shared or
        // new follows each provider's own scoping.
        Router router = (Router) this.sessionProvider.get();
        EventListener eventListener = (EventListener) this.userProvider.get();
        ProfileSettingsUseCase profileSettingsUseCase = (ProfileSettingsUseCase) this.settingsProvider.get();
        BrivoFenItemsLoader brivoFenItemsLoader = (BrivoFenItemsLoader) this.profileProvider.get();
        BrivoFenProgressAction brivoFenProgressAction = (BrivoFenProgressAction) this.progressProvider.get();
        // A provider that yields a different type fails at its own cast with ClassCastException,
        // before the view model is built.
        InterstitialCounter interstitialCounter = (InterstitialCounter) this.dataStoreProvider.get();
        HotOrNotScreensProvider brivoFenScreensProvider = (HotOrNotScreensProvider) this.networkProvider.get();
        // The accountProvider supplies the progress-bar timer config, and cacheProvider the
        // SettingsUseCase, despite their names.
        ProgressBarConfig progressTimersDataHolder = (ProgressBarConfig) this.accountProvider.get();
        SettingsUseCase settingsUseCase = (SettingsUseCase) this.cacheProvider.get();
        // clockProvider supplies the HintShownMarker, loggerProvider the ProgressHintChecker, and
        // dispatcherProvider the ProgressResetter.
        HintShownMarker hintShownMarker = (HintShownMarker) this.clockProvider.get();
        ProgressHintChecker progressHintChecker = (ProgressHintChecker) this.loggerProvider.get();
        ProgressResetter progressResetter = (ProgressResetter) this.dispatcherProvider.get();
        // Arguments must stay in this order to match the BrivoFenViewModel constructor. Several of
        // them share no type, so a swap fails to compile, but a reorder of same-typed ones would
        // not.
        return new BrivoFenViewModel(
                router,  eventListener,
                profileSettingsUseCase,
                brivoFenItemsLoader,
                brivoFenProgressAction, 
                interstitialCounter,
                brivoFenScreensProvider,
                progressTimersDataHolder,
                settingsUseCase,
                hintShownMarker,
                progressHintChecker, 
                progressResetter
        );
    }
}

/*
 * A provider holds one index into a fixed table of bindings: caseIndex is set at construction, and
 * every get() switches on it and returns that binding. Most branches fetch an object the component
 * already exposes and pass it through Preconditions.checkNotNullFromComponent, which throws if the
 * component handed back null. Three indices, 8, 16 and 17, build objects on the spot instead.
 * Several indices map to the same binding, so only the number picks the branch.
 */
package app.viewmodel2

import app.auth.AuthRemoteSource
import config.ConfigManager
import app.chat.repository.ChatRepository
import dagger.internal.Preconditions
import di.AppComponent
import di.AppComponent2
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import counter.Session
import di.ProviderSupplier
import app.offers.SpecialOfferChecker
import app.prefs.StatsStore
import repository.LocalStore
import repository.RemoteStore
import repository.Repository
import repository.ScreenRepository
import app.flow3.Scheduler
import install.InstallInfo

/**
 * Provides one binding of the component, selected by [caseIndex].
 * Any index without its own branch yields the context.
 */
class SwitchingProvider(
    val component: AppComponent,
    val caseIndex: Int,
) : ProviderSupplier {
    /**
     * The cast to AppComponent2 sits inside each branch, so a component of another type throws
     * ClassCastException only when get() runs, not at construction. Any caseIndex outside 0 to 28,
     * negative ones included, falls to else and returns the context.
     */
    override fun get(): Any =
        when (caseIndex) {
            // Index 15 makes the same configManager() call, so the two indices give the same
            // result.
            0 -> { // ConfigManager
                (component as AppComponent2).configManager().also { Preconditions.checkNotNullFromComponent(it) }
            }
            // Indices 1, 11, 22 and 26 and the else branch all read the component's context
            // property the same way.
            1 -> { // Context
                (component as AppComponent2).context.also { Preconditions.checkNotNullFromComponent(it) }
            }
            2 -> { // MessageSender
                (component as AppComponent2).messageSender().also { Preconditions.checkNotNullFromComponent(it) }
            }
            3 -> { // PhotoUrlBuilder
                (component as AppComponent2).photoUrlBuilder().also { Preconditions.checkNotNullFromComponent(it) }
            }
            4 -> { // MyProfileManager
                (component as AppComponent2).myProfileManager().also { Preconditions.checkNotNullFromComponent(it) }
            }
            // Unlike most branches, this one goes through a provider on the component and casts
            // its result to AuthRemoteSource before the null check. Indices 9, 18 and 24 follow
            // the same pattern.
            5 -> { // AuthRemoteSource
                ((component as AppComponent2).authRemoteSourceProvider.get() as AuthRemoteSource).also { Preconditions.checkNotNullFromComponent(it) }
            }
            // Indices 19 and 28 serve Router through router() too.
            6 -> { // Router
                (component as AppComponent2).router().also { Preconditions.checkNotNullFromComponent(it) }
            }
            // Index 20 repeats this statsStore() call, while branches 8 and 16 read
            // statsStoreProvider instead.
            7 -> { // StatsStore
                (component as AppComponent2).statsStore().also { Preconditions.checkNotNullFromComponent(it) }
            }
            // This binding is built here and not taken from the component. Every get() makes a new
            // SpecialOfferChecker and Repository, and the result is not passed to
            // Preconditions.checkNotNullFromComponent.
            8 -> { // Repository
                (component as AppComponent2).let {
                    // The three providers are each asked once per get(), in the positional order
                    // of the constructor: chat repository, config manager, stats store.
                    val o = SpecialOfferChecker(
                        it.chatRepositoryProvider.get() as ChatRepository,
                        it.configManagerProvider.get() as ConfigManager,
                        it.statsStoreProvider.get() as StatsStore,
                    )
                    Repository(o)
                }
            }
            9 -> { // Scheduler
                ((component as AppComponent2).schedulerProvider.get() as Scheduler).also { Preconditions.checkNotNullFromComponent(it) }
            }
            10 -> { // UserPropertiesManager
                (component as AppComponent2).userPropertiesManager().also { Preconditions.checkNotNullFromComponent(it) }
            }
            11 -> { // Context
                (component as AppComponent2).context.also { Preconditions.checkNotNullFromComponent(it) }
            }
            12 -> { // AdsInterstitialManager
                (component as AppComponent2).adsInterstitialManager().also { Preconditions.checkNotNullFromComponent(it) }
            }
            // Index 25 returns the same eventListener() binding.
            13 -> { // EventListener
                (component as AppComponent2).eventListener().also { Preconditions.checkNotNullFromComponent(it) }
            }
            14 -> { // ChatRepository
                (component as AppComponent2).chatRepository().also { Preconditions.checkNotNullFromComponent(it) }
            }
            15 -> { // ConfigManager
                (component as AppComponent2).configManager().also { Preconditions.checkNotNullFromComponent(it) }
            }
            16 -> { // ScreenRepository
                (component as AppComponent2).let {
                    // A new RemoteStore and ScreenRepository are made on every get(), also without
                    // Preconditions.checkNotNullFromComponent. Both are built from the component's install info and
                    // stats store providers.
                    val installInfo = it.installInfoProvider.get() as InstallInfo
                    val statsStore = it.statsStoreProvider.get() as StatsStore
                    // Install info is read first, but RemoteStore takes the stats store as its
                    // first argument and install info second.
                    val remote = RemoteStore(
                        statsStore,
                        installInfo,
                    )
                    ScreenRepository(remote)
                }
            }
            17 -> { // LocalStore
                // Nothing is read from the component, so this branch works even when component is
                // not an AppComponent2. Each get() returns a fresh LocalStore without a null
                // check.
                LocalStore()
            }
            18 -> { // Session
                ((component as AppComponent2).sessionProvider.get() as Session).also { Preconditions.checkNotNullFromComponent(it) }
            }
            19 -> { // Router
                (component as AppComponent2).router().also { Preconditions.checkNotNullFromComponent(it) }
            }
            20 -> { // StatsStore
                (component as AppComponent2).statsStore().also { Preconditions.checkNotNullFromComponent(it) }
            }
            21 -> { // InstallInfo
                (component as AppComponent2).installInfo().also { Preconditions.checkNotNullFromComponent(it) }
            }
            22 -> { // Context
                (component as AppComponent2).context.also { Preconditions.checkNotNullFromComponent(it) }
            }
            // Index 27 repeats this retrofit() binding.
            23 -> { // Retrofit
                (component as AppComponent2).retrofit().also { Preconditions.checkNotNullFromComponent(it) }
            }
            // The cast target is kotlinx CoroutineScope, imported under the AppCoroutineScope
            // alias.
            24 -> { // AppCoroutineScope
                ((component as AppComponent2).appCoroutineScopeProvider.get() as AppCoroutineScope).also { Preconditions.checkNotNullFromComponent(it) }
            }
            25 -> { // EventListener
                (component as AppComponent2).eventListener().also { Preconditions.checkNotNullFromComponent(it) }
            }
            26 -> { // Context
                (component as AppComponent2).context.also { Preconditions.checkNotNullFromComponent(it) }
            }
            27 -> { // Retrofit
                (component as AppComponent2).retrofit().also { Preconditions.checkNotNullFromComponent(it) }
            }
            28 -> { // Router
                (component as AppComponent2).router().also { Preconditions.checkNotNullFromComponent(it) }
            }
            else -> { // Context
                (component as AppComponent2).context.also { Preconditions.checkNotNullFromComponent(it) }
            }
        }
}

/*
 * Builds the sign-up fragment's dependencies from one class, switched by mode. Mode 0 reads the
 * type argument and the fragment's already-assigned viewModelFactory to produce a
 * ProviderViewModelFactory. The other mode looks up AppComponent and chains FactoryProvider
 * wrappers of it through module and provider classes into one repository. It then stores a
 * ScreenComponentProvider for that repository on a new ScreenComponentBuilder. The fragment must
 * run the second mode before the first, since mode 0 reads the field that onAttach fills from mode
 * 1's result.
 */
package app.signup3

import app.audience.DependencyProvider
import R.ServiceFactoryAction
import di.LazyFactory
import app.debug.ModuleFactory
import di.AppComponent
import app.di4.ProviderFactory
import app.flow.FragmentType
import app.flow.ProviderViewModelFactory
import app.notifications2.NotificationsModule
import app.search.ui.SearchUiModule
import app.signin.ProfileModule
import app.signup.di.ScreenComponentBuilder
import app.signup.di.ScreenComponentProvider
import app.viewmodel.factory.FactoryProvider
import dagger.internal.InstanceFactory

// Mode 0 produces the view model factory, any other mode builds the screen's dependency graph.
class SignUpFactoryLambda(val fragment: SignUpFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // A missing "type" argument falls back to "General"; a string matching no
                // FragmentType entry makes valueOf throw IllegalArgumentException.
                val typeStr = fragment.requireArguments().getString("type")
                val type = FragmentType.valueOf(typeStr ?: "General")
                // viewModelFactory is lateinit, so this throws if invoked before the fragment's
                // onAttach has assigned it.
                return ProviderViewModelFactory(ServiceFactoryAction(10, fragment.viewModelFactory, type))
            }
            else -> {
                val appComponent = LazyFactory.findComponent(fragment, AppComponent::class.java)
                val componentBuilder = ScreenComponentBuilder()
                val analyticsProvider = FactoryProvider(appComponent, 8)
                val adProvider = FactoryProvider(appComponent, 4) 
                val remoteConfigProvider = FactoryProvider(appComponent, 10)
                val authSessionProvider = FactoryProvider(appComponent, 12)
                val userProfileProvider = FactoryProvider(appComponent, 9)
                val userPreferencesProvider = FactoryProvider(appComponent, 5)
                val abTestingProvider = FactoryProvider(appComponent, 7)
                // Providers are built in dependency order, since each one is passed into
                // constructors below; several, such as adProvider and privacyConsentManager, are
                // shared by more than one consumer.
                val abTestManager = ProviderFactory(abTestingProvider, 17)
                val privacyPreferencesManager = DependencyProvider(authSessionProvider, userPreferencesProvider, abTestManager, 19)
                val privacyConsentManager = ProviderFactory(privacyPreferencesManager, 16)
                val secureStorageProvider = FactoryProvider(appComponent, 6)
                val preferencesProvider = FactoryProvider(appComponent, 13)
                val externalStorageManager = SearchUiModule(authSessionProvider, adProvider, userProfileProvider, privacyConsentManager, secureStorageProvider, preferencesProvider, 2)
                val analyticsEventsProvider = FactoryProvider(appComponent, 11)
                val searchSettingsRepository = ModuleFactory(adProvider, userProfileProvider, privacyConsentManager, analyticsEventsProvider, preferencesProvider, 5) 
                val mediaUrlRepository = NotificationsModule(adProvider, userProfileProvider, privacyConsentManager, preferencesProvider, 10) 
                val repository = ProfileModule(analyticsProvider, adProvider, remoteConfigProvider, externalStorageManager, searchSettingsRepository, mediaUrlRepository) 
                // InstanceFactory holds this single provider, so each get() on
                // viewModelFactoryProvider returns the same ScreenComponentProvider.
                componentBuilder.viewModelFactoryProvider = InstanceFactory.create(ScreenComponentProvider(repository))
                return componentBuilder
            }
        }
    }
}

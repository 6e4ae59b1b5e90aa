/*
 * Builds, once per instance, the provider graph behind a view model factory and hands it out as a
 * map keyed by view model class. The init block creates service, data-source and wrapper providers
 * from the app component and the initializer factory, then combines them into one provider per
 * view model and stores each in a field. viewModelFactory reads only those fields, so every call
 * makes a new CreatorsMap over the same provider instances. appServices feeds all eight view model
 * providers and dataSourceFactory feeds six of them, so these instances are shared across screens.
 */
package app.injection

import app.audience.DependencyProvider as AudienceDependencyProvider
import di.AppComponent
import app.core.CreatorsMap
import app.creators.CreatorsHolder
import app.datasource.DataSourceFactory
import app.di.DependencyProvider
import app.di4.ProviderFactory
import app.helpcenter.request.HelpRequestViewModel
import app.init.InstallJob
import app.myprofile.photos.MyProfilePhotosViewModel
import my.profile.screen.MyProfileViewModel as NotificationsCenterViewModel
import app.notifications2.TabPagerBinding
import myprofile.MyProfileViewModel as ProfileDetailsViewModel
import app.profile.helpcenter.HelpCenterViewModel
import app.providers.Provider
import app.talvivia.TalviViaViewModel
import app.settings2.SettingsViewModel
import app.wrappers.ProviderWrapper
import app.util.createMap
import java.util.Collections
import androidx.lifecycle.ViewModelProvider
import app.profile.flow.MyProfileViewModel
// The my-profile tab's view model is keyed under its notifications-center name, the account
// screen's under its profile-details name; MyProfileViewModel is the my-profile flow's (router, flow tag).

    internal class CreatorsModule(initializerFactory: initializer.InitializerFactory, appComponent: AppComponent) : FeatureComponent {

        val appServices: ServiceFactory

        val moduleProvider: ProviderFactory

        val myProfileViewModelProvider: DependencyProvider

        val dataSourceFactory: DataSourceFactory

        val sharedServices: ServiceFactory

        val commonServices: ServiceFactory

        val dataSourceWrapper: ProviderWrapper

        val notificationsCenterViewModelProvider: Provider

        val extraServices: ServiceFactory

        val myProfilePhotosViewModelProvider: Provider

        val settingsViewModelProvider: AudienceDependencyProvider

        val profileDetailsViewModelProvider: Provider

        val talviViaViewModelProvider: TabPagerBinding

        val helpCenterViewModelProvider: AudienceDependencyProvider

        val helpRequestViewModelProvider: AudienceDependencyProvider

        /**
         * The only factory kept as a field; it wraps the CreatorsHolder built in init and is not a
         * key in the view model map.
         */
        val creatorsHolderFactory: dagger.internal.Factory<*>

        /**
         * Steps follow their dependencies: each value is created before anything that takes it,
         * and Kotlin rejects reading a field here before it is assigned, so reordering must keep
         * that chain intact.
         */
        init {
            appServices = ServiceFactory(appComponent, 8)
            moduleProvider = ProviderFactory(initializerFactory, 20)
            myProfileViewModelProvider = DependencyProvider(appServices, moduleProvider, 28)
            dataSourceFactory = DataSourceFactory(appComponent, 28)
            sharedServices = ServiceFactory(appComponent, 3)
            // This wrapper over sharedServices is passed only to the notifications-center
            // provider, while the unwrapped sharedServices goes to several others.
            val sharedServicesWrapper = ProviderWrapper(sharedServices, 16)
            commonServices = ServiceFactory(appComponent, 4)
            val extraDataSource = DataSourceFactory(appComponent, 29)
            // Kept as a field because two consumers share it: the notifications-center provider
            // and the second InstallJob further down.
            dataSourceWrapper = ProviderWrapper(extraDataSource, 14)
            val pagerServices = ServiceFactory(appComponent, 10)
            val pagerServicesWrapper = ProviderWrapper(pagerServices, 19)
            notificationsCenterViewModelProvider = Provider(appServices, dataSourceFactory, moduleProvider, sharedServicesWrapper, commonServices, dataSourceWrapper, pagerServicesWrapper, 3)
            val photoServices = ServiceFactory(appComponent, 7)
            // The next three wrappers form a chain, each wrapping the one before it, and the last
            // one, photoSourceLoader, is reused for the photos screen and again for the profile
            // details screen.
            val photoSource = ProviderWrapper(photoServices, 11)
            val photoSourceMapper = ProviderWrapper(photoSource, 8)
            val photoSourceLoader = ProviderWrapper(photoSourceMapper, 7)
            val photoDependencies = DependencyProvider(sharedServices, photoSourceLoader, 15)
            val baseServices = ServiceFactory(appComponent, 0)
            extraServices = ServiceFactory(appComponent, 11)
            // A different instance from talviViaViewModelProvider below; this one is built from
            // four providers and is only passed into the photos view model provider.
            val pagerBinding = TabPagerBinding(baseServices, dataSourceFactory, sharedServices, extraServices, 1)
            val audienceServices = ServiceFactory(appComponent, 2)
            val audienceSettings = ServiceFactory(appComponent, 5)
            val audienceDependencies = AudienceDependencyProvider(audienceServices, audienceSettings, sharedServices, 10)
            // Takes the same two inputs as creatorDependencies further down, but the two calls
            // create separate instances that are never shared.
            val extraDependencies = DependencyProvider(sharedServices, extraServices, 16)
            myProfilePhotosViewModelProvider = Provider(appServices, dataSourceFactory, photoDependencies, pagerBinding, audienceDependencies, extraDependencies, commonServices, 2)
            settingsViewModelProvider = AudienceDependencyProvider(appServices, dataSourceFactory, baseServices, 20)
            val profileServices = ServiceFactory(appComponent, 9)
            val profileServicesWrapper = ProviderWrapper(profileServices, 20)
            val profileSettings = ServiceFactory(appComponent, 1)
            // Wraps the end of the photo chain once more, so profile details reads through
            // photoSourceLoader and the two wrappers before it.
            val photoSourceWrapper = ProviderWrapper(photoSourceLoader, 13)
            val profileDataSource = DataSourceFactory(appComponent, 27)
            profileDetailsViewModelProvider = Provider(appServices, dataSourceFactory, profileServicesWrapper, profileSettings, photoSourceWrapper, profileDataSource, commonServices, 1)
            talviViaViewModelProvider = TabPagerBinding(appServices, dataSourceFactory, baseServices)
            helpCenterViewModelProvider = AudienceDependencyProvider(appServices, dataSourceFactory)
            helpRequestViewModelProvider = AudienceDependencyProvider(appServices, baseServices, sharedServices, 18)
            val installJob = InstallJob(appServices, dataSourceFactory, moduleProvider)
            dagger.internal.InstanceFactory.create(Handler(installJob))
            val creatorDependencies = DependencyProvider(sharedServices, extraServices, 17)
            val creatorServices = ServiceFactory(appComponent, 6)
            // Unlike the photo chain, these three wrappers each wrap creatorServices directly
            // rather than one another.
            val creatorSource = ProviderWrapper(creatorServices, 15)
            val creatorMapper = ProviderWrapper(creatorServices, 18)
            val creatorLoader = ProviderWrapper(creatorServices, 17)
            val creatorsHolder = CreatorsHolder(appServices, dataSourceFactory, moduleProvider, creatorDependencies, creatorSource, creatorMapper, creatorLoader)
            creatorsHolderFactory = dagger.internal.InstanceFactory.create(Factory(creatorsHolder))
            val secondaryInstallJob = InstallJob(appServices, commonServices, dataSourceWrapper)
            dagger.internal.InstanceFactory.create(SessionFactory(secondaryInstallJob))
        }

        /**
         * The keys are Class objects, so the three imported classes named MyProfileViewModel stay
         * separate entries under their aliases. Adding a screen needs both a provider field built
         * in init and a put here.
         */
        override fun viewModelFactory(): CreatorsMap {
            val map: MutableMap<Class<*>, Any> = createMap(8)
            map.put(MyProfileViewModel::class.java, myProfileViewModelProvider)
            map.put(NotificationsCenterViewModel::class.java, notificationsCenterViewModelProvider)
            map.put(MyProfilePhotosViewModel::class.java, myProfilePhotosViewModelProvider)
            map.put(SettingsViewModel::class.java, settingsViewModelProvider)
            map.put(ProfileDetailsViewModel::class.java, profileDetailsViewModelProvider)
            map.put(TalviViaViewModel::class.java, talviViaViewModelProvider)
            map.put(HelpCenterViewModel::class.java, helpCenterViewModelProvider)
            map.put(HelpRequestViewModel::class.java, helpRequestViewModelProvider)
            // The map is local, so the read-only view returned here gives CreatorsMap the only
            // reference to it.
            val creators: Map<Class<*>, Any> = if (map.isEmpty()) {
                Collections.emptyMap()
            } else {
                Collections.unmodifiableMap(map)
            }
            return CreatorsMap(creators)
        }

        /** The module's view model factory, under the name the profile and help screens call. */
        fun createCreators(): ViewModelProvider.Factory = viewModelFactory()

        /** The same factory, under the name the my-profile flow reads. */
        val creators: ViewModelProvider.Factory get() = viewModelFactory()
    }

/*
 * Builds one of six objects on each get call, with id choosing which: 0 a DebugViewModel, 1 a
 * FenveLorViewModel, 2 a ChatMessagesUseCase, 3 a chats.ChatsViewModel, 4 an
 * app.chats2.ChatsViewModel, and any other id a SocialSignUp. The five providers are positional
 * slots, not typed ones. Each branch reads them in order and casts each result to whatever its
 * constructor needs. Nothing is cached, so every call constructs a new object and calls each of
 * the five providers once.
 */
package app.debug;

import app.chat.actions.ChatMessagesUseCase;

import android.content.Context;

import app.auth.SocialAuthManager;

import app.chats.ChatStatsUseCase;
import app.chats.ProfileLoader;


import chats.ChatsViewModel;

import config.ConfigManager;

import javax.inject.Provider;

import app.events.EventListener;

import fenvelor.FenveLorViewModel;

import install.InstallInfo;

import app.chats.ChatsScreensProvider;

import app.notification.ChatReadStatusHandler;
import app.notification.NotificationScheduler;

import app.photo2.PhotoUrlBuilder;

import app.prefs.StatsStore;

import profile.MyProfileManager;

import userproperties.UserPropertiesManager;

import app.chat.repository.ChatRepository;

import router.parcel.Router;

import screens.EventsPopUpScreenProvider;

import app.settings.ConfigRepository;

import app.registration.RegistrationRepository;

import app.signup2.SocialSignUp;

public final class ModuleFactory implements Provider<Object> {

    // Selects which object get() builds
    public final int id;

    /**
     * The slot names don't describe their contents. This slot is cast to a Router for ids 0, 1, 3
     * and 4, to a Context for id 2, and to an EventListener for any other id.
     */
    public final Provider<Object> repositoryProvider;
    public final Provider<Object> preferencesProvider;
    public final Provider<Object> networkProvider;
    public final Provider<Object> dispatcherProvider;
    public final Provider<Object> analyticsProvider;

    /**
     * The providers must be passed in the order the chosen id expects. A wrong pairing shows up
     * only as a ClassCastException when get runs.
     */
    public ModuleFactory(Provider<Object> providerSupplier, Provider<Object> providerSupplier2, Provider<Object> providerSupplier3, Provider<Object> providerSupplier4, Provider<Object> providerSupplier5, int i) {
        this.id = i;
        this.repositoryProvider = providerSupplier;
        this.preferencesProvider = providerSupplier2;
        this.networkProvider = providerSupplier3;
        this.dispatcherProvider = providerSupplier4;
        this.analyticsProvider = providerSupplier5;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Provider<Object> provider = this.repositoryProvider;
        // An id outside 0 to 4 falls to default and builds a SocialSignUp rather than failing.
        switch (i) {
            case 0:
                Router router = (Router) provider.get();
                EventListener eventListener = (EventListener) this.preferencesProvider.get();
                InstallInfo installInfo = (InstallInfo) this.networkProvider.get();
                Context context = (Context) this.dispatcherProvider.get();
                StatsStore statsStore = (StatsStore) this.analyticsProvider.get();
                return new DebugViewModel(router, eventListener, installInfo, context, statsStore);
            case 1:
                Router router2 = (Router) provider.get();
                EventListener eventListener2 = (EventListener) this.preferencesProvider.get();
                NotificationScheduler systemNotificationHelper = (NotificationScheduler) this.networkProvider.get();
                ChatReadStatusHandler chatReadStatusHandler = (ChatReadStatusHandler) this.dispatcherProvider.get();
                EventsPopUpScreenProvider eventsInteractor = (EventsPopUpScreenProvider) this.analyticsProvider.get();
                return new FenveLorViewModel(router2, eventListener2, systemNotificationHelper, chatReadStatusHandler, eventsInteractor);
            // This branch builds a use case rather than a view model, so its first slot must
            // supply a Context and its third a ChatRepository.
            case 2:
                Context context2 = (Context) provider.get();
                PhotoUrlBuilder photoUrlBuilder = (PhotoUrlBuilder) this.preferencesProvider.get();
                ChatRepository messageRepository = (ChatRepository) this.networkProvider.get();
                ConfigManager configManager = (ConfigManager) this.dispatcherProvider.get();
                MyProfileManager myProfileManager = (MyProfileManager) this.analyticsProvider.get();
                return new ChatMessagesUseCase(context2, photoUrlBuilder, messageRepository, configManager, myProfileManager);
            case 3:
                Router router3 = (Router) provider.get();
                EventListener eventListener3 = (EventListener) this.preferencesProvider.get();
                app.chats.ChatsUseCase chatListRepository = (app.chats.ChatsUseCase) this.networkProvider.get();
                ChatsScreensProvider chatsInteractor = (ChatsScreensProvider) this.dispatcherProvider.get();
                ProfileLoader profileLoader = (ProfileLoader) this.analyticsProvider.get();
                return new ChatsViewModel(router3, eventListener3, chatListRepository, chatsInteractor, profileLoader);
            // Id 4 takes the same slot types as id 3. It wraps the ChatsUseCase from the third
            // slot in a new GetChatsUseCase and builds the app.chats2 view model instead.
            case 4:
                Router router4 = (Router) provider.get();
                EventListener eventListener4 = (EventListener) this.preferencesProvider.get();
                app.chats.GetChatsUseCase chatListRepository2 = new app.chats.GetChatsUseCase((app.chats.ChatsUseCase) this.networkProvider.get());
                ChatsScreensProvider chatsInteractor2 = (ChatsScreensProvider) this.dispatcherProvider.get();
                ProfileLoader profileLoader2 = (ProfileLoader) this.analyticsProvider.get();
                return new app.chats2.ChatsViewModel(router4, eventListener4, chatListRepository2, chatsInteractor2, profileLoader2);
            // Here every slot shifts type: the first is an EventListener, the second a
            // ConfigRepository, and so on.
            default:
                EventListener eventListener5 = (EventListener) provider.get();
                ConfigRepository configRepository = (ConfigRepository) this.preferencesProvider.get();
                RegistrationRepository repository = (RegistrationRepository) this.networkProvider.get();
                SocialAuthManager socialAuthManager = (SocialAuthManager) this.dispatcherProvider.get();
                UserPropertiesManager userProfileModule = (UserPropertiesManager) this.analyticsProvider.get();
                return new SocialSignUp(eventListener5, configRepository, repository, socialAuthManager, userProfileModule);
        }
    }
}

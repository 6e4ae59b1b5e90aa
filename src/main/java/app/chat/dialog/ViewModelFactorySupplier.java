/*
 * Builds a view model on request for dependency injection. The constructor fixes seven providers
 * and a kind, and each get picks one of four view model classes by kind and fills its constructor
 * from the providers in order. What each provider must yield depends on kind, so one instance
 * serves a single view model type. Wrong types surface only when get runs, as a ClassCastException
 * from the cast on that slot.
 */
package app.chat.dialog;

import android.content.Context;

import app.data.flow.CoinsBuyScreenConfigUseCase;
import app.data.flow.MyProfileFlowUseCase;
import app.data.flow.PhotoUploader;
import app.data.flow.ProfileFileUploadUseCase;
import app.data.flow.ProfileImageSyncUseCase;
import app.data.flow.ProfileRefreshUseCase;
import app.data.flow.SessionRefreshUseCase;
import app.data.flow.UserActivitiesUseCase;
import app.data.flow.UserPropertiesSyncUseCase;

import app.events.EventListener;

import app.flow2.SettingsCollector;

import app.myprofile.photos.MyProfilePhotosViewModel;

import auth.signin.SignInUseCase;

import auth.signin.SocialAuthStep;

import com.evrevel.love.dating.meet.friends.router.api.FlowTag;

import app.myprofile.quickaction.MyProfileScreensProvider;

import welcome.WelcomeScreensProvider;

import javax.inject.Provider;

import install.InstallInfo;

import ads.AdsInterstitialManager;

import myprofile.MyProfileViewModel;


import router.parcel.Router;

public final class ViewModelFactorySupplier implements Provider<Object> {
    public final Provider<Object> provider1;
    public final Provider<Object> provider2;
    public final Provider<Object> provider3;
    public final Provider<Object> provider4;
    public final Provider<Object> provider5;
    public final Provider<Object> provider6;
    public final Provider<Object> provider7;
    /**
     * Fixed at construction, so every get on one instance returns the same class of view model.
     */
    public final int kind;

    /**
     * Providers are kept in the order given, and the kind decides what type each slot is later
     * cast to, so a caller must order them to match that kind's constructor.
     */
    public ViewModelFactorySupplier(Provider<Object> providerSupplier, Provider<Object> providerSupplier2, Provider<Object> providerSupplier3, Provider<Object> providerSupplier4, Provider<Object> providerSupplier5, Provider<Object> providerSupplier6, Provider<Object> providerSupplier7, int kind) {
        this.kind = kind;
        this.provider1 = providerSupplier;
        this.provider2 = providerSupplier2;
        this.provider3 = providerSupplier3;
        this.provider4 = providerSupplier4;
        this.provider5 = providerSupplier5;
        this.provider6 = providerSupplier6;
        this.provider7 = providerSupplier7;
    }

    @Override
    public final Object get() {
        // Every call resolves all seven providers and constructs a new view model. Slots 1 and 2
        // are always Router and EventListener. MyProfileScreensProvider sits in slot 7 for kinds 1 and 2 but
        // in slot 5 for the default.
        switch (this.kind) {
            case 0:
                // Kind 0 also needs an Android Context, install info, a sign-in use case, a social
                // auth step and the welcome screens provider.
                return new LoginViewModel((Router) this.provider1.get(), (EventListener) this.provider2.get(), (Context) this.provider3.get(), (InstallInfo) this.provider4.get(), (SignInUseCase) this.provider5.get(), (SocialAuthStep) this.provider6.get(), (WelcomeScreensProvider) this.provider7.get());
            case 1:
                // Kind 1 takes session and profile refresh use cases, a settings collector and an
                // interstitial ads manager between the shared slots.
                return new MyProfileViewModel((Router) this.provider1.get(), (EventListener) this.provider2.get(), (SessionRefreshUseCase) this.provider3.get(), (SettingsCollector) this.provider4.get(), (ProfileRefreshUseCase) this.provider5.get(), (AdsInterstitialManager) this.provider6.get(), (MyProfileScreensProvider) this.provider7.get());
            case 2:
                // Kind 2 takes upload, image sync and property sync dependencies in slots 3 to 6.
                return new MyProfilePhotosViewModel((Router) this.provider1.get(), (EventListener) this.provider2.get(), (ProfileFileUploadUseCase) this.provider3.get(), (PhotoUploader) this.provider4.get(), (ProfileImageSyncUseCase) this.provider5.get(), (UserPropertiesSyncUseCase) this.provider6.get(), (MyProfileScreensProvider) this.provider7.get());
            // Any kind other than 0, 1 or 2 builds the profile screen's MyProfileViewModel.
            default:
                // This class shares its simple name with the one in case 1, so the fully qualified
                // name keeps the two apart.
                return new my.profile.screen.MyProfileViewModel((Router) this.provider1.get(), (EventListener) this.provider2.get(), (FlowTag) this.provider3.get(), (MyProfileFlowUseCase) this.provider4.get(), (MyProfileScreensProvider) this.provider5.get(), (CoinsBuyScreenConfigUseCase) this.provider6.get(), (UserActivitiesUseCase) this.provider7.get());
        }
    }
}

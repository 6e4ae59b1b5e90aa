/*
 * Builds one of four presenter or view-model objects on demand, chosen by providerIndex. Each call
 * reads a dependency module out of the holder in dependencyA and asks that module's providers for
 * services. It combines those services with dependencyB and dependencyC, which are per-screen
 * arguments. Indexes 0 to 2 build the sign-in presenter and two complaint view models; every other
 * index builds the step view model. A new object is constructed on every invoke.
 */
package app.di2;

import app.signin.ProfileModule;
import app.signin.SignInPresenter;
import app.complaint.reasons.ComplaintReasonsFactory;
import app.complaint.reasons.SendReportUseCase;
import app.data.flow.MyProfileSyncUseCase;
import app.data.flow.ReferenceClearUseCase;
import app.data.flow.ReferenceFetchUseCase;
import app.data.flow.ReferenceSyncUseCase;
import app.events.EventListener;
import app.inject.ProviderLazy;
import app.injection.FactoryHolder;
import app.myprofile.quickaction.ServiceLocator;
import app.navigation.SignInScreensProvider;
import app.profile.StepViewModel;
import app.safety.LoadMode;
import app.settings.ConfigRepository;
import app.step.StepModule;
import auth.login.SignInUseCase;
import complaint.reason.ComplaintViewModel;
import complaint.reason.RepositoryModule;
import core.factory.EventFactoryHolder;
import core.factory.NetworkFactoryHolder;
import router.parcel.Router;

import android.content.Context;

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;
import com.evrevel.love.dating.meet.friends.router.api.FlowTag;

import kotlin.jvm.functions.Function0;

public final class ProviderSwitch implements Function0 {

    /**
     * Selects the branch in invoke. Values 0, 1 and 2 have their own cases; any other value,
     * including a negative one, builds a StepViewModel.
     */
    public final int providerIndex;

    /**
     * Holds the holder object for the dependency module. Its runtime type must match the branch
     * chosen by providerIndex, or the cast in invoke throws a ClassCastException.
     */
    public final Object dependencyA;

    /**
     * dependencyB and dependencyC are passed straight into the constructed object. Their expected
     * types depend on providerIndex: two Strings for cases 0 to 2, or a MyProfile and a LoadMode
     * otherwise.
     */
    public final Object dependencyB;

    public final Object dependencyC;

    public ProviderSwitch(Object a, Object b, Object c, int providerIndex) {
        this.providerIndex = providerIndex;
        this.dependencyA = a;
        this.dependencyB = b;
        this.dependencyC = c;
    }

    @Override
    public final Object invoke() {
        switch (providerIndex) {
            case 0: {
                // The module is reached through two hops, holder.factory.component. Each service
                // is then fetched from its own provider before the constructor runs.
                ProfileModule module = ((WorkSchedulerHolder) dependencyA).factory.component;
                Router router = (Router) module.routerProvider.get();
                EventListener events = (EventListener) module.eventsProvider.get();
                Context context = (Context) module.contextProvider.get();
                SignInUseCase signInUseCase = (SignInUseCase) module.signInUseCaseProvider.get();
                ConfigRepository configRepository = (ConfigRepository) module.configRepositoryProvider.get();
                SignInScreensProvider signInScreensProvider = (SignInScreensProvider) module.signInScreensProvider.get();
                // dependencyB and dependencyC fill the two String parameters between events and
                // context. Both are Strings, so swapping them would still compile but pass the
                // wrong values.
                return new SignInPresenter(router, events, (String) dependencyB, (String) dependencyC,
                        context, signInUseCase, configRepository, signInScreensProvider);
            }
            case 1: {
                RepositoryModule module = ((EventFactoryHolder) dependencyA).factory.component;
                Router router = (Router) module.routerProvider.get();
                EventListener events = (EventListener) module.eventsProvider.get();
                ComplaintReasonsFactory reasonsFactory = (ComplaintReasonsFactory) module.reasonsFactoryProvider.get();
                SendReportUseCase sendReportUseCase = (SendReportUseCase) module.sendReportUseCaseProvider.get();
                // For example, providerIndex 1 with arguments (holder, "x", "y") produces
                // ComplaintViewModel(router, "x", "y", events, reasonsFactory, sendReportUseCase).
                return new ComplaintViewModel(router, (String) dependencyB, (String) dependencyC,
                        events, reasonsFactory, sendReportUseCase);
            }
            case 2: {
                ServiceLocator component = ((NetworkFactoryHolder) dependencyA).factory.component;
                Router router = (Router) component.routerProvider.get();
                EventListener events = (EventListener) component.eventsProvider.get();
                SendReportUseCase sendReportUseCase = (SendReportUseCase) component.sendReportUseCaseProvider.get();
                // This builds a different ComplaintViewModel class than case 1. It takes no
                // reasons factory, and its module is a ServiceLocator rather than a
                // RepositoryModule.
                return new app.complaint.ui2.ComplaintViewModel(router, (String) dependencyB, (String) dependencyC, events, sendReportUseCase);
            }
            default: {
                StepModule module = ((FactoryHolder) dependencyA).factory.component;
                // This branch casts each provider to ProviderLazy before calling get. The other
                // branches call get on the provider field directly.
                Router router = (Router) ((ProviderLazy) module.routerProvider).get();
                EventListener events = (EventListener) ((ProviderLazy) module.eventsProvider).get();
                FlowTag flowTag = (FlowTag) ((ProviderLazy) module.flowTagProvider).get();
                MyProfileSyncUseCase syncUseCase = (MyProfileSyncUseCase) ((ProviderLazy) module.myProfileSyncUseCaseProvider).get();
                ReferenceFetchUseCase fetchUseCase = (ReferenceFetchUseCase) ((ProviderLazy) module.referenceFetchUseCaseProvider).get();
                ReferenceSyncUseCase syncUseCase2 = (ReferenceSyncUseCase) ((ProviderLazy) module.referenceSyncUseCaseProvider).get();
                ReferenceClearUseCase clearUseCase = (ReferenceClearUseCase) ((ProviderLazy) module.referenceClearUseCaseProvider).get();
                return new StepViewModel(router, events, (MyProfile) dependencyB, (LoadMode) dependencyC,
                        flowTag, syncUseCase, fetchUseCase, syncUseCase2, clearUseCase);
            }
        }
    }
}

/*
 * Coroutine body that starts the view model's two collections: the profile stream and the
 * user-activities-count stream. Each use-case flow is moved onto DispatcherHolder.INSTANCE with
 * flowOn and wrapped in a SwitchCollector and a FlowCollectStep with its emitter. Both are
 * launched in the view model's viewModelScope, so neither is bound to the CoroutineScope passed to
 * invoke.
 */
package my.profile.screen;

import Ac.Unit;
import app.dispatchers.DispatcherHolder;
import app.functions.Function2;
import app.coroutines.impl.CoroutineSingletons;
import app.signin.SignInValidationLambda;
import addcredits2.SwitchCollector;
import androidx.lifecycle.ViewModelKt;
import billing.ResultKt;
import coroutine.context.Continuation2;
import coroutine.internal.ContinuationImpl;
import coroutine.scope.CoroutineScope;
import flow.collect.TransformFlow;
import flow.shared.Awaiter;
import flow.shared.FlowCollectStep;

/**
 * Sets up state collectors for ViewModel.
 */
public final class ProfileStateCollector extends ContinuationImpl implements Function2 {
    public final MyProfileViewModel viewModel;

    public ProfileStateCollector(MyProfileViewModel viewModel, Continuation2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new ProfileStateCollector(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body at once, so every invoke starts two
        // more collections.
        ProfileStateCollector continuation = (ProfileStateCollector) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MyProfileViewModel viewModel = this.viewModel;
        // Only the profile chain is also wrapped in a TransformFlow, together with a
        // SignInValidationLambda built from the view model, before launch.
        Awaiter.launchIn(
                new TransformFlow(
                        4,
                        new FlowCollectStep(
                                new SwitchCollector(viewModel.getGetProfileUseCase().flowOn(DispatcherHolder.INSTANCE), 7),
                                new ProfileEmitter(viewModel),
                                2
                        ),
                        new SignInValidationLambda(viewModel, null, 12)
                ),
                ViewModelKt.getViewModelScope(viewModel)
        );
        // The activities count chain feeds a TitleResourceEmitter and has no TransformFlow around
        // it.
        Awaiter.launchIn(
                new FlowCollectStep(
                        new SwitchCollector(viewModel.getGetUserActivitiesCountUseCase().flowOn(DispatcherHolder.INSTANCE), 6),
                        new TitleResourceEmitter(viewModel),
                        2
                ),
                ViewModelKt.getViewModelScope(viewModel)
        );
        return Unit.INSTANCE;
    }
}

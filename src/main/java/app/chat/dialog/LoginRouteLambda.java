/*
 * Runs a one-shot coroutine body that opens sign-up. It reads the view model's tracker value, logs
 * one of two analytics events, and navigates the router to the welcome screens' sign-up
 * destination in the app flow. A non-empty tracker picks the automatic registration variant, and
 * anything else picks the general one. The body never suspends, so invoke runs it to completion at
 * once.
 */
package app.chat.dialog;

import app.analytics.AnalyticsEvents;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.events.EventListener;

import kotlin.ResultKt;

import welcome.WelcomeScreensProvider;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import router.parcel.Router;

import router.parcel.RouterFlowTags;

import kotlinx.coroutines.CoroutineScope;

import app.flow.FragmentType;

public final class LoginRouteLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoginViewModel viewModel;

    public LoginRouteLambda(LoginViewModel viewModel, Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoginRouteLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke builds a fresh instance bound to the same view model and runs its body
        // directly, returning Unit whatever the body yields.
        LoginRouteLambda lambda = (LoginRouteLambda) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        LoginViewModel loginViewModel = this.viewModel;
        String str = loginViewModel.getTracker().getValue();
        // Example: a tracker of null or "" gives true here, which is flipped to false below, so
        // the general branch runs; "abc" takes the automatic branch.
        boolean bl = str == null || str.length() == 0;
        bl = bl ^ true;
        WelcomeScreensProvider welcomeScreensProvider = loginViewModel.getWelcomeScreensProvider();
        Router router = loginViewModel.getRouter();
        EventListener eventListener = loginViewModel.getAnalytics();
        if (bl) {
            eventListener.logEventWithParams(AnalyticsEvents.AUTO_REG_START, null);
            // The only effect is a NullPointerException when the provider is null, before any
            // navigation happens.
            welcomeScreensProvider.getClass();
            FragmentType fragmentType = FragmentType.Auto;
            router.navigate(welcomeScreensProvider.signUp(fragmentType), RouterFlowTags.INSTANCE.getAppFlow());
        } else {
            eventListener.logEventWithParams(AnalyticsEvents.SIGN_UP_BUTTON_CLICKED, null);
            welcomeScreensProvider.getClass();
            FragmentType fragmentType = FragmentType.General;
            router.navigate(welcomeScreensProvider.signUp(fragmentType), RouterFlowTags.INSTANCE.getAppFlow());
        }

        return Unit.INSTANCE;
    }
}

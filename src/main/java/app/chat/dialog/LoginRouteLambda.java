package app.chat.dialog;

import app.analytics.AnalyticsEvents;

import app.coroutines.impl.CoroutineSingletons;

import app.events.EventListener;

import billing.ResultKt;

import common.WelcomeScreensProvider;

import continuations.SuspendLambda;

import coroutine.context.Continuation;

import functions.Function2;

import kotlin.Unit;

import router.parcel.RouteCommands;

import router.parcel.Router;

import screens.WelcomeScreen;

import scopes.CoroutineScope;

import utils.AppUtils;

import app.flow.FragmentType;

/**
 * Picks the welcome route from whether a tracker value is present, logs the matching event, then
 * navigates.
 */
public final class LoginRouteLambda extends SuspendLambda implements Function2 {

    public final LoginViewModel viewModel;

    public LoginRouteLambda(LoginViewModel viewModel, Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is ignored; each run gets a fresh instance bound to the same view
        // model.
        return new LoginRouteLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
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
        String str = loginViewModel.tracker.getValue();
        // A null or zero-length tracker value both count as absent.
        boolean bl = str == null || str.length() == 0;
        // XOR with true negates the flag, so bl is true only for a non-empty tracker value.
        bl = bl ^ true;
        WelcomeScreensProvider welcomeScreensProvider = loginViewModel.welcomeScreensProvider;
        Router router = loginViewModel.router;
        EventListener eventListener = loginViewModel.analytics;
        if (bl) {
            // In both branches the event is logged before navigation.
            eventListener.logEventWithParams(AnalyticsEvents.AUTO_REG_START, null);
            // getClass throws if the provider is null; its result is discarded.
            welcomeScreensProvider.getClass();
            FragmentType fragmentType = FragmentType.Auto;
            // Both branches build the same route command and differ only in FragmentType.
            AppUtils.navigate(router, RouteCommands.create(null, false, new WelcomeScreen(fragmentType, 0), 3));
        } else {
            eventListener.logEventWithParams(AnalyticsEvents.SIGN_UP_BUTTON_CLICKED, null);
            welcomeScreensProvider.getClass();
            FragmentType fragmentType = FragmentType.General;
            AppUtils.navigate(router, RouteCommands.create(null, false, new WelcomeScreen(fragmentType, 0), 3));
        }

        return Unit.INSTANCE;
    }
}

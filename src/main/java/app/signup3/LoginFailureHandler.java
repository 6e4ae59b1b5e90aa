/*
 * A coroutine lambda that reacts to a login failure for the sign-up view model. invoke builds a
 * fresh instance through create, which stores the exception, and runs invokeSuspend once. Only an
 * InvalidCredentialsError has an effect: it logs SIGN_UP_LOGIN_FAILED with fail type auto and
 * error incorrect_login_or_password, sets the fragment type to General and advances to the next
 * step. Any other exception returns Unit with nothing changed.
 */
package app.signup3;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import sessionerrors.InvalidCredentialsError;

import app.analytics.AnalyticsEvents;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.events.EventListener;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import app.flow.FragmentType;

import java.util.Map;

public final class LoginFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object exception;

    public final SignUpViewModel owner;

    public LoginFailureHandler(SignUpViewModel signUpViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = signUpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginFailureHandler loginFailureHandler =
                new LoginFailureHandler(
                        this.owner,
                        (Continuation) continuation);
        // Stored untyped; invokeSuspend casts it back to Exception.
        loginFailureHandler.exception = obj;
        return loginFailureHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginFailureHandler loginFailureHandler =
                (LoginFailureHandler)
                        create((Exception) obj, (Continuation) obj2);

        Unit unit =
                Unit.INSTANCE;

        loginFailureHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        Object obj2 = this.exception;

        // instanceof is false for null, so a null exception also takes the no-op path.
        if ((Exception) obj2 instanceof InvalidCredentialsError) {
            SignUpViewModel signUpViewModel = this.owner;

            EventListener analytics =
                    signUpViewModel.getAnalytics();

            Map mapOf =

                    MapsKt.mapOf(

                            new Pair(
                                    "sign_up_login_fail_type",
                                    "auto"),

                            new Pair(
                                    "sign_up_login_fail_error", "incorrect_login_or_password")
                    );

            // The event is logged first, then the view model's type and step change.
            analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_LOGIN_FAILED, mapOf);

            signUpViewModel.setType(FragmentType.General);

            signUpViewModel.goToNextStep();
        }

        return Unit.INSTANCE;
    }
}

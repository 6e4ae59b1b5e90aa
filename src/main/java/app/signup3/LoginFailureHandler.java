package app.signup3;

import Ac.KeyValuePair;

import Ac.Unit;

import collections.ParamMaps;

import coroutines.ContinuationImpl;

import functions.Function2;

import auth.InvalidCredentialsException;

import app.analytics.AnalyticsEvents;

import app.coroutines.impl.CoroutineSingletons;

import app.events.EventListener;

import billing.ResultKt;

import coroutine.context.Continuation2;

import app.flow.FragmentType;

import java.util.Map;

/**
 * Coroutine body that reacts to an automatic login failure. Only invalid credentials lead to any
 * action.
 */
public final class LoginFailureHandler extends ContinuationImpl implements Function2 {
    public Object exception;

    public final SignUpViewModel owner;

    public LoginFailureHandler(SignUpViewModel signUpViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.owner = signUpViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        LoginFailureHandler loginFailureHandler =
                new LoginFailureHandler(
                        this.owner,
                        (Continuation2) continuation);
        loginFailureHandler.exception = obj;
        return loginFailureHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Exception argument fails this cast before the handler is built.
        LoginFailureHandler loginFailureHandler =
                (LoginFailureHandler)
                        create((Exception) obj, (Continuation2) obj2);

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

        // Any other exception type is dropped here with no logging and no navigation.
        if ((Exception) obj2 instanceof InvalidCredentialsException) {
            SignUpViewModel signUpViewModel = this.owner;

            EventListener analytics =
                    signUpViewModel.analytics;

            // The fail type is "auto" here, unlike "email_password" in the sign-up failure path,
            // so the two can be told apart in analytics.
            Map mapOf =

                    ParamMaps.mapOf(

                            new KeyValuePair(
                                    "sign_up_login_fail_type",
                                    "auto"),

                            new KeyValuePair(
                                    "sign_up_login_fail_error", "incorrect_login_or_password")
                    );

            analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_LOGIN_FAILED, mapOf);

            // The fragment type is switched to General before the view model advances to its next
            // step.
            signUpViewModel.type = FragmentType.General;

            signUpViewModel.goToNextStep();
        }

        return Unit.INSTANCE;
    }
}

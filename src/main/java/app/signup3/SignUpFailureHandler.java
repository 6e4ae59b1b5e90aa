package app.signup3;

import Ac.KeyValuePair;

import Ac.Unit;

import collections.ParamMaps;

import coroutines.ContinuationImpl;

import functions.Function2;

import auth.InvalidCredentialsException;

import app.analytics.AnalyticsEvents;

import app.coroutines.impl.CoroutineSingletons;

import app.core.PaddingInsetsListener;

import app.events.EventListener;

import app.registration2.RegistrationData;

import app.registration2.RegistrationMethod;

import billing.ResultKt;

import coroutine.context.Continuation2;

import util.AppUtils;

import router.parcel.NavigationRequest;

import router.parcel.Router;

import registration.EmailAlreadyExistsException;

import java.util.Map;

/**
 * Coroutine body for a failed email registration. It captures the submitted email and password so
 * they can be passed to the next screen.
 */
public final class SignUpFailureHandler extends ContinuationImpl implements Function2 {
    public final RegistrationData credentials;
    public Object exception;
    public final SignUpViewModel owner;

    public SignUpFailureHandler(
            SignUpViewModel signUpViewModel,
            RegistrationData registrationData,
            Continuation2 continuation) {
        super(2, continuation);
        this.owner = signUpViewModel;
        this.credentials = registrationData;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        SignUpFailureHandler signUpFailureHandler =
                new SignUpFailureHandler(
                        this.owner,
                        this.credentials,
                        continuation);

        signUpFailureHandler.exception = obj;

        return signUpFailureHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignUpFailureHandler signUpFailureHandler =
                (SignUpFailureHandler)
                        create((Exception) obj, (Continuation2) obj2);

        Unit unit =
                Unit.INSTANCE;

        signUpFailureHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // Exceptions other than the two handled below fall through with no logging and no
        // navigation.
        Exception exc = (Exception) this.exception;

        boolean z =
                exc instanceof EmailAlreadyExistsException;

        SignUpViewModel signUpViewModel =
                this.owner;

        // When the email is already taken, the account data is switched to the Email method and a
        // registration failure is logged. No navigation happens in this case.
        if (z) {

            signUpViewModel
                    .currentStep.updateAccountData(
                            RegistrationMethod.Email);

            // These parameter values are sent exactly as written, so changing any of them changes
            // what the event records.
            Map mapOf =

                    ParamMaps.mapOf(

                            new KeyValuePair(
                                    "sign_up_reg_fail_type",
                                    "email_password"),

                            new KeyValuePair(
                                    "sign_up_reg_fail_reason",
                                    "email_exits")
                    );

            signUpViewModel
                    .analytics.logEventWithParams(
                            AnalyticsEvents.SIGN_UP_REG_FAILED,
                            mapOf);

        } else if (exc instanceof InvalidCredentialsException) {

            // Invalid credentials are logged as a login failure of type "email_password" and then
            // lead to navigation.
            EventListener analytics =
                    signUpViewModel.analytics;

            Map mapOf =

                    ParamMaps.mapOf(

                            new KeyValuePair(
                                    "sign_up_login_fail_type",
                                    "email_password"),

                            new KeyValuePair(
                                    "sign_up_login_fail_error",
                                    "incorrect_login_or_password")
                    );

            analytics.logEventWithParams(
                    AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                    mapOf);

            Router router =
                    signUpViewModel.router;

            // The router must be set by this point because navigation depends on it.
            AppUtils.checkNotNull(router);

            String str =
                    this.credentials.email;

            // This only dereferences the provider, which throws NullPointerException if it is
            // null. It has no other effect.
            signUpViewModel.signUpScreensProvider.getClass();

            // The email and password from this registration attempt go into the request through
            // PaddingInsetsListener with the value 3.
            AppUtils.navigate(
                    router,
                    NavigationRequest.create(
                            null,
                            false,
                            new PaddingInsetsListener(
                                    3,
                                    str,
                                    this.credentials.password),
                            3));
        }

        return Unit.INSTANCE;
    }
}

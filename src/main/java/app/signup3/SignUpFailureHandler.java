/*
 * A coroutine lambda that handles a failed registration attempt for the sign-up view model,
 * carrying that attempt's RegistrationData. invoke builds a fresh instance through create, which
 * stores the exception, and runs invokeSuspend once. UserExistsException sends the form back to
 * the Email step with an error and logs SIGN_UP_REG_FAILED. InvalidCredentialsError logs
 * SIGN_UP_LOGIN_FAILED and routes to a sign-in screen built from the stored email and password.
 * Any other exception, or null, changes nothing.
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

import app.registration2.RegistrationData;

import app.registration2.RegistrationStep;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import app.navigation.FragmentCreator;

import app.signin.SignInFragment;

import kotlin.jvm.internal.Intrinsics;

import router.parcel.RouterFlowTags;

import router.parcel.NavigationRequest;

import router.parcel.Router;

import app.auth.UserExistsException;

import app.error.UnexpectedError;

import java.util.Map;

public final class SignUpFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read only in the invalid-credentials branch, where it supplies the email and password for
     * sign-in.
     */
    public final RegistrationData credentials;
    public Object exception;
    public final SignUpViewModel owner;

    public SignUpFailureHandler(
            SignUpViewModel signUpViewModel,
            RegistrationData registrationData,
            Continuation continuation) {
        super(2, continuation);
        this.owner = signUpViewModel;
        this.credentials = registrationData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignUpFailureHandler signUpFailureHandler =
                new SignUpFailureHandler(
                        this.owner,
                        this.credentials,
                        continuation);

        // Only the exception differs between instances; owner and credentials are carried over
        // from this one.
        signUpFailureHandler.exception = obj;

        return signUpFailureHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignUpFailureHandler signUpFailureHandler =
                (SignUpFailureHandler)
                        create((Exception) obj, (Continuation) obj2);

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

        Exception exc = (Exception) this.exception;

        boolean z =
                exc instanceof UserExistsException;

        SignUpViewModel signUpViewModel =
                this.owner;

        // When the email is already taken, the form goes back to the Email step and a
        // registration failure is logged. No navigation happens in this case.
        if (z) {

            // The step is set before the error state, so the screen shown is the Email step when
            // the error arrives.
            signUpViewModel
                    .getCurrentStep().setValue(
                            RegistrationStep.Email);

            // The screen says why, as its error.
            signUpViewModel.getCurrentState().setValue(new UnexpectedError(app.R.string.sign_up_email_taken));

            Map mapOf =

                    MapsKt.mapOf(

                            new Pair(
                                    "sign_up_reg_fail_type",
                                    "email_password"),

                            new Pair(
                                    "sign_up_reg_fail_reason",
                                    "email_exits")
                    );

            // Logged with fail type email_password and reason email_exits, exactly as spelled.
            signUpViewModel
                    .getAnalytics().logEventWithParams(
                            AnalyticsEvents.SIGN_UP_REG_FAILED,
                            mapOf);

        } else if (exc instanceof InvalidCredentialsError) {

            // Credentials were rejected; this branch logs fail type email_password with error
            // incorrect_login_or_password, then navigates.
            EventListener analytics =
                    signUpViewModel.getAnalytics();

            Map mapOf =

                    MapsKt.mapOf(

                            new Pair(
                                    "sign_up_login_fail_type",
                                    "email_password"),

                            new Pair(
                                    "sign_up_login_fail_error",
                                    "incorrect_login_or_password")
                    );

            analytics.logEventWithParams(
                    AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                    mapOf);

            Router router =
                    signUpViewModel.getRouter();

            // Throws NullPointerException when the router is null, so neither navigation nor the
            // later steps happen.
            Intrinsics.checkNotNull(router);

            // Copied into a local so the lambda below can capture it.
            String str =
                    this.credentials.getEmail();

            // The result is unused; the only effect is a NullPointerException if the provider is
            // null.
            signUpViewModel.getSignUpScreensProvider().getClass();

            // The email and password from this registration attempt open the sign-in screen.
            String password = this.credentials.getPassword();
            // The FragmentCreator ignores its argument and builds a new SignInFragment each time
            // it runs. The request goes to the app flow tag.
            router.navigate(
                    new NavigationRequest(
                            null,
                            false,
                            (FragmentCreator) factory -> SignInFragment.newInstance(str, password)),
                    RouterFlowTags.INSTANCE.getAppFlow());
        }

        return Unit.INSTANCE;
    }
}

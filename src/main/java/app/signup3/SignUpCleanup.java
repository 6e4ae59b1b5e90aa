package app.signup3;

import Ac.Unit;

import coroutines.ContinuationImpl;

import functions.Function2;

import app.coroutines.impl.CoroutineSingletons;

import billing.ResultKt;

import coroutine.context.Continuation2;

import util.AppUtils;

/**
 * Coroutine body run after sign-up that ignores the exception it receives. Its only work is
 * checking the router.
 */
public final class SignUpCleanup extends ContinuationImpl implements Function2 {
    public final SignUpViewModel owner;

    public SignUpCleanup(SignUpViewModel signUpViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.owner = signUpViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SignUpCleanup(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Even though create discards the argument, a non-Exception argument still fails here with
        // ClassCastException.
        SignUpCleanup signUpCleanup =
                (SignUpCleanup)
                        create((Exception) obj, (Continuation2) obj2);

        Unit unit =
                Unit.INSTANCE;

        signUpCleanup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        SignUpViewModel signUpViewModel =
                this.owner;

        // The router must already be set when this runs.
        AppUtils.checkNotNull(signUpViewModel.router);

        return Unit.INSTANCE;
    }
}

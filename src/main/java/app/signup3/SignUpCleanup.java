/*
 * A coroutine lambda that takes an exception for the sign-up view model and only checks that the
 * model has a router. invoke builds a fresh instance through create and runs invokeSuspend once.
 * The exception itself is dropped and never examined.
 */
package app.signup3;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpViewModel owner;

    public SignUpCleanup(SignUpViewModel signUpViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = signUpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument obj is not kept, so the new instance has no exception to inspect.
        return new SignUpCleanup(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignUpCleanup signUpCleanup =
                (SignUpCleanup)
                        create((Exception) obj, (Continuation) obj2);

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

        // Throws NullPointerException when the router is null; otherwise the call has no further
        // effect.
        Intrinsics.checkNotNull(signUpViewModel.getRouter());

        return Unit.INSTANCE;
    }
}

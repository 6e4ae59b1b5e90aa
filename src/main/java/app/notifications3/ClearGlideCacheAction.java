/*
 * Coroutine lambda that looks up the HomeFragment reachable from a BaseListFragment and asks it to
 * reload. It runs straight through without suspending, and nothing happens when no home fragment
 * is found.
 */
package app.notifications3;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.home.HomeFragment;
import app.home.HomeLookupKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearGlideCacheAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseListFragment target;

    public ClearGlideCacheAction(BaseListFragment BaseListFragment, Continuation continuation2) {
        super(2, continuation2);
        this.target = BaseListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // A fresh instance per call keeps each run's continuation separate; the incoming argument
        // is not stored.
        return new ClearGlideCacheAction(this.target, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit or the cast throws; the body's return value is dropped
        // and Unit is returned.
        ClearGlideCacheAction ClearGlideCacheAction = (ClearGlideCacheAction) create((Unit) obj, (Continuation) obj2);
        Unit unit =  Unit.INSTANCE;
        ClearGlideCacheAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before any fragment lookup.
        ResultKt.throwOnFailure(obj);
        HomeFragment home = HomeLookupKt.findHomeFragment(this.target);
        // Nothing happens when home is not found.
        if (home != null) {
            home.reloadHome();
        }
        return Unit.INSTANCE;
    }
}

package app.notifications3;

import Ac.Unit;
import app.coroutines.impl.CoroutineSingletons;
import app.functions.Function2;
import app.home.HomeFragment;
import app.home.HomeLookupKt;

import billing.ResultKt;

import coroutine.context.Continuation2;

import coroutine.internal.ContinuationImpl;

public final class ClearGlideCacheAction extends ContinuationImpl implements Function2 {
    public final BaseListFragment target;

    public ClearGlideCacheAction(BaseListFragment BaseListFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.target = BaseListFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ClearGlideCacheAction(this.target, continuation2);
    }

    /**
     * Runs the body at once on a fresh copy and always returns Unit, never a suspension marker.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearGlideCacheAction ClearGlideCacheAction = (ClearGlideCacheAction) create((Unit) obj, (Continuation2) obj2);
        Unit unit =  Unit.INSTANCE;
        ClearGlideCacheAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure, before any reload is attempted.
        ResultKt.throwOnFailure(obj);
        HomeFragment home = HomeLookupKt.findHomeFragment(this.target);
        // Nothing happens when home is not found.
        if (home != null) {
            home.reloadHome();
        }
        return Unit.INSTANCE;
    }
}

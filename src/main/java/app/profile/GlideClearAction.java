/*
 * Coroutine body that, when run with a Unit, looks up the home screen reachable from the profile
 * editor host and asks it to reload. invoke builds a fresh copy bound to the given continuation
 * and runs it at once.
 */
package app.profile;

import app.home.HomeFragment;
import app.home.HomeLookupKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GlideClearAction extends SuspendLambda implements Function2 {

    public final MyProfileEditorFragment host;


    public GlideClearAction(MyProfileEditorFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GlideClearAction(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh instance, so this object is never resumed itself; the result
        // of invokeSuspend is dropped and Unit is returned.
        GlideClearAction consumer = (GlideClearAction) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        consumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, before any lookup is made.
        ResultKt.throwOnFailure(obj);

        HomeFragment home = HomeLookupKt.findHomeFragment(this.host);
        // Nothing happens when home is not found.
        if (home != null) {
            home.reloadHome();
        }

        return Unit.INSTANCE;
    }
}

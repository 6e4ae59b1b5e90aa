package app.profile;

import billing.w_2;
import cache.CacheHandle;
import app.home.HomeFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reloads home through the handle obtained from the host. The emitted Unit carries no data and is
 * ignored.
 */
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
        GlideClearAction consumer = (GlideClearAction) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        consumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.X(obj);

        CacheHandle host = com.bumptech.glide.e.r(this.host);
        // Nothing happens when the handle is null. Otherwise it must be a HomeFragment, or the
        // cast throws ClassCastException.
        if (host != null) {
            ((HomeFragment) host).reloadHome();
        }

        return Unit.INSTANCE;
    }
}

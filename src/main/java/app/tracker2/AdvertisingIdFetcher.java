/*
 * Suspend lambda that reads the device's advertising ID through AdvertisingIdClient and hands it,
 * or null on failure, to a separate waiting continuation instead of returning it. create copies
 * both the target continuation and the Context into a new instance and stores the scope argument
 * in result, and invoke runs that instance at once. invokeSuspend does not suspend and returns
 * Unit.
 */
package app.tracker2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;

import kotlin.ResultKt;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdvertisingIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Continuation resumed with the ID; distinct from the lambda's own completion, which is passed
     * to the superclass.
     */
    public final Continuation continuation;
    public final Context context;

    public AdvertisingIdFetcher(Continuation continuation2, Context context, Continuation continuation) {
        super(2, continuation);
        this.continuation = continuation2;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdvertisingIdFetcher continuationImpl = new AdvertisingIdFetcher(this.continuation, this.context, continuation);
        continuationImpl.result = obj;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdvertisingIdFetcher continuationImpl = (AdvertisingIdFetcher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuationImpl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object advertisingIdInfo;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        try {
            // Any Throwable from the lookup, errors included, is turned into a Result failure and
            // then into a null ID, so the waiting continuation still gets resumed.
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (Throwable th) {
            advertisingIdInfo = ResultKt.createFailure(th);
        }
        if (advertisingIdInfo instanceof Failure) {
            advertisingIdInfo = null;
        }
        AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) advertisingIdInfo;
        this.continuation.resumeWith(info != null ? info.getId() : null);
        return Unit.INSTANCE;
    }
}

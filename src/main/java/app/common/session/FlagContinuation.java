package app.common.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Keeps an Object and a nullable Boolean across suspensions of execute on the same
 * LookingForLoader.
 */
public final class FlagContinuation extends ContinuationImpl {
    public Object L$0;
    public Boolean L$1;
    public int label;
    public Object result;
    public final LookingForLoader this$0;

    public FlagContinuation(LookingForLoader lookingForLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = lookingForLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters execute with this continuation rather than a new one.
        return this.this$0.execute(null, this);
    }
}

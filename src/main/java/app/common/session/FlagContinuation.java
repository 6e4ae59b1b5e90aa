package app.common.session;

import continuations.Continuation2;
import coroutines.CoroutineContinuation;

/**
 * Keeps an Object and a nullable Boolean across suspensions of buildLookingFor on the same
 * LookingForLoader.
 */
public final class FlagContinuation extends Continuation2 {
    public Object L$0;
    public Boolean L$1;
    public int label;
    public Object result;
    public final LookingForLoader this$0;

    public FlagContinuation(LookingForLoader lookingForLoader, CoroutineContinuation continuation) {
        super(continuation);
        this.this$0 = lookingForLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters buildLookingFor with this continuation rather than a new one.
        return this.this$0.buildLookingFor(this);
    }
}

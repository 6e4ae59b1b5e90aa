/*
 * Holds the paused state of AppUtilsKt.retryWithDelay. Alongside the resumed value, it carries
 * int, long, function and Throwable fields that the paused call can keep between resumptions.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ExecutionContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public int endIndex;

    public int startIndex;

    public long delayMillis;

    public Function1 upperBound;

    public Function1 lowerBound;

    public Throwable error;

    public ExecutionContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        // Resuming calls retryWithDelay with zero or null for every argument except the
        // continuation, which is this frame.
        return AppUtilsKt.retryWithDelay(0, null, 0L, null, this);
    }
}

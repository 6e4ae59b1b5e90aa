/*
 * Holds the paused state of AppUtilsKt.readUriInBackground. Resuming stores the value in result
 * and sets the sign bit of stateBits. It then calls readUriInBackground again, with this frame
 * first and null for the other two arguments.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public LoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return AppUtilsKt.readUriInBackground(this, null, null);
    }
}

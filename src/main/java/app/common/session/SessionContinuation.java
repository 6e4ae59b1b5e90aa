package app.common.session;

import app.filter.UserFilter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Keeps a LookingForSaver and a UserFilter while execute is suspended, plus the label
 * and result.
 */
public final class SessionContinuation extends ContinuationImpl {
    public LookingForSaver L$0;
    public UserFilter L$1;
    public int label;
    public Object result;
    public final LookingForSaver this$0;

    public SessionContinuation(LookingForSaver lookingForSaver, Continuation continuation) {
        super(continuation);
        this.this$0 = lookingForSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute with this continuation so the saved fields and label are
        // reused.
        return this.this$0.execute(null, this);
    }
}

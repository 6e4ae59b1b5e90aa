/*
 * Keeps a suspended ProfileRepositoryImpl call, holding an int in I$0 and the repository in L$0
 * with the label and the resumed result.
 */
package app.profile.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RankContinuation extends ContinuationImpl {
    public int I$0;
    public ProfileRepositoryImpl L$0;
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    public RankContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // fetchCount is re-entered with 0 as its int and this object, once label 1 has become
        // -2147483647.
        return this.this$0.fetchCount(0, this);
    }
}

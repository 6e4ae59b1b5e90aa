/*
 * Keeps a suspended ProfileRepositoryImpl call with the repository in L$0 and a String in L$1,
 * plus the label and the resumed result.
 */
package app.profile.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BioContinuation extends ContinuationImpl {
    public ProfileRepositoryImpl L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    public BioContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // fetchByToken is re-entered with a null String and this object, after label's sign bit is
        // set, so 2 becomes -2147483646.
        return this.this$0.fetchByToken(null, this);
    }
}

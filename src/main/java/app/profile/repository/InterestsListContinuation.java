/*
 * Keeps a suspended ProfileRepositoryImpl call, with the repository in L$0 and a raw List in L$1,
 * plus the label and the resumed value.
 */
package app.profile.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class InterestsListContinuation extends ContinuationImpl {
    public ProfileRepositoryImpl L$0;
    public List L$1;
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    public InterestsListContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming calls saveAll with a null list and this object. The sign bit has turned label 3
        // into -2147483645 first.
        return this.this$0.saveAll(null, this);
    }
}

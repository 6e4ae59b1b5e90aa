/*
 * Keeps a suspended ProfileRepositoryImpl call between suspension and resumption, holding the
 * repository in L$0 and a String in L$1 plus the label and result.
 */
package app.profile.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PhotosContinuation extends ContinuationImpl {
    public ProfileRepositoryImpl L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    public PhotosContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // fetchByEmail receives null for its String and this object, after label 3 has turned into
        // -2147483645.
        return this.this$0.fetchByEmail(null, this);
    }
}

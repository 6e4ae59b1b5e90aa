package app.profile.repository;

import continuations.Continuation2;
import coroutines.CoroutineContinuation;

/**
 * Keeps a ProfileRepositoryImpl and a String while fetchProfile is suspended, plus the label and
 * result.
 */
public final class NameContinuation extends Continuation2 {
    public ProfileRepositoryImpl L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    public NameContinuation(ProfileRepositoryImpl profileRepositoryImpl, CoroutineContinuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchProfile with this continuation, so the stored label decides where it
        // continues.
        return this.this$0.fetchProfile(null, this);
    }
}

/*
 * Keeps a suspended ProfileRepositoryImpl call between suspension and resumption, holding the
 * repository in L$0 and a Gender in L$1 with the label and result.
 */
package app.profile.repository;

import app.config.Gender;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SettingsContinuation extends ContinuationImpl {
    public ProfileRepositoryImpl L$0;
    public Gender L$1;
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    public SettingsContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resuming calls saveSettings with a null Gender and this object as the continuation, once
        // the sign bit has turned label 1 into -2147483647.
        return this.this$0.saveSettings(null, this);
    }
}

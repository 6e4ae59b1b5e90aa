/*
 * Resumes ConfigEntriesProvider.loadConfigEntries after a suspension: invokeSuspend stores the
 * resumed value in result, sets the sign bit of label to mark the call as a resumption, then
 * re-enters loadConfigEntries with this object.
 */
package app.config3;

import coroutine.context.Continuation2;
import coroutine.internal.SuspendContinuation;

/**
 * Continuation for ConfigEntriesProvider.loadConfigEntries.
 */
public final class RepositoryCallContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final ConfigEntriesProvider repository;

    public RepositoryCallContinuation(ConfigEntriesProvider repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return repository.loadConfigEntries(this);
    }
}

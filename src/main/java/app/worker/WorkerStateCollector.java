/*
 * Stores the resume value and label of a suspended ChatBackgroundTask.syncChat call, and re-enters
 * syncChat with itself on resume.
 */
package app.worker;

import app.chat2.ChatBackgroundTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerStateCollector extends ContinuationImpl {

    public Object result;
    public int label;
    public WorkerState state;
    public ChatBackgroundTask store;
    public final ChatBackgroundTask owner;


    public WorkerStateCollector(ChatBackgroundTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 and keeps the low bits, so label 2 becomes 0x80000002; null is then passed
        // in place of syncChat's first argument.
        label |= Integer.MIN_VALUE;
        return owner.syncChat(null, this);
    }
}

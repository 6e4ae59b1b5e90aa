/*
 * Keeps the suspended state of ChatBackgroundTask.run. On resumption it saves the result, sets the
 * sign bit of label, and passes itself back to run on the fixed backgroundTask, leaving the task
 * slot as it was.
 */
package app.chat2;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

public final class ChatWorkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ChatBackgroundTask task;
    public final ChatBackgroundTask backgroundTask;

    public ChatWorkContinuation(ChatBackgroundTask chatBackgroundTask, Continuation continuation) {
        super(continuation);
        this.backgroundTask = chatBackgroundTask;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.backgroundTask.run(this);
    }
}

/*
 * Resumes ChatBackgroundTask.run: invokeSuspend stores the result, sets the top bit of label, and
 * calls run on backgroundTask with this object. invokeSuspend neither reads nor writes the task
 * field.
 */
package app.chat2;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

public final class ChatTimestampContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ChatBackgroundTask task;
    public final ChatBackgroundTask backgroundTask;

    public ChatTimestampContinuation(ChatBackgroundTask chatBackgroundTask, Continuation continuation) {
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

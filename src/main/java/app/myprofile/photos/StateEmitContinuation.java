/*
 * Continuation that MappingCollector.emit resumes through. invokeSuspend keeps the result, flags
 * label and calls emit again, passing null and itself.
 */
package app.myprofile.photos;

import app.chats.room.MappingCollector;

public final class StateEmitContinuation extends Gc.c_2 {
    public final MappingCollector owner;
    public int label;
    public Object result;

    public StateEmitContinuation(MappingCollector owner, Ec.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the low bits, so a label of 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}

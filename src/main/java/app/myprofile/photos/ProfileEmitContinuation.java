/*
 * Resumption point for MappingCollector.emit. invokeSuspend stores the result, marks label and
 * re-enters emit with this object as its continuation.
 */
package app.myprofile.photos;

import app.chats.room.MappingCollector;

public final class ProfileEmitContinuation extends Gc.c_2 {
    public final MappingCollector owner;
    public int label;
    public Object result;

    public ProfileEmitContinuation(MappingCollector owner, Ec.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so a label of 1 becomes Integer.MIN_VALUE + 1 and the lower
        // bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}

/*
 * Continuation for MappingCollector.emit. On resume it saves the result, sets the top bit of label
 * and calls emit with a null value and itself.
 */
package app.notifications6;

import app.chats.room.MappingCollector;

public final class FlowEmitContinuation extends Gc.c_2 {
    public final MappingCollector owner;
    public int label;
    public Object result;

    public FlowEmitContinuation(MappingCollector owner, Ec.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low 31 bits of label are untouched, so a label of 1 reads as Integer.MIN_VALUE + 1
        // afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}

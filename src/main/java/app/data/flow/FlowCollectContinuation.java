/*
 * Suspended state for MappingCollector.emit: when resumed it records the incoming value in result
 * and calls emit again with a null value and this continuation.
 */
package app.data.flow;

import app.chats.room.MappingCollector;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

public final class FlowCollectContinuation extends BaseContinuation {
    public final MappingCollector flow;
    public Object result;
    public int label;

    public FlowCollectContinuation(MappingCollector MappingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flow = MappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added while the saved step in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

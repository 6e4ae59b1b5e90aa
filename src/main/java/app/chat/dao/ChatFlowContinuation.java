/*
 * Keeps what a suspended emit call on a MappingCollector needs in order to resume: the resumed
 * value and the label.
 */
package app.chat.dao;

import app.chats.room.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector this$0;

    public ChatFlowContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored and the sign bit of label is set, so label 1 becomes
        // -2147483647. Then emit is re-entered with null as its value and this object as the
        // continuation.
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

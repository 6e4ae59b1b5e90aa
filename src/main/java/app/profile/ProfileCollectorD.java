/*
 * Carries a suspended MappingCollector.emit call's resume value and label, and re-enters emit with
 * itself when resumed.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.chats.room.MappingCollector;

public final class ProfileCollectorD extends ContinuationImpl {

    public Object result;

    public int label;
    public final MappingCollector source;


    public ProfileCollectorD(MappingCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label and keeps the low bits, so label 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}

/*
 * Continuation for a suspended emit on a MappingCollector. On resume it stores the value and
 * re-enters emit with itself, so emit can carry on from the saved point.
 */
package app.zenlevel;

import app.home.tasks.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public CollectContinuation(MappingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Setting the sign bit marks a resume; OR leaves the saved state in the lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

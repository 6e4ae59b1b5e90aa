/*
 * Resumes a suspended FlowMapper.emit: invokeSuspend saves the delivered result, sets the top bit
 * of label, and calls emit again with a null value and this object.
 */
package app.chat.stream;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

import flow.collect.FlowMapper;

public final class FlowMapperContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper flowMapper;

    public FlowMapperContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}

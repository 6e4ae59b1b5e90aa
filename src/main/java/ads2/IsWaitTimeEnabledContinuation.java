/*
 * Holds the suspended state of IsWaitTimeEnabledUseCase.execute and resumes it by recording the
 * delivered result, flagging label and calling execute again.
 */
package ads2;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

/**
 * Resumption state for IsWaitTimeEnabledUseCase.execute.
 */
public final class IsWaitTimeEnabledContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IsWaitTimeEnabledUseCase useCase;

    public IsWaitTimeEnabledContinuation(IsWaitTimeEnabledUseCase isWaitTimeEnabledUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = isWaitTimeEnabledUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute with this object as its continuation.
        return this.useCase.execute(null, this);
    }
}

/*
 * Resumes a suspended InterstitialWaitUseCase.execute: each invokeSuspend stores the incoming
 * result, sets the top bit of label, and re-enters execute on waitUseCase with this object as
 * continuation.
 */
package ads2;

import continuations.ContinuationImpl;

import coroutine.context.Continuation;

/**
 * Resumption state for InterstitialWaitUseCase.execute. waitUseCase is the fixed receiver, and
 * useCase is a mutable slot.
 */
public final class WaitForAdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public InterstitialWaitUseCase useCase;
    public final InterstitialWaitUseCase waitUseCase;

    public WaitForAdContinuation(InterstitialWaitUseCase interstitialWaitUseCase, Continuation continuation) {
        super(continuation);
        this.waitUseCase = interstitialWaitUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // No input is passed again, so only what this object holds, such as result and useCase,
        // carries over.
        return this.waitUseCase.execute(null, this);
    }
}

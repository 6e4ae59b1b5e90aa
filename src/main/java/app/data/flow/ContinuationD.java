/*
 * Keeps the suspended state of ProfileFileUploadUseCase.uploadProfileFile, with useCase as a slot
 * for a value held across a suspension, and resumes by calling that method again with itself.
 */
package app.data.flow;

import coroutine.context.Continuation2;
import coroutine.internal.BaseContinuation;

public final class ContinuationD extends BaseContinuation {
    public final ProfileFileUploadUseCase owner;
    public ProfileFileUploadUseCase useCase;
    public Object result;
    public int label;

    public ContinuationD(ProfileFileUploadUseCase ProfileFileUploadUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = ProfileFileUploadUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the low bits still hold the step to resume at.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadProfileFile(null, this);
    }
}

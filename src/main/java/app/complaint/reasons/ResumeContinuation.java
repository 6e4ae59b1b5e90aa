/*
 * Continuation frame for SendReportUseCase.sendReport that keeps that call's state across a
 * suspension. On resume it stores the result and sets the label's high bit. It then calls
 * sendReport again with a null first argument and itself, so the method can read its saved state
 * from this object.
 */
package app.complaint.reasons;

import coroutine.context.Continuation;
import coroutine.jvm.ContinuationBase;

public final class ResumeContinuation extends ContinuationBase {
   public SendReportUseCase spilledUseCase;
   public Object result;
   public int label;
   public final SendReportUseCase useCase;

   public ResumeContinuation(SendReportUseCase heartFilter, Continuation continuation) {
      super(continuation);
      this.useCase = heartFilter;
   }

   @Override
   public final Object invokeSuspend(Object objResult) {
      this.result = objResult;
      // high bit marks the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.useCase.sendReport(null, this);
   }
}

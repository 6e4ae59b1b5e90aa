/*
 * Resumes a pending MappingCollector.emit: it keeps the value it was resumed with, flags the
 * resume in label, and calls emit with a null value and itself.
 */
package app.zenlevel;

import app.home.tasks.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class EmitContinuation extends ContinuationImpl {
        public Object result;
        public int label;
        public final MappingCollector flow;

        public EmitContinuation(MappingCollector flow, Continuation completion) {
            super(completion);
            this.flow = flow;
        }

        @Override
        public final Object invokeSuspend(Object data) {
            this.result = data;
            // Only the top bit changes here, so the resume point that the lower bits of label
            // record is kept.
            this.label |= Integer.MIN_VALUE;
            return this.flow.emit(null, this);
        }
    }

package app.flow;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Both steps run for every exception: the callback first, then the error state.
 */
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1 onError;
    public final Flow logger;

    public ExceptionHandler(Function1 function1, Flow flowState) {
        super(CoroutineExceptionHandler.Key);
        this.onError = function1;
        this.logger = flowState;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        MutableStateFlow b0_2Var;
        Function1 function1 = this.onError;
        // onError may be null; the state is only set when it is a MutableStateFlow.
        if (function1 != null) {
            function1.invoke(th);
        }
        Flow flowState = this.logger;
        if (flowState instanceof MutableStateFlow) {
            b0_2Var = (MutableStateFlow) flowState;
        } else {
            b0_2Var = null;
        }
        if (b0_2Var != null) {
            b0_2Var.setValue(th);
        }
    }
}

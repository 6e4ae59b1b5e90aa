package app.flow;

import ke.b0_2;

/**
 * Both steps run for every exception: the callback first, then the b0_2 logger.
 */
public final class ExceptionHandler extends Ec.a_2 implements he.z_2 {
    public final Oc.b_2 onError;
    public final ke.h logger;

    public ExceptionHandler(Oc.b_2 function1, ke.h flowState) {
        super(he.y_2.b);
        this.onError = function1;
        this.logger = flowState;
    }

    @Override
    public final void handleException(Ec.i_2 context, Throwable th) {
        b0_2 b0_2Var;
        Oc.b_2 function1 = this.onError;
        // onError may be null; the logger is only told when it is a b0_2.
        if (function1 != null) {
            function1.invoke(th);
        }
        ke.h flowState = this.logger;
        if (flowState instanceof b0_2) {
            b0_2Var = (b0_2) flowState;
        } else {
            b0_2Var = null;
        }
        if (b0_2Var != null) {
            b0_2Var.a(th);
        }
    }
}

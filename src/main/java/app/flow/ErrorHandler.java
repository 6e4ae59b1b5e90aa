/*
 * Turns one throwable, or null, into calls on a state holder from the owning dialog fragment. Each
 * invoke builds a new instance through create, which keeps the owner and stores the argument in
 * error, and runs it right away. A 401 HttpError is reported as unauthorized, any other HttpError
 * as an HTTP error, ExceptionResult and Result by their own methods, and the rest inside an
 * UnexpectedError.
 */
package app.flow;

import app.error.ExceptionResult;
import app.error.HttpError;
import app.error.Result;
import app.error.UnexpectedError;
import app.state.ScreenStateHolder;

public final class ErrorHandler extends Gc.i_2 implements Oc.c_2 {
    public Object error;
    public final BaseBindingDialogFragment owner;

    public ErrorHandler(BaseBindingDialogFragment baseBindingDialogFragment, Ec.d continuation) {
        super(2, continuation);
        this.owner = baseBindingDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        b7.w_2.X(obj);
        Throwable th = (Throwable) this.error;
        ScreenStateHolder stateHolder = this.owner.createTransformer();
        if (th != null) {
            // Checked before the other types, so an HttpError never reaches the later branches.
            if (th instanceof HttpError) {
                HttpError httpError = (HttpError) th;
                if (httpError.getCode() == 401) {
                    stateHolder.onUnauthorized(httpError);
                } else {
                    stateHolder.onHttpError(httpError);
                }
            } else if (th instanceof ExceptionResult) {
                stateHolder.onException((ExceptionResult) th);
            } else if (th instanceof Result) {
                stateHolder.onError((Result) th);
            } else {
                stateHolder.onError(new UnexpectedError(0, 3, null, th));
            }
        }
        // Runs for null too, so a null input clears the shown flag.
        stateHolder.setErrorShown(th != null);
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        ErrorHandler errorHandler = new ErrorHandler(this.owner, continuation);
        errorHandler.error = obj;
        return errorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorHandler) create((Throwable) obj, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}

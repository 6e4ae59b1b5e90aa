/*
 * Dispatches one throwable, or null, to a state holder the owning screen fragment returns from
 * createAnimatorConfig. A call to invoke goes through create, which gives a new instance the owner
 * and stores the argument in error, then runs it at once. Errors are sorted by type, with HTTP
 * errors split by status code and unknown throwables wrapped in UnexpectedError, and the shown
 * flag ends up true exactly when a throwable was given.
 */
package app.flow;

import app.error.ExceptionResult;
import app.error.HttpError;
import app.error.Result;
import app.error.UnexpectedError;
import app.state.ScreenStateHolder;

public final class ErrorObserver extends Gc.i_2 implements Oc.c_2 {
    public Object error;
    public final BaseScreenFragment owner;

    public ErrorObserver(BaseScreenFragment baseScreenFragment, Ec.d continuation) {
        super(2, continuation);
        this.owner = baseScreenFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fc.a_2 coroutineSingletons = Fc.a_2.COROUTINE_SUSPENDED;
        b7.w_2.X(obj);
        Throwable th = (Throwable) this.error;
        ScreenStateHolder stateHolder = this.owner.createAnimatorConfig();
        if (th != null) {
            if (th instanceof HttpError) {
                HttpError httpError = (HttpError) th;
                // Only 401 is special: code 401 calls onUnauthorized, while 403 or 500 call
                // onHttpError.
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
        // Also reached with null, which sets the flag to false.
        stateHolder.setErrorShown(th != null);
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        ErrorObserver errorObserver = new ErrorObserver(this.owner, continuation);
        errorObserver.error = obj;
        return errorObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorObserver) create((Throwable) obj, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}

/*
 * Routes one throwable, possibly null, to a state holder obtained from the owning dialog fragment.
 * invoke calls create, which makes a fresh instance holding the owner and the argument in error,
 * then runs invokeSuspend on it at once. HTTP 401 goes to onUnauthorized, other HTTP codes to
 * onHttpError, ExceptionResult and Result to their own handlers, and any other throwable is
 * wrapped in UnexpectedError. Last, the shown flag is set to whether a throwable was given.
 */
package app.flow;

import app.error.ExceptionResult;
import app.error.HttpError;
import app.error.Result;
import app.error.UnexpectedError;
import app.state.ScreenStateHolder;

public final class AuthErrorHandler extends Gc.i_2 implements Oc.c_2 {
    public Object error;
    public final BaseBindingDialogFragment owner;

    public AuthErrorHandler(BaseBindingDialogFragment baseBindingDialogFragment, Ec.d continuation) {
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
            // HttpError is tested first, so a value that also matches a later type only reaches
            // the HTTP handlers.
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
        stateHolder.setErrorShown(th != null);
        return Ac.A_2.a;
    }

    @Override
    public final Ec.d create(Object obj, Ec.d continuation) {
        AuthErrorHandler authErrorHandler = new AuthErrorHandler(this.owner, continuation);
        authErrorHandler.error = obj;
        return authErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthErrorHandler) create((Throwable) obj, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}

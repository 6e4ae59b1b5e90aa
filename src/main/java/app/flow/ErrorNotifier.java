/*
 * Sends one throwable, or null, to a state holder taken from the owning screen fragment through
 * createAnimatorConfig. invoke casts the argument, lets create copy the owner into a new instance
 * holding it in error, and runs that instance immediately. An HttpError is split by code,
 * ExceptionResult and Result go to their own handlers, and others are wrapped in UnexpectedError
 * before the shown flag is updated.
 */
package app.flow;

import app.error.ExceptionResult;
import app.error.HttpError;
import app.error.Result;
import app.error.UnexpectedError;
import app.state.ScreenStateHolder;

public final class ErrorNotifier extends Gc.i_2 implements Oc.c_2 {
    public Object error;
    public final BaseScreenFragment owner;

    public ErrorNotifier(BaseScreenFragment baseScreenFragment, Ec.d continuation) {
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
            // This check comes first, so an HttpError that also matches a later type is handled
            // only here.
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
        ErrorNotifier errorNotifier = new ErrorNotifier(this.owner, continuation);
        errorNotifier.error = obj;
        return errorNotifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument passes the Throwable cast and reaches the null path, which only clears
        // the shown flag.
        return ((ErrorNotifier) create((Throwable) obj, (Ec.d) obj2)).invokeSuspend(Ac.A_2.a);
    }
}

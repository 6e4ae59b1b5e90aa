/*
 * Runs as a suspend lambda that takes a Throwable, which may be null, and reports it on the
 * ErrorView that the captured AddCreditsFragment creates. create stores the throwable in L$0, and
 * invoke runs the body at once without suspending. The error is routed by type in this order:
 * HttpError, split on status 401, then ExceptionResult, then Result. Any other throwable is
 * wrapped in an UnexpectedError. Afterwards the view's loading flag is set according to whether a
 * throwable was given.
 */
package addcredits2;

import data.ActivityDao;
import app.error.ExceptionResult;
import app.error.HttpError;
import error.Result;
import app.error.UnexpectedError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.ErrorView;

public final class ErrorHandler extends SuspendLambda implements Function2 {
    public final AddCreditsFragment $onFailed;
    /**
     * Holds the throwable passed to create; invokeSuspend reads it back as its input.
     */
    public Object L$0;

    public ErrorHandler(AddCreditsFragment addCreditsFragment, Continuation continuation) {
        super(2, continuation);
        this.$onFailed = addCreditsFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorHandler errorHandler = new ErrorHandler(this.$onFailed, continuation);
        errorHandler.L$0 = obj;
        return errorHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ErrorHandler errorHandler = (ErrorHandler) create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        ActivityDao activityDao = AddCreditsFragment.activityDao;
        ErrorView errorView = this.$onFailed.createAnimatorConfig();
        // A null throwable skips all reporting, and only the loading flag below changes, to false.
        if (th != null) {
            if (th instanceof HttpError) {
                HttpError httpError = (HttpError) th;
                // Status 401 goes to onUnauthorized; any other code, for example 500, goes to
                // onHttpError.
                if (httpError.getCode() == 401) {
                    errorView.onUnauthorized(httpError);
                } else {
                    errorView.onHttpError(httpError);
                }
            } else if (th instanceof ExceptionResult) {
                errorView.onExceptionResult((ExceptionResult) th);
            } else if (th instanceof Result) {
                errorView.onResult((Result) th);
            } else {
                // Any other throwable, such as an IllegalStateException, is placed as the last
                // argument of a new UnexpectedError, which is then reported through onResult.
                errorView.onResult(new UnexpectedError(0, 3, null, th));
            }
        }
        // The flag is true exactly when a throwable was handled above and false when it was null.
        errorView.setLoading(th != null);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that turns one collected string into a dialog on the fragment. create stores the
 * string. invokeSuspend builds an AlertDialog whose message is a formatted resource containing
 * that string, whose positive button hands the fragment and the string to
 * EmailDialogClickListener, and whose negative button does nothing.
 */
package app.chat.dialog;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Shows an alert dialog whose message includes the collected string.
 */
public final class ShowEmailDialogLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Set only by create; it is the value the dialog shows and passes on.
     */
    public Object email;
    public final WelcomeFragment fragment;

    public ShowEmailDialogLambda(WelcomeFragment fragment, Continuation continuation) {
        super(2, continuation);

        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object email, Continuation continuation) {
        ShowEmailDialogLambda lambda = new ShowEmailDialogLambda(fragment, continuation);
        lambda.email = email;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a String or null; the body runs synchronously, and Unit is
        // returned.
        ShowEmailDialogLambda lambda = (ShowEmailDialogLambda) create((String) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        String email = (String)this.email;

        //
        // Prepare the AlertDialog
        //

        WelcomeFragment fragment = this.fragment;

        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while it is.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.requireContext());
        alertBuilder.setTitle(2132017911);
        // getString substitutes the email into the format resource as its first argument.
        alertBuilder.setMessage(fragment.getString(2132017910, email));

        EmailDialogClickListener positiveClickListener =
                new EmailDialogClickListener(fragment, email);
        alertBuilder.setPositiveButton(2132017394, positiveClickListener);

        NoOpClickListener negativeClickListener =
                new NoOpClickListener();
        alertBuilder.setNegativeButton(2132017295, negativeClickListener);

        //
        // Create and show the AlertDialog
        //

        alertBuilder.create().show();

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows one PromotionLeftTime in the hours, minutes and seconds text views.
 * create stores the emitted value in the new instance's result, and invoke runs that instance's
 * body at once and returns Unit. invokeSuspend rethrows a failed result before writing the three
 * fields.
 */
package app.specialoffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screens.ProfileCompactBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Updates the hours:minutes:seconds view with the values from [PromotionLeftTime].
 */
public final class TimeLeftViewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ProfileCompactBinding views;

    public TimeLeftViewUpdater(ProfileCompactBinding views, Continuation completion) {
        super(2, completion);
        this.views = views;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TimeLeftViewUpdater continuation = new TimeLeftViewUpdater(views, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a PromotionLeftTime, or the cast throws ClassCastException before any view
        // changes.
        TimeLeftViewUpdater continuation = (TimeLeftViewUpdater) create((PromotionLeftTime) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PromotionLeftTime value = (PromotionLeftTime) this.result;
        // Numbers are written without padding: 5 seconds shows as "5", not "05".
        this.views.hoursView.setText(String.valueOf(value.hours));
        this.views.minutesView.setText(String.valueOf(value.minutes));
        this.views.secondsView.setText(String.valueOf(value.seconds));
        return Unit.INSTANCE;
    }
}

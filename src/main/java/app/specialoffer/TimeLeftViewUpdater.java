package app.specialoffer;

import Ac.Unit;
import app.functions.Function2;
import app.profile.ProfileCompactBinding;
import app.coroutines.impl.CoroutineSingletons;
import billing.ResultKt;
import coroutine.context.Continuation2;
import coroutine.internal.ContinuationImpl;

/**
 * Updates the hours:minutes:seconds view with the values from [PromotionLeftTime].
 */
public final class TimeLeftViewUpdater extends ContinuationImpl implements Function2 {
    public Object result;
    public final ProfileCompactBinding views;

    public TimeLeftViewUpdater(ProfileCompactBinding views, Continuation2 completion) {
        super(2, completion);
        this.views = views;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        TimeLeftViewUpdater continuation = new TimeLeftViewUpdater(views, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a PromotionLeftTime, or the cast throws. The body runs synchronously, and
        // the result is always Unit.
        TimeLeftViewUpdater continuation = (TimeLeftViewUpdater) create((PromotionLeftTime) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PromotionLeftTime value = (PromotionLeftTime) this.result;
        // Values are shown without zero padding. Five minutes shows as "5", not "05", so the width
        // of each view changes as the timer runs.
        this.views.hoursView.setText(String.valueOf(value.hours));
        this.views.minutesView.setText(String.valueOf(value.minutes));
        this.views.secondsView.setText(String.valueOf(value.seconds));
        return Unit.INSTANCE;
    }
}

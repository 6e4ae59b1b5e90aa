package my.profile.screen;

import Ac.Unit;
import databinding.FragmentMyProfileViewBinding;
import app.functions.Function2;
import app.coroutines.impl.CoroutineSingletons;
import billing.ResultKt;
import coroutine.context.Continuation2;
import coroutine.internal.ContinuationImpl;

/**
 * Sets the received string resource id on the profile's countView.
 */
public final class ProfileCountBinder extends ContinuationImpl implements Function2 {
    public int count;
    public final FragmentMyProfileViewBinding views;

    public ProfileCountBinder(FragmentMyProfileViewBinding views, Continuation2 completion) {
        super(2, completion);
        this.views = views;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        ProfileCountBinder continuation = new ProfileCountBinder(views, completion);
        // The emitted Number is unboxed here. A null emission throws NullPointerException.
        continuation.count = ((Number) obj).intValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation2 continuation2 = (Continuation2) obj2;
        // intValue is boxed back to an Integer for create, which unboxes it again.
        ProfileCountBinder continuation = (ProfileCountBinder) create(intValue, continuation2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int value = this.count;
        // setText(int) treats the value as a string resource id, not as a number to print. An
        // unknown id throws Resources.NotFoundException.
        views.countView.setText(value);
        return Unit.INSTANCE;
    }
}

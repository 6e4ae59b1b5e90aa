/*
 * Coroutine body that shows one emitted int in the profile's countView, where setText(int) takes
 * it as a string resource id rather than a number to print. create unboxes the value into count on
 * a new instance, and invoke runs that instance's body at once.
 */
package my.profile.screen;

import kotlin.Unit;
import databinding.FragmentMyProfileViewBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sets the received string resource id on the profile's countView.
 */
public final class ProfileCountBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;
    public final FragmentMyProfileViewBinding views;

    public ProfileCountBinder(FragmentMyProfileViewBinding views, Continuation completion) {
        super(2, completion);
        this.views = views;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ProfileCountBinder continuation = new ProfileCountBinder(views, completion);
        continuation.count = ((Number) obj).intValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value is unboxed here and boxed again when passed to create, which unboxes it into
        // count.
        int intValue = ((Number) obj).intValue();
        Continuation continuation2 = (Continuation) obj2;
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
        // An int that is not a string resource id makes setText throw Resources.NotFoundException.
        views.countView.setText(value);
        return Unit.INSTANCE;
    }
}

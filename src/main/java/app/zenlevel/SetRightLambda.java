/*
 * Suspend lambda that triggers a right swipe through BrivoFenFragment.swipeCard. Each invoke
 * builds a new instance, runs its body once and returns Unit, because nothing in it suspends.
 */
package app.zenlevel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.yuyakaido.android.cardstackview.Direction;

/**
 * Suspend lambda that takes Unit and swipes the current card to the right. The field named
 * viewModel holds the BrivoFenFragment.
 */
public final class SetRightLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrivoFenFragment viewModel;

    public SetRightLambda(BrivoFenFragment brivoFenFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = brivoFenFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The Unit input carries nothing, so only the fragment is passed on to the new instance.
        return new SetRightLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        // The cast to Unit rejects any other input with ClassCastException before swipeCard is
        // called.
        var lam = (SetRightLambda) create((Unit) value, (Continuation) object);
        Unit unit = Unit.INSTANCE;
        lam.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The direction constant is the only difference from the left-swipe lambda; both go
        // through the same static swipeCard helper.
        BrivoFenFragment.swipeCard(this.viewModel, Direction.Right);
        return Unit.INSTANCE;
    }
}

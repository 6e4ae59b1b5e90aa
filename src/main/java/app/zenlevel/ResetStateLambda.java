/*
 * Suspend lambda that resets the profile screen state whenever it is invoked. It empties the
 * profile list, turns loading on and clears the current item, and it never suspends. The incoming
 * value is cast to ApiResponse but not otherwise used.
 */
package app.zenlevel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import either.ApiResponse;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrivoFenViewModel owner;

    public ResetStateLambda(BrivoFenViewModel brivoFenViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = brivoFenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is dropped; a fresh instance only binds the new continuation to the same view
        // model.
        return new ResetStateLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        // A value that is not an ApiResponse fails here with ClassCastException before any state
        // is changed.
        var lam = (ResetStateLambda) create((ApiResponse) value, (Continuation) object);
        Unit unit = Unit.INSTANCE;
        lam.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // This only throws if the incoming object is a failure result; invoke always passes Unit,
        // so that path does not throw.
        ResultKt.throwOnFailure(object);
        BrivoFenViewModel viewModel = this.owner;
        // The three writes run in a fixed order: the list is emptied, loading is set, then the
        // current item is cleared.
        viewModel.profilesState.setValue(EmptyList.INSTANCE);
        viewModel.getLoadingState().setValue(true);
        viewModel.getCurrentState().setValue(null);
        return Unit.INSTANCE;
    }
}

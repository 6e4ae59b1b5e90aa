/*
 * Reacts to each LoadMode it receives by starting a load for one of three lists on the
 * StepViewModel, but only when that list's current value is still null. create stores the mode in
 * item on a fresh instance, and invokeSuspend reads it back and picks the load by ordinal.
 */
package app.profile;

import billing.w_2;
import app.flow.BaseViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.safety.LoadMode;

public final class LoadTriggerObserver extends SuspendLambda implements Function2 {

    /**
     * Set by create; holds the LoadMode being handled and is cast back in invokeSuspend.
     */
    public Object item;

    public final StepViewModel viewModel;


    public LoadTriggerObserver(StepViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadTriggerObserver consumer = new LoadTriggerObserver(viewModel, continuation);
        consumer.item = obj;
        return consumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadTriggerObserver consumer = (LoadTriggerObserver) create((LoadMode) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        consumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.X(obj);

        LoadMode mode = (LoadMode) item;

        StepViewModel viewModel = this.viewModel;

        // Throws NullPointerException here if the view model is null, before any list is read.
        viewModel.getClass();
        int ordinal = mode.ordinal();
        // Ordinal 5 checks sexuality, 6 checks bodyType and 7 checks relationshipStatus; any other
        // ordinal launches nothing. For example, ordinal 6 with bodyType still null launches
        // LoadFirstValueContinuation, while a non-null list skips the load.
        if (ordinal != 5) {
            if (ordinal != 6) {
                if (ordinal == 7 && ((List) viewModel.relationshipStatus.getValue()) == null) {
                    BaseViewModel.launchScoped(viewModel, null, null, null, null, new LoadThirdValueContinuation(viewModel, null), 31);
                }
            } else if (((List) viewModel.bodyType.getValue()) == null) {
                BaseViewModel.launchScoped(viewModel, null, null, null, null, new LoadFirstValueContinuation(viewModel, null), 31);
            }
        } else if (((List) viewModel.sexuality.getValue()) == null) {
            BaseViewModel.launchScoped(viewModel, null, null, null, null, new LoadSecondValueContinuation(viewModel, null), 31);
        }
        return Unit.INSTANCE;
    }
}

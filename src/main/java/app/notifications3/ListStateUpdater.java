/*
 * Suspend lambda that takes a freshly loaded list and publishes it to NotificationsViewModel. The
 * list goes to items, and the loading and refreshing flags come from whether it is empty. create
 * stores the list in value, and invoke builds such an instance and runs its body at once.
 */
package app.notifications3;

import Ac.Unit;
import app.coroutines.impl.CoroutineSingletons;
import app.functions.Function2;

import billing.ResultKt;

import coroutine.context.Continuation2;

import coroutine.internal.ContinuationImpl;

import java.util.Collection;
import java.util.List;

public final class ListStateUpdater extends ContinuationImpl implements Function2 {
    public final NotificationsViewModel viewModel;
    public Object value;

    public ListStateUpdater(NotificationsViewModel NotificationsViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = NotificationsViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ListStateUpdater ListStateUpdater = new ListStateUpdater(this.viewModel, continuation2);
        // The list arrives only through create, so invokeSuspend must run on the instance returned
        // here, not on the one that made it.
        ListStateUpdater.value = obj;
        return ListStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListStateUpdater ListStateUpdater = (ListStateUpdater) create((List) obj, (Continuation2) obj2);
        Unit unit =  Unit.INSTANCE;
        ListStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.value;
        NotificationsViewModel viewModel = this.viewModel;
        viewModel.items.j(list);
        // Example: an empty list sets isLoading true and isRefreshing false; a list of three sets
        // isLoading false and isRefreshing true. loadingState becomes false in both cases.
        boolean isEmpty = ((Collection) list).isEmpty();
        viewModel.isLoading.j(Boolean.valueOf(isEmpty));
        viewModel.isRefreshing.j(Boolean.valueOf(!isEmpty));
        viewModel.loadingState.j(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that appends one batch of profiles to the view model's list. It merges the batch
 * into profilesState, clears the loading flag, updates the empty flag and picks a current profile
 * if none is set. It never suspends, so invoke runs it to completion in one call.
 */
package app.zenlevel;

import app.brivofen.item.BrivoFenItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AppendItemsLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the batch passed to create; invokeSuspend reads it as a List.
     */
    public Object items;
    public final BrivoFenViewModel owner;

    public AppendItemsLambda(BrivoFenViewModel brivoFenViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = brivoFenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AppendItemsLambda lam = new AppendItemsLambda(this.owner, continuation);
        lam.items = value;
        return lam;
    }

    @Override
    public final Object invoke(Object list, Object object) {
        var lam = (AppendItemsLambda) create((List) list, (Continuation) object);
        Unit unit = Unit.INSTANCE;
        // The invokeSuspend result is ignored because the body finishes without suspending, so
        // Unit is always returned.
        lam.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        List items = (List) this.items;
        BrivoFenViewModel viewModel = this.owner;
        // The existing list is copied before the batch is added, and the copy is stored as the new
        // state; for example, [A, B] plus [C] becomes [A, B, C].
        ArrayList items2 = (ArrayList) CollectionsKt.toMutableList((Collection) viewModel.profilesState.getValue());
        items2.addAll((Collection) items);
        viewModel.profilesState.setValue(items2);
        viewModel.isLoadingState.setValue(false);
        // The empty flag reflects the merged list, so it is set only when no profiles remain.
        viewModel.isEmptyState.setValue(items2.isEmpty());
        // An existing current profile is kept; if it is null and the merged list is empty, it
        // stays null.
        if(viewModel.currentProfile == null) viewModel.currentProfile = (BrivoFenItem) CollectionsKt.firstOrNull(items2);
        return Unit.INSTANCE;
    }
}

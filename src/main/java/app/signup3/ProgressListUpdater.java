/*
 * A coroutine lambda that shows the codes of a list of RegistrationStep values in the binding's
 * step progress view. invoke builds a fresh instance through create, which stores the list, and
 * runs invokeSuspend once. That call maps each step to its integer code and hands the new list to
 * setData. Nothing suspends, so the view is updated inside invoke.
 */
package app.signup3;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.registration2.RegistrationStep;

import app.ui.binding2.StepsLayoutBinding;

import kotlin.ResultKt;

import com.evrevel.love.dating.meet.friends.ui.kit.StepProgressView;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProgressListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;

    public final StepsLayoutBinding owner;

    public ProgressListUpdater(StepsLayoutBinding stepsLayoutBinding, Continuation continuation) {
        super(2, continuation);
        this.owner = stepsLayoutBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressListUpdater progressListUpdater =
                new ProgressListUpdater(
                        this.owner,
                        (Continuation) continuation);
        // Kept as Object; invokeSuspend casts it back to List.
        progressListUpdater.items = obj;
        return progressListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressListUpdater progressListUpdater =
                (ProgressListUpdater) create(
                        (List) obj,
                        (Continuation) obj2);

        Unit unit =
                Unit.INSTANCE;

        progressListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // A null list passes this cast but throws NullPointerException when iterated below.
        List list = (List) this.items;

        StepsLayoutBinding stepsLayoutBinding = this.owner;

        // Only the step progress view of the binding is touched.
        StepProgressView stepProgressView = stepsLayoutBinding.stepProgress;

        Iterable
                iterable =

                list;

        // Collect the code of every registration method for the progress view.
        ArrayList arrayList =
                new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Codes keep list order, and every element must be a RegistrationStep. An empty list
        // still calls setData with an empty list.
        Iterator it = iterable.iterator();
        while
        (it.hasNext()) {
            // Example: three steps in the input give three Integer codes, in the same positions.
            arrayList.add(
                    Integer.valueOf
                            (((RegistrationStep) it.next()).code));
        }

        stepProgressView.setData(
                arrayList);

        return Unit.INSTANCE;
    }
}

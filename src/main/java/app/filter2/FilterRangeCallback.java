/*
 * Forwards each UserFilter to the fragment's listener as three values: the gender list, a
 * two-element list of age bounds, and a Boolean for online. invoke creates a fresh instance
 * holding the filter, runs it immediately and returns Unit.
 */
package app.filter2;

import app.filter.UserFilter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterRangeCallback extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FilterFragment host;

    public Object value;

    public FilterRangeCallback(FilterFragment filterFragment, Continuation continuation) {
        super(2, continuation);
        this.host = filterFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterRangeCallback filterRangeCallback = new FilterRangeCallback(host, continuation);
        filterRangeCallback.value = obj;
        return filterRangeCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterRangeCallback invoke = (FilterRangeCallback) create((UserFilter) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserFilter userFilter = (UserFilter) this.value;
        Function3 function3 = host.listener;
        // When the fragment has no listener, the filter is dropped without any call.
        if (function3 != null) {
            List genders = userFilter.getGenders();
            // Age is sent as boxed Integers in the order [width, height]. For example, a Size with
            // width 18 and height 35 becomes [18, 35], and getAge is read once per bound.
            function3.invoke(genders, CollectionsKt.listOf(new Integer[]{new Integer(userFilter.getAge().width), new Integer(userFilter.getAge().height)}), Boolean.valueOf(userFilter.getOnline()));
        }
        return Unit.INSTANCE;
    }
}

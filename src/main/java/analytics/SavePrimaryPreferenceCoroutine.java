/*
 * Suspend lambda that writes its int value, as a decimal string, to the LIKES_CAUGHT user property
 * on the owner's preferences EventListener. create copies the value and owner into a fresh
 * instance bound to the given continuation, and invoke runs that copy's body at once.
 */
package analytics;

import kotlin.Unit;

import app.analytics.AnalyticsEvents;
import app.events.EventListener;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class SavePrimaryPreferenceCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final int value;
    public final ProfileSettingsViewModel owner;


    public SavePrimaryPreferenceCoroutine(int i, Continuation continuation, ProfileSettingsViewModel profileSettingsViewModel) {
        super(1, continuation);
        this.owner = profileSettingsViewModel;
        this.value = i;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        ProfileSettingsViewModel profileSettingsViewModel = this.owner;
        return new SavePrimaryPreferenceCoroutine(this.value, continuation, profileSettingsViewModel);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> obj) {
        SavePrimaryPreferenceCoroutine savePrimaryPreferenceCoroutine = (SavePrimaryPreferenceCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it finishes within this call and Unit is returned.
        savePrimaryPreferenceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result handed in on resume before any property is written.
        ResultKt.throwOnFailure(obj);
        EventListener eventListener = this.owner.preferences;
        // For example, a value of 12 is stored as the string "12".
        String valueOf = String.valueOf(this.value);
        eventListener.setUserProperty(AnalyticsEvents.LIKES_CAUGHT, valueOf);
        return Unit.INSTANCE;
    }
}

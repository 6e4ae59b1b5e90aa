package analytics;

import Ac.Unit;

import app.analytics.AnalyticsEvents;
import app.events.EventListener;

import billing.ResultKt;

import coroutine.context.Continuation2;

import app.coroutines.impl.CoroutineSingletons;

import continuations.ContinuationImpl;

import functions.Function1;

/**
 * One-shot block that reports value as the LIKED_EACH_OTHER user property. It never suspends.
 */
public final class SaveSecondaryPreferenceCoroutine extends ContinuationImpl implements Function1 {
    public final int value;
    public final ProfileSettingsViewModel owner;


    public SaveSecondaryPreferenceCoroutine(int i, Continuation2 continuation, ProfileSettingsViewModel profileSettingsViewModel) {
        super(1, continuation);
        this.owner = profileSettingsViewModel;
        this.value = i;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        ProfileSettingsViewModel profileSettingsViewModel = this.owner;
        return new SaveSecondaryPreferenceCoroutine(this.value, continuation, profileSettingsViewModel);
    }

    @Override
    public final Object invoke(Object obj) {
        // The result of invokeSuspend is discarded, and Unit is always returned.
        SaveSecondaryPreferenceCoroutine saveSecondaryPreferenceCoroutine = (SaveSecondaryPreferenceCoroutine) create((Continuation2) obj);
        Unit unit = Unit.INSTANCE;
        saveSecondaryPreferenceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any property is written.
        ResultKt.throwOnFailure(obj);
        EventListener eventListener = this.owner.preferences;
        // The value is sent as decimal text, so 7 is sent as "7".
        String valueOf = String.valueOf(this.value);
        eventListener.setUserProperty(AnalyticsEvents.LIKED_EACH_OTHER, valueOf);
        return Unit.INSTANCE;
    }
}

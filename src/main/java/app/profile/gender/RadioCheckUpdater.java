/*
 * Keeps a two-button radio group in step with a Gender value: each value handed to invoke checks
 * the matching button. invoke builds a fresh instance through create carrying that value, runs
 * invokeSuspend at once with no suspension, and returns Unit.
 */
package app.profile.gender;

import Ac.Unit;
import Ac.UnknownTypeException;
import coroutines.SuspendLambda;
import functions.Function2;
import radio.RadioPairBinding;
import android.widget.RadioGroup;
import app.config.Gender;
import app.coroutines.impl.CoroutineSingletons;
import billing.ResultKt;
import com.evrevel.love.dating.meet.friends.R;
import coroutine.context.Continuation2;

public final class RadioCheckUpdater extends SuspendLambda implements Function2 {
    public final RadioPairBinding binding;
    public Object value;

    public RadioCheckUpdater(RadioPairBinding radioPairBinding, Continuation2 continuation2) {
        super(2, continuation2);
        this.binding = radioPairBinding;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        RadioCheckUpdater radioCheckUpdater = new RadioCheckUpdater(this.binding, continuation2);
        radioCheckUpdater.value = obj;
        return radioCheckUpdater;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create copies the binding into a new instance and stores the Gender, so each call works
        // on its own value.
        RadioCheckUpdater radioCheckUpdater = (RadioCheckUpdater) create((Gender) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        radioCheckUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Gender gender = (Gender) this.value;
        RadioPairBinding radioPairBinding = this.binding;
        RadioGroup radioGroup = radioPairBinding.radioGroup;
        // Ordinal 0 selects radio_male and ordinal 1 radio_female; any further ordinal throws
        // UnknownTypeException instead of leaving the old choice checked.
        int ordinal = gender.ordinal();
        int i;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnknownTypeException(0);
            }
            i = R.id.radio_female;
        } else {
            i = R.id.radio_male;
        }
        radioGroup.check(i);
        // Ends the drawable transition at once, so a change made from code shows its final checked
        // state without the usual animation.
        radioPairBinding.radioGroup.jumpDrawablesToCurrentState();
        return Unit.INSTANCE;
    }
}

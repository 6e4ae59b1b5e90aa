/*
 * Pushes a UserFilter into the filter screen's views. It checks one gender chip, writes the age
 * text, sets the two range-slider values and sets the online switch. create stores the filter in
 * value. invoke builds a fresh instance and runs its body immediately with Unit as the resumed
 * result, so all view updates finish before Unit is returned.
 */
package app.filter2;

import filter.FilterBinding;
import app.config.Gender;
import app.filter.Size;
import app.filter.UserFilter;
import logging.ErrorLogger;
import com.evrevel.love.dating.meet.friends.R;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FilterFormBinder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FilterFragment binding;

    public Object value;

    public FilterFormBinder(FilterFragment filterFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = filterFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterFormBinder filterFormBinder = new FilterFormBinder(binding, continuation);
        filterFormBinder.value = obj;
        return filterFormBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a UserFilter and obj2 a Continuation. Each call gets its own instance, which
        // holds that filter in value.
        FilterFormBinder invoke = (FilterFormBinder) create((UserFilter) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int genderId;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserFilter filter = (UserFilter) this.value;
        ErrorLogger log = FilterFragment.logger;
        FilterBinding filterBinding = binding.getViewBinding();
        List userGenders = filter.getGenders();
        ChipGroup chipGroup = filterBinding.genderGroup;
        // Holding every Gender entry selects the combined chip. Otherwise a list containing Woman
        // selects the female chip, and anything else falls back to the male chip. For example,
        // [Woman] checks filterGenderFemale, and a list without Woman that does not cover every
        // entry checks filterGenderMale.
        if (userGenders.containsAll(Gender.getEntries())) {
            genderId = R.id.filterGenderMaleFemale;
        } else if (userGenders.contains(Gender.Woman)) {
            genderId = R.id.filterGenderFemale;
        } else {
            genderId = R.id.filterGenderMale;
        }
        chipGroup.check(genderId);
        Size age = filter.getAge();
        String obj2 = age.toString();
        filterBinding.ageText.setText(obj2);
        // The slider takes floats, so the age width and height become its first and second values.
        // For example, width 18 and height 35 give [18.0, 35.0].
        List<Float> sliderValues = CollectionsKt.listOf(new Float[]{(float) age.width, (float) age.height});
        filterBinding.rangeSlider.setValues(sliderValues);
        boolean online = filter.getOnline();
        SwitchCompat switchCompat = filterBinding.onlineSwitch;
        switchCompat.setChecked(online);
        // Jumping the drawables ends the switch's toggle animation, so the new checked state shows
        // at once.
        switchCompat.jumpDrawablesToCurrentState();
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that pushes one MyProfile.LookingFor.Age into a range slider binding: the label
 * shows the age's toString text and the slider takes its minimum and maximum. create builds a
 * fresh instance bound to the same slider binding and stores the incoming value in age, and invoke
 * runs that copy at once with Unit. invokeSuspend never suspends, and it first rethrows any
 * failure carried by its resume argument.
 */
package app.profile4;

import android.widget.TextView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import collections.AwaitAll;
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import sliders.RangeSliderBinding;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AgeRangeBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Raw argument stored by create; invoke casts it to Age first, but a direct create with
     * another type only fails later, in invokeSuspend.
     */
    public Object age;
    public final RangeSliderBinding binding;

    public AgeRangeBinder(RangeSliderBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AgeRangeBinder continuationImpl = new AgeRangeBinder(binding, continuation);
        continuationImpl.age = obj;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AgeRangeBinder continuationImpl = (AgeRangeBinder) create((MyProfile.LookingFor.Age) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuationImpl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MyProfile.LookingFor.Age age = (MyProfile.LookingFor.Age) this.age;
        TextView textView = this.binding.label;
        textView.setText(age.toString());
        this.binding.slider.setValues(AwaitAll.listOf(new Float[]{new Float(age.getMinAge()), new Float(age.getMaxAge())}));
        return Unit.INSTANCE;
    }
}

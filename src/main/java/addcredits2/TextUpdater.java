/*
 * Runs as a suspend lambda that takes an int and writes it as decimal text into the count view of
 * the captured ProfileBinding. create unboxes the number into I$0 on a fresh instance. invoke
 * unwraps its argument, builds that instance and runs the body at once without suspending.
 */
package addcredits2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import profile.ProfileBinding;

public final class TextUpdater extends SuspendLambda implements Function2 {
    public final ProfileBinding $holder;
    public int I$0;

    public TextUpdater(ProfileBinding profileBinding, Continuation continuation) {
        super(2, continuation);
        this.$holder = profileBinding;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        TextUpdater textUpdater = new TextUpdater(this.$holder, continuation);
        // Accepts any Number, and intValue truncates non-int values: 7.9 becomes 7.
        textUpdater.I$0 = ((Number) obj).intValue();
        return textUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        TextUpdater textUpdater = (TextUpdater) create(Integer.valueOf(intValue), continuation);
        Unit unit = Unit.INSTANCE;
        textUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // String.valueOf gives plain decimal text, so -3 shows as "-3". setText changes a view,
        // which Android allows only on the main thread.
        this.$holder.countView.setText(String.valueOf(this.I$0));
        return Unit.INSTANCE;
    }
}

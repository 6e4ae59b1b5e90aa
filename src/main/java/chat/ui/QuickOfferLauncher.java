/*
 * Coroutine step that, for each QuickOfferRequest, schedules a ServiceFactoryAction built with 5,
 * the chat fragment and the request, to run after the keyboard is hidden. invoke stores the
 * request through create and runs invokeSuspend at once.
 */
package chat.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import R.ServiceFactoryAction;
import R.ViewUtils;

public final class QuickOfferLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ChatFragment host;

    public QuickOfferLauncher(ChatFragment chatFragment, Continuation continuation2) {
        super(2, continuation2);
        this.host = chatFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        QuickOfferLauncher quickOfferLauncher = new QuickOfferLauncher(this.host, continuation2);
        quickOfferLauncher.value = obj;
        return quickOfferLauncher;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((QuickOfferLauncher) create((QuickOfferRequest) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        QuickOfferRequest quickOfferRequest = (QuickOfferRequest) this.value;
        // If a child fragment tagged "quick_offer_package" already exists, the request is dropped,
        // so a repeat while one is attached does nothing.
        if (this.host.getChildFragmentManager().findFragmentByTag("quick_offer_package") != null) {
            return Unit.INSTANCE;
        }
        // The step returns Unit right after scheduling; the action itself runs later, once
        // ViewUtils sees the keyboard hidden.
        ViewUtils.INSTANCE.runAfterKeyboardHidden(this.host, (Function0) new ServiceFactoryAction(5, this.host, quickOfferRequest));
        return Unit.INSTANCE;
    }
}

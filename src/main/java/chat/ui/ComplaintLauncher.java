/*
 * Coroutine step that takes a reason string and, unless a child fragment tagged "complaint"
 * already exists on the chat fragment, schedules a ServiceFactoryAction carrying that reason to
 * run once the keyboard is hidden. invoke stores the reason through create and runs invokeSuspend
 * at once.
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

public final class ComplaintLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object reason;
    public final ChatFragment host;

    public ComplaintLauncher(ChatFragment chatFragment, Continuation continuation2) {
        super(2, continuation2);
        this.host = chatFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ComplaintLauncher complaintLauncher = new ComplaintLauncher(this.host, continuation2);
        complaintLauncher.reason = obj;
        return complaintLauncher;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ComplaintLauncher) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.reason;
        // An existing "complaint" child fragment makes the step return without doing anything, so
        // a repeat while one is attached doesn't add another.
        if (this.host.getChildFragmentManager().findFragmentByTag("complaint") != null) {
            return Unit.INSTANCE;
        }
        // The action is built with 6, the fragment and the reason; this step returns right after
        // scheduling it.
        ViewUtils.INSTANCE.runAfterKeyboardHidden(this.host, (Function0) new ServiceFactoryAction(6, this.host, str));
        return Unit.INSTANCE;
    }
}

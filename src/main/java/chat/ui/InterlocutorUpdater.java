/*
 * Coroutine step that pushes each received InterlocutorProfile into two views of the chat screen
 * binding, the expanded and the minimized profile, so both show the same data. invoke creates a
 * fresh instance carrying the profile and runs it at once with no suspension, returning Unit.
 */
package chat.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import chat.model2.InterlocutorProfile;
import kotlin.coroutines.Continuation;
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding;

public final class InterlocutorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    /**
     * Holds the chat screen's FragmentChatBinding; both profile views are reached through it.
     */
    public final FragmentChatBinding viewModel;

    public InterlocutorUpdater(FragmentChatBinding chatBinding, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = chatBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        InterlocutorUpdater interlocutorUpdater = new InterlocutorUpdater(this.viewModel, continuation2);
        interlocutorUpdater.state = obj;
        return interlocutorUpdater;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        InterlocutorUpdater interlocutorUpdater = (InterlocutorUpdater) create((InterlocutorProfile) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        interlocutorUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InterlocutorProfile interlocutorProfile = (InterlocutorProfile) this.state;
        // Both views receive the same object in turn; if the first setter throws, the second view
        // is left unchanged.
        this.viewModel.expandedProfile.setInterlocutor(interlocutorProfile);
        this.viewModel.minimizedProfile.setInterlocutor(interlocutorProfile);
        return Unit.INSTANCE;
    }
}

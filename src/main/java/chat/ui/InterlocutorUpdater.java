package chat.ui;

import Ac.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import app.coroutines.impl.CoroutineSingletons;
import billing.ResultKt;
import chat.model2.InterlocutorProfile;
import coroutine.context.Continuation2;
import com.evrevel.love.dating.meet.friends.chat.databinding.FragmentChatBinding;

/**
 * Suspend lambda that pushes each InterlocutorProfile it receives into both profile views of the
 * chat binding.
 */
public final class InterlocutorUpdater extends SuspendLambda implements Function2 {
    public Object state;
    public final FragmentChatBinding viewModel;

    public InterlocutorUpdater(FragmentChatBinding chatBinding, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = chatBinding;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        InterlocutorUpdater interlocutorUpdater = new InterlocutorUpdater(this.viewModel, continuation2);
        interlocutorUpdater.state = obj;
        return interlocutorUpdater;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        InterlocutorUpdater interlocutorUpdater = (InterlocutorUpdater) create((InterlocutorProfile) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit returned; the body never suspends.
        interlocutorUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InterlocutorProfile interlocutorProfile = (InterlocutorProfile) this.state;
        // Expanded and minimized views get the same profile in one step, so they never show
        // different interlocutors.
        this.viewModel.expandedProfile.setInterlocutor(interlocutorProfile);
        this.viewModel.minimizedProfile.setInterlocutor(interlocutorProfile);
        return Unit.INSTANCE;
    }
}

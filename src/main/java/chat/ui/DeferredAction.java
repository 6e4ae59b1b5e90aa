/*
 * A Task2 whose run picks one of two view-model actions by kind: kind 0 launches a ChatSendLambda
 * in the chat view model's scope, and any other kind removes the current profile from the
 * BrivoFenViewModel's profile set.
 */
package chat.ui;

import app.flow.BaseViewModel;
import app.image.AppUtilsKt;
import app.navigation2.Task2;
import app.zenlevel.BrivoFenViewModel;

public final class DeferredAction implements Task2 {
    public final int kind;
    public final BaseViewModel target;

    public DeferredAction(BaseViewModel viewModel, int i) {
        this.kind = i;
        this.target = viewModel;
    }

    @Override // app.navigation2.Task2
    public final void run() {
        int i = this.kind;
        BaseViewModel baseViewModel = this.target;
        // Kind 0 expects a ChatViewModel; every other kind casts to BrivoFenViewModel, so a
        // mismatched target throws ClassCastException on run.
        switch (i) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) baseViewModel;
                chatViewModel.getClass();
                // Mask 15 sets the four low bits, so under Kotlin's $default convention the four
                // null arguments take their defaults.
                BaseViewModel.launchScoped$default(chatViewModel, null, null, null, new ChatSendLambda(chatViewModel, null), 15);
                return;
            default:
                BrivoFenViewModel brivoFenViewModel = (BrivoFenViewModel) baseViewModel;
                AppUtilsKt.removeFromFlowSet(brivoFenViewModel.profilesState, brivoFenViewModel.currentProfile);
                return;
        }
    }
}

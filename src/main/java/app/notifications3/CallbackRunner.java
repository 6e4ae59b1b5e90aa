/*
 * Task that, when run, removes one UserModel from the items set held by the
 * NotificationsViewModel.
 */
package app.notifications3;

import app.image.AppUtilsKt;
import app.navigation2.Task2;

import user.UserModel;

public final class CallbackRunner implements Task2 {
    public final UserModel request;
    public final NotificationsViewModel owner;
    public final int kind;

    public CallbackRunner(NotificationsViewModel NotificationsViewModel, UserModel UserModel, int i) {
        this.kind = i;
        this.owner = NotificationsViewModel;
        this.request = UserModel;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind do the same removal, so kind does not change the result.
        switch (this.kind) {
            case 0:
                AppUtilsKt.removeFromFlowSet(this.owner.items, this.request);
                return;
            default:
                AppUtilsKt.removeFromFlowSet(this.owner.items, this.request);
                return;
        }
    }
}

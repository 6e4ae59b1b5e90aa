/*
 * Adapts ChatViewModel.handleError to a one-argument function: each Throwable it receives is
 * passed on with the restart flag fixed at construction, and Unit is returned.
 */
package chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final ChatViewModel owner;
    public final boolean restart;

    public ErrorHandler(ChatViewModel chatViewModel, boolean z) {
        this.owner = chatViewModel;
        this.restart = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChatViewModel.handleError(this.owner, this.restart, (Throwable) obj);
        return Unit.INSTANCE;
    }
}
